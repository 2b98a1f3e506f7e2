/*
 * Stand-in for the catalogue's web host (not part of the app). The app's feed and image addresses
 * name hosts that can't be reached here; this small HTTP server on 127.0.0.1 answers each GET with
 * the file DIR/<host>/<path>, or 404 when there is none, so one server stands for every host.
 * The JVM's http.proxyHost / http.proxyPort point the app at it.
 * Run by hand: java stubs/FeedServer.java DIR PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {
    private final HttpServer server;

    /** Starts serving DIR on 127.0.0.1:port; port 0 takes a free one. */
    public FeedServer(File dir, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(dir, exchange));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(File dir, HttpExchange exchange) throws IOException {
        // Through a proxy the request line carries the whole address; asked directly, the Host
        // header names the host.
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        }
        File file = new File(new File(dir, host), exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        FeedServer server = new FeedServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("serving " + args[0] + " on 127.0.0.1:" + server.getPort());
    }
}
