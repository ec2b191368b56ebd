// Base of the stand-in servers in this folder: a small HTTP server on 127.0.0.1 whose answers a
// test can turn into errors (setFailing).
package com.elralio.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public abstract class LocalHttpServer {
    private HttpServer server;
    private int port = -1; // kept after stop(), so tests can also try a dead server
    protected volatile boolean failing;

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public LocalHttpServer start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        return this;
    }
    public int getPort() { return port; }
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort(); }
    public void stop() { if (server != null) { server.stop(0); server = null; } }
    /** Test hook: while true, the server's answers are 500 errors. */
    public void setFailing(boolean failing) { this.failing = failing; }

    protected abstract void handle(HttpExchange ex) throws IOException;
}
