/*
 * One request to the backend stand-in: the decrypted parameters and the caller's token.
 */
package sob.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {
    public final BackendServer server;
    public final JsonObject params;
    public final String token;
    /** The bytes of an uploaded file, when the call is an upload. */
    public final int uploadSize;

    Call(BackendServer server, Map<String, String> fields) {
        this.server = server;
        this.uploadSize = fields.containsKey("_upload") ? Integer.parseInt(fields.get("_upload")) : 0;
        this.params = BackendServer.decrypt(fields.get("data"));
        String t = fields.get("accesstoken");
        this.token = t == null || t.isEmpty() || t.equals("null") ? null : t;
    }

    public String text(String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public long number(String name, long otherwise) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? otherwise : e.getAsLong();
    }

    /** The logged-in member whose token came with the call, or null when there is none. */
    public JsonObject memberIfAny() {
        return token == null ? null : server.state.memberByToken(token);
    }

    /** The logged-in member whose token came with the call; NeedLogin when there is none. */
    public JsonObject member() {
        JsonObject member = memberIfAny();
        if (member == null) {
            throw new BackendServer.NeedLogin();
        }
        return member;
    }
}
