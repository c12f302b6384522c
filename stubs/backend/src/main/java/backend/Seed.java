package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Seed content from the class path: seed/<area>.json. Each call parses afresh, so callers may change the result.
 * Its pictures and sounds are seed/files/<name>, named in the seed as {origin}/files/<name>; the server puts its
 * own origin for {origin} in each answer.
 */
public final class Seed {
    static final String ORIGIN = "{origin}";

    private Seed() {
    }

    public static JsonElement load(String area) {
        String name = "seed/" + area + ".json";
        InputStream in = Seed.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalArgumentException("no seed file " + name);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** A seed picture or sound, seed/files/<name>; null when there is none. */
    public static byte[] file(String name) {
        try (InputStream in = Seed.class.getClassLoader().getResourceAsStream("seed/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
