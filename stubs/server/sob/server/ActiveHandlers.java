/*
 * The backend stand-in's local-activity calls: the paged activities of an area, an activity's
 * details with the member's own sign-up, joining (once, and while places remain), the comments,
 * and the member's own activities.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registers six handlers that share the activities, activitySigns and activityComments lists of
 * the server state, and the list calls page their results through NewsHandlers.page. An activity
 * is looked up by the activityInfoId parameter. A member counts as signed up when activitySigns
 * holds a record pairing their memberId with that id. Joining and commenting also raise the
 * activity's signTotal and commentTotal, comments are listed newest first, and the details answer
 * is a copy carrying an isSign flag.
 */
class ActiveHandlers {
    static void register(BackendServer server) {
        server.on("/activity/activitylist.do", call -> {
            JsonArray matching = new JsonArray();
            for (JsonElement e : call.server.state.list("activities")) {
                if (e.getAsJsonObject().get("eMapId").getAsLong() == call.number("eMapId", 0)) {
                    matching.add(e);
                }
            }
            return NewsHandlers.page(matching, call.number("page", 1), call.number("rows", 10));
        });
        server.on("/activity/activitydetails.do", call -> {
            JsonObject detail = activity(call).deepCopy();
            JsonObject member = call.memberIfAny();
            detail.addProperty("isSign", member != null && joined(call, member, detail) ? 1 : 0);
            return detail;
        });
        server.on("/activity/applyactivity.do", call -> {
            JsonObject member = call.member();
            JsonObject activity = activity(call);
            if (joined(call, member, activity)) {
                throw new BackendServer.Refusal("您已经报名了");
            }
            if (activity.get("signTotal").getAsInt() >= activity.get("maxTotal").getAsInt()) {
                throw new BackendServer.Refusal("报名人数已满");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("memberId", member.get("memberId").getAsLong());
            sign.addProperty("activityInfoId", activity.get("activityInfoId").getAsLong());
            call.server.state.list("activitySigns").add(sign);
            activity.addProperty("signTotal", activity.get("signTotal").getAsInt() + 1);
            return new BackendServer.Done("报名成功");
        });
        server.on("/activity/activitycomment.do", call -> {
            long id = activity(call).get("activityInfoId").getAsLong();
            JsonArray comments = new JsonArray();
            JsonArray all = call.server.state.list("activityComments");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("activityInfoId").getAsLong() == id) {
                    comments.add(all.get(i));
                }
            }
            return NewsHandlers.page(comments, call.number("page", 1), call.number("rows", 10));
        });
        server.on("/activity/sendactivitycomment.do", call -> {
            JsonObject member = call.member();
            JsonObject activity = activity(call);
            String text = call.text("commentText");
            if (text == null || text.trim().isEmpty()) {
                throw new BackendServer.Refusal("评论不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("activityInfoId", activity.get("activityInfoId").getAsLong());
            comment.addProperty("commentText", text);
            comment.addProperty("headImg", member.get("headImg").getAsString());
            comment.addProperty("mobilePhone", member.get("mobilePhone").getAsString());
            comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            call.server.state.list("activityComments").add(comment);
            activity.addProperty("commentTotal", activity.get("commentTotal").getAsInt() + 1);
            return new BackendServer.Done("评论成功");
        });
        server.on("/member/memberactivity.do", call -> {
            JsonObject member = call.member();
            JsonArray mine = new JsonArray();
            for (JsonElement e : call.server.state.list("activities")) {
                if (joined(call, member, e.getAsJsonObject())) {
                    mine.add(e);
                }
            }
            return NewsHandlers.page(mine, call.number("page", 1), call.number("rows", 10));
        });
    }

    private static JsonObject activity(Call call) {
        return HomeHandlers.find(call.server.state.list("activities"), call.number("activityInfoId", 0), "没有这个活动");
    }

    private static boolean joined(Call call, JsonObject member, JsonObject activity) {
        for (JsonElement e : call.server.state.list("activitySigns")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("memberId").getAsLong() == member.get("memberId").getAsLong()
                    && s.get("activityInfoId").getAsLong() == activity.get("activityInfoId").getAsLong()) {
                return true;
            }
        }
        return false;
    }
}
