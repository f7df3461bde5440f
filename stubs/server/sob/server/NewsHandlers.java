/*
 * The backend stand-in's news calls: the paged lists by label (local news by the member's city),
 * the read count, and the comments.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class NewsHandlers {
    static void register(BackendServer server) {
        server.on("/news/newslist.do", call -> {
            long label = call.number("label", 1);
            JsonArray matching = new JsonArray();
            // top news (topnews 1) first, for the gallery above the list
            for (int top = 1; top >= 0; top--) {
                for (JsonElement e : call.server.state.list("news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (n.get("newsTypeId").getAsLong() == label
                            && (label != 3 || n.get("cityId").getAsLong() == call.number("cityId", 0))
                            && (n.has("topnews") ? n.get("topnews").getAsInt() : 0) == top) {
                        matching.add(n);
                    }
                }
            }
            return page(matching, call.number("page", 1), call.number("limit", 10));
        });
        server.on("/news/updateNewsReadTotal.do", call -> {
            JsonObject n = news(call);
            n.addProperty("readTotal", n.get("readTotal").getAsInt() + 1);
            return new BackendServer.Done("成功");
        });
        server.on("/news/getnewscomment.do", call -> {
            long id = call.number("newscontentId", 0);
            JsonArray comments = new JsonArray();
            JsonArray all = call.server.state.list("newsComments");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("newscontentId").getAsLong() == id) {
                    comments.add(all.get(i));
                }
            }
            return page(comments, call.number("page", 1), call.number("limit", 10));
        });
        server.on("/news/addnewscomments.do", call -> {
            JsonObject member = call.member();
            JsonObject n = news(call);
            String text = call.text("commenttext");
            if (text == null || text.trim().isEmpty()) {
                throw new BackendServer.Refusal("评论不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("newscontentId", n.get("newsContentId").getAsLong());
            comment.addProperty("accountNo", member.get("mobilePhone").getAsString());
            comment.addProperty("commentText", text);
            comment.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            comment.addProperty("headImg", member.get("headImg").getAsString());
            call.server.state.list("newsComments").add(comment);
            n.addProperty("commentTotal", n.get("commentTotal").getAsInt() + 1);
            return new BackendServer.Done("评论成功");
        });
    }

    private static JsonObject news(Call call) {
        return HomeHandlers.find(call.server.state.list("news"), call.number("newscontentId", 0), "没有这条新闻");
    }

    /** One page (from 1) of a list. */
    static JsonArray page(JsonArray list, long page, long size) {
        JsonArray out = new JsonArray();
        long from = (Math.max(page, 1) - 1) * size;
        for (long i = from; i < from + size && i < list.size(); i++) {
            out.add(list.get((int) i));
        }
        return out;
    }
}
