package b;

import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

/**
 * Serves fixed bodies on 127.0.0.1; a "Range: bytes=N-" request gets the body from N on. Any
 * other path answers 404.
 */
class Served {
    /** Takes path, body, path, body, ...; returns the server's address. */
    static String start(Object... pathsAndBodies) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            byte[] body = (byte[]) pathsAndBodies[i + 1];
            server.createContext((String) pathsAndBodies[i], exchange -> {
                String range = exchange.getRequestHeaders().getFirst("Range");
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
                exchange.getResponseBody().write(body, from, body.length - from);
                exchange.close();
            });
        }
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
