// Stand-in for Tencent COS downloads (not served): serves back the files the COS stand-in stored.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

/**
 * GET /cos/<key> answers the file stored under the upload directory (system property
 * upload.dir, default java.io.tmpdir/cos-standin) at that key.
 */
final class CosHandler implements HttpHandler {

    static File uploadDir() {
        String dir = System.getProperty("upload.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "cos-standin");
    }

    /**
     * The URL under base (http://host) of a one-colour PNG of the given size that the server
     * names, stored under key in the upload directory (written once) so that /cos/ serves it.
     */
    static String image(String base, String key, int width, int height, Color color) {
        File file = new File(uploadDir(), key);
        if (!file.isFile()) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, width, height);
            g.dispose();
            try {
                file.getParentFile().mkdirs();
                File part = File.createTempFile(key, ".part", file.getParentFile());
                ImageIO.write(image, "png", part);
                Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException("cannot store " + key, e);
            }
        }
        return base + "/cos/" + key;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/cos/".length());
        File root = uploadDir().getCanonicalFile();
        File file = new File(root, key).getCanonicalFile();
        boolean inside = file.getPath().startsWith(root.getPath() + File.separator);
        if (!"GET".equals(exchange.getRequestMethod()) || !inside || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }
}
