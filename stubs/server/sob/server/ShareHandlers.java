/*
 * The backend stand-in's share calls: the next share text in turn, and the points for sharing the
 * app, given once per member and text.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ShareHandlers {
    static void register(BackendServer server) {
        server.on("/share/changecontent.do", call -> {
            JsonArray texts = call.server.state.list("shareTexts");
            JsonArray served = call.server.state.list("shareTextServed");
            JsonObject next = texts.get(served.size() % texts.size()).getAsJsonObject();
            served.add(next.get("id"));
            return next;
        });
        server.on("/share/share.do", call -> {
            JsonObject member = call.member();
            JsonObject text = HomeHandlers.find(call.server.state.list("shareTexts"), call.number("shareid", 0), "没有这条分享");
            String key = member.get("memberId").getAsString() + "/" + text.get("id").getAsString();
            JsonArray given = call.server.state.list("shareScores");
            for (JsonElement e : given) {
                if (e.getAsString().equals(key)) {
                    throw new BackendServer.Refusal("已经领取过分享积分");
                }
            }
            given.add(key);
            member.addProperty("scoreBalance", member.get("scoreBalance").getAsInt() + text.get("score").getAsInt());
            return new BackendServer.Done("分享成功，获得积分");
        });
    }
}
