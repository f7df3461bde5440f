/*
 * The backend stand-in's points, level, fans, inviter, ranking and club calls, from the members'
 * state: the points stream, the level with its experience, the fans (members who named this one as
 * inviter), setting an inviter (once, never oneself, only a member), the shared friends, the
 * ranking by points and the clubs.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class PointsHandlers {
    static void register(BackendServer server) {
        server.on("/member/scoredetail.do", call -> {
            JsonObject member = call.member();
            JsonArray lines = new JsonArray();
            for (JsonElement e : call.server.state.list("collected")) {
                if (e.getAsString().startsWith(member.get("memberId").getAsString() + "/")) {
                    JsonObject line = new JsonObject();
                    String[] key = e.getAsString().split("/");
                    JsonObject item = HomeHandlers.find(call.server.state.list(
                            HomeHandlers.listOfMark(Long.parseLong(key[1]))), Long.parseLong(key[2]));
                    line.addProperty("createTime", key[3]);
                    // titled by what earned it: the ad or brand, the article
                    line.addProperty("scoreAccount", item.has("title") ? item.get("title").getAsString()
                            : item.has("newsName") ? item.get("newsName").getAsString() : "看广告领积分");
                    line.addProperty("scoreDetail", "+" + HomeHandlers.scoreOf(Long.parseLong(key[1]), item));
                    lines.add(line);
                }
            }
            JsonObject drop = new JsonObject();
            drop.add("scoreBalance", member.get("scoreBalance"));
            drop.add("coinBalance", member.get("coinBalance"));
            drop.add("scoreAccountList", NewsHandlers.page(lines, call.number("page", 1), call.number("rows", 10)));
            return drop;
        });
        server.on("/member/memberlevel.do", call -> {
            JsonObject member = call.member();
            JsonObject exp = new JsonObject();
            exp.addProperty("memberLevel", member.get("memberLevel").getAsInt());
            exp.addProperty("memberExp", Integer.parseInt(member.get("memberExp").getAsString()));
            exp.addProperty("otherExp", member.has("otherExp") ? member.get("otherExp").getAsInt() : 100);
            exp.add("score", member.get("scoreBalance"));
            return exp;
        });
        server.on("/member/memberfans.do", call -> {
            JsonObject member = call.member();
            JsonObject fans = new JsonObject();
            fans.addProperty("fans", fansOf(call, member).size());
            int shares = 0;
            for (JsonElement e : call.server.state.list("shareScores")) {
                shares += e.getAsString().startsWith(member.get("memberId").getAsString() + "/") ? 1 : 0;
            }
            fans.addProperty("share", shares);
            fans.add("mobilePhone", member.has("inviter") ? member.get("inviter") : null);
            return fans;
        });
        server.on("/member/randominviter.do", call -> {
            JsonObject member = call.member();
            JsonArray list = new JsonArray();
            for (JsonElement e : call.server.state.list("members")) {
                if (e.getAsJsonObject() != member) {
                    list.add(AccountHandlers.visible(e.getAsJsonObject()));
                }
            }
            return list;
        });
        server.on("/member/memberinviter.do", call -> {
            JsonObject member = call.member();
            String phone = call.text("mobilePhone");
            if (member.has("inviter")) {
                throw new BackendServer.Refusal("已经设置过邀请人");
            }
            if (member.get("mobilePhone").getAsString().equals(phone)) {
                throw new BackendServer.Refusal("不能邀请自己");
            }
            if (AccountHandlers.member(call, phone) == null) {
                throw new BackendServer.Refusal("该手机号未注册");
            }
            member.addProperty("inviter", phone);
            member.addProperty("inviteTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            return new BackendServer.Done("设置成功");
        });
        server.on("/member/membershare.do", call -> NewsHandlers.page(fansOf(call, call.member()),
                call.number("page", 1), call.number("rows", 10)));
        server.on("/ranking/ranking.do", call -> {
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement e : call.server.state.list("members")) {
                members.add(e.getAsJsonObject());
            }
            members.sort((a, b) -> b.get("scoreBalance").getAsInt() - a.get("scoreBalance").getAsInt());
            JsonArray items = new JsonArray();
            for (int i = 0; i < members.size(); i++) {
                JsonObject m = members.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("placing", i + 1);
                item.addProperty("award", i == 0 ? "tq_1" : i == 1 ? "tq_2" : "tq_3");
                item.add("value", m.get("scoreBalance"));
                item.add("headimg", m.get("headImg"));
                item.add("memberlevel", m.get("memberLevel"));
                item.add("lasttime", lastPoints(call, m));
                item.add("nickname", m.get("nickName"));
                item.addProperty("fans", fansOf(call, m).size());
                items.add(item);
            }
            // the ranking runs by the week: its period is this week of the year, ending on Sunday night
            Calendar now = Calendar.getInstance();
            now.setFirstDayOfWeek(Calendar.MONDAY);
            Calendar end = (Calendar) now.clone();
            end.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            end.set(Calendar.HOUR_OF_DAY, 24);
            end.set(Calendar.MINUTE, 0);
            end.set(Calendar.SECOND, 0);
            JsonObject activity = new JsonObject();
            activity.addProperty("name", "第" + now.get(Calendar.WEEK_OF_YEAR) + "期");
            activity.addProperty("nowDate", new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()));
            activity.addProperty("seconds", (end.getTimeInMillis() - now.getTimeInMillis()) / 1000);
            JsonObject rank = new JsonObject();
            rank.add("rankActivityEntity", activity);
            rank.add("listRankings", NewsHandlers.page(items, call.number("page", 1), call.number("limit", 10)));
            return rank;
        });
        server.on("/club/club.do", call -> NewsHandlers.page(call.server.state.list("clubs"),
                call.number("page", 1), call.number("limit", 10)));
    }

    /** The day the member last collected points, or null when never. */
    private static JsonElement lastPoints(Call call, JsonObject member) {
        String last = null;
        for (JsonElement e : call.server.state.list("collected")) {
            String[] key = e.getAsString().split("/");
            if (key[0].equals(member.get("memberId").getAsString()) && (last == null || key[3].compareTo(last) > 0)) {
                last = key[3];
            }
        }
        return last == null ? null : new JsonPrimitive(last);
    }

    private static JsonArray fansOf(Call call, JsonObject member) {
        JsonArray fans = new JsonArray();
        for (JsonElement e : call.server.state.list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("inviter") && m.get("inviter").getAsString().equals(member.get("mobilePhone").getAsString())) {
                JsonObject fan = AccountHandlers.visible(m);
                fan.add("inviteTime", m.get("inviteTime"));
                fans.add(fan);
            }
        }
        return fans;
    }
}
