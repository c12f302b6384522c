package backend;

/** One area's endpoints; BackendServer registers a fixed list of these. */
public interface Endpoints {
    void register(Router r);
}
