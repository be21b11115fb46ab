// Stand-in for the two product services BarcodeSearch calls (barcodelookup.com pages, iCheck scan JSON), answering from products.tsv on localhost.
package productserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * GET /scan/{barcode}?scan=0 answers iCheck's JSON; GET /{query}[/{page}] answers a barcodelookup
 * product page when the query is a known barcode, else a search-results page of the products whose
 * name contains the query (whitespace as '-'), 10 per page; GET /images/{name} a picture. Point the app at it with the
 * preferences PREF_BARCODE_LOOKUP_URL and PREF_ICHECK_URL set to url().
 * Command line: java stubs/productserver/ProductServer.java [port, default 8089] [data file]
 */
public class ProductServer {

    static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final List<String[]> products = new ArrayList<>();

    public ProductServer(int port, File data) throws IOException {
        List<String> lines = Files.readAllLines(data.toPath(), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.trim().isEmpty()) {
                products.add(line.split("\t", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ProductServer start(int port, File data) throws IOException {
        return new ProductServer(port, data);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ProductServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                new File(args.length > 1 ? args[1] : "stubs/productserver/products.tsv"));
        System.out.println("Product server at " + s.url() + " (set PREF_BARCODE_LOOKUP_URL and PREF_ICHECK_URL to it)");
    }

    // columns: 0 barcode, 1 name, 2 manufacturer, 3 description, 4 price, 5 currency, 6 address,
    // 7 phone, 8 email, 9 website, 10 country, 11 stores (name;price;url|...)
    private String[] byBarcode(String barcode) {
        for (String[] p : products) {
            if (p[0].equals(barcode)) {
                return p;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String[] path = ex.getRequestURI().getPath().substring(1).split("/");
        String query = ex.getRequestURI().getQuery();
        if (path.length == 2 && path[0].equals("scan") && "scan=0".equals(query)) {
            String[] p = byBarcode(path[1]);
            send(ex, p == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, "application/json", p == null ? "{\"status\":404,\"data\":null}" : icheckJson(p));
        } else if (path.length == 2 && path[0].equals("images")) {
            // a plain square picture per product, its colour taken from the name
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(path[1].hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, png.size());
            try (OutputStream out = ex.getResponseBody()) {
                png.writeTo(out);
            }
        } else if (path.length == 1 && byBarcode(path[0]) != null) {
            send(ex, HttpURLConnection.HTTP_OK, "text/html", productPage(byBarcode(path[0]), base));
        } else if (path.length <= 2 && !path[0].isEmpty() && (path.length == 1 || path[1].matches("[1-9]\\d{0,8}"))) {
            int page = path.length == 2 ? Integer.parseInt(path[1]) : 1;
            List<String[]> found = new ArrayList<>();
            for (String[] p : products) {
                if (p[1].toLowerCase().replaceAll("\\s", "-").contains(path[0].toLowerCase())) {
                    found.add(p);
                }
            }
            StringBuilder html = new StringBuilder("<html><body><ul id=\"product-search-results\">");
            for (String[] p : found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))) {
                html.append("<li><a class=\"product-search-item\" href=\"").append(base).append(p[0]).append("\">")
                        .append("<div class=\"pull-left product-search-item-img-div\"><img src=\"").append(base).append("images/").append(p[0]).append(".png\"></div>")
                        .append("<div class=\"pull-left product-search-item-text-div\">")
                        .append("<p class=\"product-search-item-text\">").append(html(p[1])).append("</p>")
                        .append("<p class=\"product-search-item-text\">Barcode: ").append(p[0]).append("</p>");
                // a product without a manufacturer has no artist line
                if (!p[2].isEmpty()) {
                    html.append("<p class=\"product-search-item-text\">Artist: ").append(html(p[2])).append("</p>");
                }
                html.append("</div></a></li>");
            }
            send(ex, HttpURLConnection.HTTP_OK, "text/html", html.append("</ul></body></html>").toString());
        } else {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/html", "<html><body>Not found</body></html>");
        }
    }

    private static String productPage(String[] p, String base) {
        StringBuilder html = new StringBuilder("<html><body><div class=\"product-details\"><h1>").append(p[0]).append("</h1></div>")
                .append("<div class=\"container\"><div class=\"product-details\">").append(html(p[1])).append("</div>")
                .append("<div class=\"product-text-label\">Manufacturer:<span>").append(html(p[2])).append("</span></div>")
                .append("<div class=\"product-text-label\">Barcode Formats:<span>").append(p[0].length() == 13 ? "EAN-13 " : "UPC-A ").append(p[0]).append("</span></div>")
                .append("<div class=\"product-text-label\">Description:<span>").append(html(p[3])).append("</span></div>")
                .append("<div id=\"thumbs\"><div class=\"thumb-box\"><img src=\"").append(base).append("images/").append(p[0]).append(".png\"></div></div>")
                .append("<div class=\"store-list\"><ul>");
        for (String store : p[11].split("\\|")) {
            String[] s = store.split(";");
            html.append("<li><a href=\"").append(html(s[2])).append("\"><span class=\"store-name\">").append(html(s[0]))
                    .append("</span><span class=\"store-link\">").append(html(s[1])).append("</span></a></li>");
        }
        return html.append("</ul></div></div></body></html>").toString();
    }

    private static String icheckJson(String[] p) {
        return "{\"status\":200,\"data\":{\"gtin_code\":" + json(p[0]) + ",\"product_name\":" + json(p[1])
                + ",\"image_default\":" + json(p[0]) + ",\"price_default\":" + json(p[4]) + ",\"currency_default\":" + json(p[5])
                + ",\"attributes\":[{\"content\":" + json(p[3]) + "}],\"vendor\":{\"name\":" + json(p[2])
                + ",\"address\":" + json(p[6]) + ",\"phone\":" + json(p[7]) + ",\"email\":" + json(p[8])
                + ",\"website\":" + json(p[9]) + ",\"country\":{\"name\":" + json(p[10]) + "}}}}";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
