// Stand-in for the app's content server (the base URL in app.ui.ApiConfig): a small HTTP server
// on loopback, on a port chosen at start, serving the files of a data folder (stubs/server-data).
// "scripts/select_data.php?tname=<table>" answers tables/<table>.json; any other path answers the
// file at that path ("//" read as "/"). Tests start it and point ApiConfig.BDAY_VIDEO_URL at it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentServer {
    private final File root;
    private HttpServer http;
    /** Each request's path and query, in order of arrival. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ContentServer() {
        this(new File("stubs/server-data"));
    }

    public ContentServer(File root) {
        this.root = root;
    }

    /** Starts the server and returns its base URL, ending in "/". */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** How many requests so far had a path or query containing the given text. */
    public int count(String part) {
        int n = 0;
        for (String r : requests) if (r.contains(part)) n++;
        return n;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String query = ex.getRequestURI().getQuery();
        requests.add(query == null ? path : path + "?" + query);
        File file = new File(root, path);
        if (path.endsWith("/select_data.php") && query != null) {
            for (String p : query.split("&")) {
                if (p.startsWith("tname=")) file = new File(root, "tables/" + p.substring(6) + ".json");
            }
        }
        boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        try (OutputStream out = ex.getResponseBody()) {
            if (!inside || !file.isFile()) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            ex.getResponseHeaders().set("Content-Type", type(file.getName()));
            ex.sendResponseHeaders(200, body.length);
            out.write(body);
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }
}
