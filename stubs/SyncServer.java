// Stand-in for the app's sync server, which can't be had here: a small working replacement.
// Run: java stubs/SyncServer.java PORT   (then start the app with -Dserver=http://localhost:PORT/)
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Answers the app's form POST of LAST_UPDATE_DATE with JSON: SUCCESS "1", APP_VERSION,
 * APP_VER_CODE and APP_NEXT_APP_ID from sync-server.properties beside this file, and CURRENTDATE,
 * the server's date and time. A request without LAST_UPDATE_DATE gets SUCCESS "0".
 */
public class SyncServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean hasDate = false;
            for (String pair : form.split("&")) {
                hasDate |= URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8).equals("LAST_UPDATE_DATE");
            }
            String json;
            if (hasDate) {
                Properties app = new Properties();
                try (InputStream in = new FileInputStream("stubs/sync-server.properties")) {
                    app.load(in);
                }
                json = "{\"SUCCESS\":\"1\"," + field("APP_VERSION", app.getProperty("APP_VERSION"))
                        + "," + field("APP_VER_CODE", app.getProperty("APP_VER_CODE"))
                        + "," + field("APP_NEXT_APP_ID", app.getProperty("APP_NEXT_APP_ID"))
                        + "," + field("CURRENTDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                        + "}";
            } else {
                json = "{\"SUCCESS\":\"0\"}";
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form + " -> " + json);
        });
        server.start();
        System.out.println("Sync server on http://localhost:" + port + "/");
    }

    private static String field(String name, String value) {
        return "\"" + name + "\":\"" + (value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"";
    }
}
