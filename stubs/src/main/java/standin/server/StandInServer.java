// Stand-in for the app's server (not served): a local HTTP server with the API the app calls.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's API on 127.0.0.1: each call is routed by its name (the last path segment) to
 * the handler of its area, which answers from the Store. The IM stand-in's handler, when present,
 * is served under /im/, and uploaded files under /cos/.
 */
public final class StandInServer {

    /**
     * One API call: returns the data of a success envelope, a Json.Raw answer, or throws
     * ApiException for a failure.
     */
    public interface Route {
        Object handle(Request request);
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private StandInServer(int port, Store store) throws IOException {
        this.store = store;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer instance = new StandInServer(port, new Store());
            instance.registerAreas();
            instance.server.start();
            return instance;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    private void registerAreas() {
        new StartHandler(store).register(routes);
        new AccountHandler(store).register(routes);
        new CircleHandler(store).register(this);
        new ProfileHandler(store).register(this);
        new HomeHandler(store).register(this);
        new SettingsHandler(store).register(this);
        new CallHandler(store).register(this);
        new WalletHandler(store).register(this);
        new ChatHandler(store).register(this);
        server.createContext("/", this::dispatch);
        server.createContext("/cos/", new CosHandler());
        HttpHandler im = optionalHandler("standin.server.ImHandler");
        if (im != null) {
            server.createContext("/im/", im);
        }
    }

    /** A handler another stand-in part may supply, built with the Store; null when it is absent. */
    private HttpHandler optionalHandler(String className) {
        try {
            Class<?> type = Class.forName(className);
            return (HttpHandler) type.getConstructor(Store.class).newInstance(store);
        } catch (ClassNotFoundException absent) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    /** Adds or replaces the route of one call, e.g. for a handler of another area. */
    public synchronized void route(String name, Route route) {
        routes.put(name, route);
    }

    public Store store() {
        return store;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            Request request = new Request(exchange);
            Route route;
            synchronized (this) {
                route = routes.get(request.name);
            }
            if (route == null) {
                status = 404;
                reply = Json.envelope(404, "no such call: " + request.path, null);
            } else {
                Object data = route.handle(request);
                reply = data instanceof Json.Raw ? Json.toJson(((Json.Raw) data).body) : Json.ok(data);
            }
        } catch (ApiException failed) {
            reply = Json.envelope(failed.code, failed.getMessage(), failed.data);
        } catch (RuntimeException e) {
            status = 500;
            reply = Json.envelope(500, String.valueOf(e), null);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        StandInServer server = start(port);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
