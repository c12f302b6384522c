package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Paths (relative to /app/api/, e.g. "user/login") to handlers. */
public final class Router {
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    public Router on(String path, Handler h) {
        if (routes.putIfAbsent(path, h) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
        return this;
    }

    public Handler find(String path) {
        return routes.get(path);
    }

    public boolean has(String path) {
        return routes.containsKey(path);
    }
}
