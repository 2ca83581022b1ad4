// Stand-in for the app's content server (the base URL in app.ui.ApiConfig): a small HTTP server
// on loopback, on a port chosen at start, serving the files of a data folder (stubs/server-data).
// "scripts/select_data.php?tname=<table>" answers tables/<table>.json; any other path answers the
// file at that path, with "//" read as "/" as web servers do. Tests start it and point
// ApiConfig.BDAY_VIDEO_URL at it.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentServer {
    private final File root;
    private ServerSocket socket;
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
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::accept, "content-server");
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }

    /** How many requests so far had a path or query containing the given text. */
    public int count(String part) {
        int n = 0;
        for (String r : requests) if (r.contains(part)) n++;
        return n;
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                new Thread(() -> serve(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] line = String.valueOf(in.readLine()).split(" ");
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                // headers are not needed
            }
            String target = line.length > 1 ? line[1] : "/";
            int q = target.indexOf('?');
            String path = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), "UTF-8").replaceAll("/+", "/");
            String query = q < 0 ? null : URLDecoder.decode(target.substring(q + 1), "UTF-8");
            requests.add(query == null ? path : path + "?" + query);
            File file = new File(root, path);
            if (path.endsWith("/select_data.php") && query != null) {
                for (String p : query.split("&")) {
                    if (p.startsWith("tname=")) file = new File(root, "tables/" + p.substring(6) + ".json");
                }
            }
            boolean found = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator) && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            OutputStream out = c.getOutputStream();
            out.write(((found ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: " + type(file.getName())
                    + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException ignored) {
            // the client went away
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
