// Stand-in for the app's API server (the real one can't be had): answers from JSON files in a data folder.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A plain HTTP server on 127.0.0.1 that answers each request from the data folder named when it
 * starts: {@code <data>/<METHOD><path>.json} is the body, sent with status 200, or with the status
 * written in {@code <data>/<METHOD><path>.status} when that file exists (a status file alone
 * answers with an empty body). Any path it holds nothing for gets 404 with
 * {@code {"error":{"code":404,"message":"…"}}}. It logs each request: method, path, query, form
 * and headers. Start: {@code java -cp target/classes apiserver.ApiServer <data folder> [port]}.
 */
public class ApiServer implements HttpHandler {

    private final Path dataDir;
    private final PrintStream log;
    private final HttpServer server;

    public ApiServer(File dataDir, int port, PrintStream log) throws IOException {
        this.dataDir = dataDir.toPath().toAbsolutePath().normalize();
        this.log = log;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ApiServer apiServer = new ApiServer(new File(args[0]), port, System.out);
        System.out.println("API stand-in on http://127.0.0.1:" + apiServer.getPort() + " answering from " + args[0]);
    }

    /**
     * The port it listens on (the one asked for, or the one the system gave for port 0).
     */
    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded");
        log.println(method + " " + path + " query=" + decode(exchange.getRequestURI().getRawQuery())
                + (form ? " form=" + decode(body) : " body=" + body) + " headers=" + new TreeMap<>(exchange.getRequestHeaders()));

        Path base = dataDir.resolve(method + path).normalize();
        Path json = base.resolveSibling(base.getFileName() + ".json");
        Path status = base.resolveSibling(base.getFileName() + ".status");
        int code = 200;
        byte[] answer = new byte[0];
        if (!base.startsWith(dataDir) || (!Files.isRegularFile(json) && !Files.isRegularFile(status))) {
            code = 404;
            answer = ("{\"error\":{\"code\":404,\"message\":\"No data for " + method + " " + path + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            if (Files.isRegularFile(status)) {
                code = Integer.parseInt(new String(Files.readAllBytes(status), StandardCharsets.UTF_8).trim());
            }
            if (Files.isRegularFile(json)) {
                answer = Files.readAllBytes(json);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Map<String, String> decode(String encoded) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                values.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }
}
