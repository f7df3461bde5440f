/*
 * The backend stand-in's answers for the start: the ad images with the notice, and the version.
 */
package sob.server;

import com.google.gson.JsonObject;

class StartHandlers {
    static void register(BackendServer server) {
        server.on("/conversion/getadimageandnote.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("image", call.server.state.list("images"));
            answer.add("note", call.server.state.get("notice"));
            return answer;
        });
        server.on("/release/release.do", call -> call.server.state.get("version"));
    }
}
