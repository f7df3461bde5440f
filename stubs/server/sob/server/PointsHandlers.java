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

import java.util.ArrayList;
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
                    line.addProperty("scoreAccount", "看广告领积分");
                    line.addProperty("scoreDetail", "+" + (item.has("score") ? item.get("score").getAsInt() : 10));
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
                item.addProperty("lasttime", "2026-12-17");
                item.add("nickname", m.get("nickName"));
                item.addProperty("fans", fansOf(call, m).size());
                items.add(item);
            }
            JsonObject activity = new JsonObject();
            activity.addProperty("name", "第12期");
            activity.addProperty("nowDate", "2026-12-17");
            activity.addProperty("seconds", 3 * 24 * 3600);
            JsonObject rank = new JsonObject();
            rank.add("rankActivityEntity", activity);
            rank.add("listRankings", NewsHandlers.page(items, call.number("page", 1), call.number("limit", 10)));
            return rank;
        });
        server.on("/club/club.do", call -> NewsHandlers.page(call.server.state.list("clubs"),
                call.number("page", 1), call.number("limit", 10)));
    }

    private static JsonArray fansOf(Call call, JsonObject member) {
        JsonArray fans = new JsonArray();
        for (JsonElement e : call.server.state.list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("inviter") && m.get("inviter").getAsString().equals(member.get("mobilePhone").getAsString())) {
                JsonObject fan = AccountHandlers.visible(m);
                fan.addProperty("inviteTime", "2026-12-01");
                fans.add(fan);
            }
        }
        return fans;
    }
}
