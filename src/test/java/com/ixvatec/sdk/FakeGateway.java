package com.ixvatec.sdk;

import com.sun.net.httpserver.HttpServer;

import gateway.Gateway;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

/**
 * An HTTP server on 127.0.0.1 for the tests: answers every POST with the reply a test gives and
 * keeps the path and form parameters of the last request.
 */
public class FakeGateway implements Closeable {

    private final HttpServer server;
    public volatile String reply;
    public volatile String path;
    public volatile Map<String, String> params;

    public FakeGateway(String reply) throws IOException {
        this.reply = reply;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            params = Gateway.form(exchange.getRequestBody());
            path = exchange.getRequestURI().getPath();
            byte[] answer = this.reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
