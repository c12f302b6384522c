package backend;

/** One endpoint. The returned value becomes the envelope's "data" (JsonElement, Map, List, bean or null). */
public interface Handler {
    Object handle(Call c) throws ApiError;
}
