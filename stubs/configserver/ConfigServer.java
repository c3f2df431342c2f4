/*
 * Builds one handler for every path on a loopback-only server: it answers 404 unless the request
 * is a POST to the query path, takes the last key= field, rereads the file and treats an entry
 * that is not a JSON object as unknown; start returns the running server, which the caller stops.
 */
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's config server: POST [any prefix]/api/queryConfigByKey with the form field key,
 * answered in AdConfigModel's JSON from the data file (read on every request); code 0 for an unknown key.
 * Start: java -cp <classes>:<gson jar> configserver.ConfigServer [port=18089] [data=stubs/configserver/config.json]
 * (from the project's root), then run the app with -Drxhttp.baseUrl=http://127.0.0.1:18089/m/
 */
public class ConfigServer {

    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())
                    || !exchange.getRequestURI().getPath().endsWith("/api/queryConfigByKey")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String key = null;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                if (field.startsWith("key=")) key = URLDecoder.decode(field.substring(4), "UTF-8");
            }
            JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement entry = key == null ? null : all.get(key);
            boolean known = entry != null && entry.isJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("code", known ? 200 : 0);
            answer.addProperty("msg", known ? "success" : "no config for key " + key);
            answer.addProperty("closeAd", known ? entry.getAsJsonObject().get("closeAd").getAsInt() : 0);
            answer.addProperty("vacation", known ? entry.getAsJsonObject().get("vacation").getAsInt() : 0);
            answer.add("obj", known ? entry.getAsJsonObject().get("obj") : JsonNull.INSTANCE);
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        File data = new File(args.length > 1 ? args[1] : "stubs/configserver/config.json");
        start(port, data);
        System.out.println("config server on http://127.0.0.1:" + port + "/m/ with " + data);
    }
}
