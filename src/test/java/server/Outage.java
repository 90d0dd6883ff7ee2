package server;

/** The backend failing on one endpoint: its requests answer HTTP 500 until the outage is closed. */
public final class Outage implements AutoCloseable {
    private final Server server;
    private final String name;
    private final Server.Api api;

    public Outage(Server server, String name) {
        this.server = server;
        this.name = name;
        api = server.routes.put(name, q -> {
            throw new IllegalStateException("outage of " + name);
        });
    }

    @Override
    public void close() {
        server.routes.put(name, api);
    }
}
