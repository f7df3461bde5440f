/*
 * The backend stand-in's state: each stubs/server/data/NAME.json read at start under NAME, then
 * changed by the calls that write.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class State {
    private final Map<String, JsonElement> tables = new HashMap<>();
    /** The last verification code sent to each phone (the text-message gateway is not rebuilt). */
    public final Map<String, String> smsCodes = new HashMap<>();

    State(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                tables.put(f.getName().replace(".json", ""), JsonParser.parseString(BackendServer.readFile(f)));
            }
        }
    }

    public synchronized JsonElement get(String name) {
        return tables.get(name);
    }

    public synchronized JsonArray list(String name) {
        JsonElement e = tables.get(name);
        if (e == null) {
            e = new JsonArray();
            tables.put(name, e);
        }
        return e.getAsJsonArray();
    }

    public synchronized JsonObject memberByToken(String token) {
        for (JsonElement e : list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("accessToken") && token.equals(m.get("accessToken").getAsString())) {
                return m;
            }
        }
        return null;
    }
}
