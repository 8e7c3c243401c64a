// Stand-in for Tencent COS downloads (not served): serves back the files the COS stand-in stored.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * GET /cos/<key> answers the file stored under the upload directory (system property
 * upload.dir, default java.io.tmpdir/cos-standin) at that key.
 */
final class CosHandler implements HttpHandler {

    static File uploadDir() {
        String dir = System.getProperty("upload.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "cos-standin");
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
