/*
 * Stand-in for the app-builder server, which can't be had here. A single-file program, not part
 * of the app: answers POST /api/v1/hello?pkg=... with the settings kept for that package in
 * stubs/server/<pkg>.json, and 404 for a package it doesn't hold.
 * Run from the project's root: java stubs/server/AppBuilderServer.java <port>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppBuilderServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/v1/hello", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
                Path file = null;
                for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&"))
                    if (pair.startsWith("pkg="))
                        file = Paths.get("stubs/server", URLDecoder.decode(pair.substring(4), "UTF-8") + ".json");
                if (!exchange.getRequestMethod().equals("POST") || file == null || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = Files.readAllBytes(file);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.start();
        System.out.println("app-builder server stand-in on http://127.0.0.1:" + args[0]);
    }
}
