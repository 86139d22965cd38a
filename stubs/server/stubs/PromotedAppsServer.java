// Stand-in for the promoted-apps server: serves the files of stubs/promoted-apps (the app list
// apps.json and its icons) over loopback, for the launcher and the tests.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PromotedAppsServer {
    private static final Path FILES = Paths.get("stubs", "promoted-apps");

    private final HttpServer server;

    /** Starts serving on a free loopback port. */
    public PromotedAppsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = FILES.resolve(exchange.getRequestURI().getPath().substring(1));
            if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type",
                        file.toString().endsWith(".json") ? "application/json" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The address of the app list. */
    public String appsJsonUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/apps.json";
    }

    public void stop() {
        server.stop(0);
    }
}
