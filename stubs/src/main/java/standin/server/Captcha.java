// Stand-in for the app's server (not served): captcha pictures, drawn without fonts.
package standin.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * The typed picture code (digits drawn as seven segments, with noise lines) and the slider
 * puzzle (a background, the cut-out piece and the background with the hole shaded). Images go
 * out as Base64 PNG, which the app reads as byte[].
 */
final class Captcha {

    static final int SLIDER_WIDTH = 280;
    static final int SLIDER_HEIGHT = 150;
    static final int PIECE = 50;

    // segments a..g of each digit: top, upper right, lower right, bottom, lower left, upper left, middle
    private static final String[] SEGMENTS = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};

    private Captcha() {
    }

    static String graphicCode(String text, Store store) {
        BufferedImage image = new BufferedImage(30 * text.length() + 20, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(store.random(200), store.random(200), store.random(200)));
            g.drawLine(store.random(image.getWidth()), store.random(50), store.random(image.getWidth()), store.random(50));
        }
        g.setColor(new Color(30, 60, 120));
        for (int i = 0; i < text.length(); i++) {
            drawDigit(g, text.charAt(i) - '0', 12 + i * 30, 8 + store.random(6));
        }
        g.dispose();
        return png(image);
    }

    private static void drawDigit(Graphics2D g, int digit, int x, int y) {
        int w = 18, h = 16, t = 3;
        for (char segment : SEGMENTS[digit].toCharArray()) {
            switch (segment) {
                case 'a': g.fillRect(x, y, w, t); break;
                case 'b': g.fillRect(x + w - t, y, t, h); break;
                case 'c': g.fillRect(x + w - t, y + h, t, h); break;
                case 'd': g.fillRect(x, y + 2 * h - t, w, t); break;
                case 'e': g.fillRect(x, y + h, t, h); break;
                case 'f': g.fillRect(x, y, t, h); break;
                default: g.fillRect(x, y + h - t / 2, w, t); break;
            }
        }
    }

    /** imageVerify of the slider puzzle: originImage, shadeImage, cutoutImage, y as a fraction of the height (x stays on the server). */
    static java.util.Map<String, Object> slider(int x, int y, Store store) {
        BufferedImage origin = new BufferedImage(SLIDER_WIDTH, SLIDER_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = origin.createGraphics();
        for (int bx = 0; bx < SLIDER_WIDTH; bx += 20) {
            for (int by = 0; by < SLIDER_HEIGHT; by += 20) {
                g.setColor(new Color(80 + store.random(150), 80 + store.random(150), 80 + store.random(150)));
                g.fillRect(bx, by, 20, 20);
            }
        }
        g.dispose();
        BufferedImage cutout = origin.getSubimage(x, y, PIECE, PIECE);
        BufferedImage shade = new BufferedImage(SLIDER_WIDTH, SLIDER_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D s = shade.createGraphics();
        s.drawImage(origin, 0, 0, null);
        s.setColor(new Color(0, 0, 0, 150));
        s.fillRect(x, y, PIECE, PIECE);
        s.dispose();
        return Json.map("originImage", png(origin), "shadeImage", png(shade), "cutoutImage", png(cutout),
                "y", String.valueOf(y / (float) SLIDER_HEIGHT));
    }

    /** Whether the dragged left edge, sent as a fraction of the picture's width, lies within a few pixels of x. */
    static boolean inPlace(String dragged, int x) {
        try {
            return Math.abs(Double.parseDouble(dragged) * SLIDER_WIDTH - x) <= 6;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    private static String png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
