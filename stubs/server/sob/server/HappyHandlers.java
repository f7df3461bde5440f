/*
 * The backend stand-in's happy-grab and shake calls: the grab entries (with the member's grab of
 * today), one grab per member and entry (money or points), the grab records; the shake page, a
 * shake that uses one of the member's shakes (every second shake wins a gift), buying a shake with
 * points, and the member's gifts and redeeming them.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class HappyHandlers {
    static void register(BackendServer server) {
        server.on("/grabprofit/grabprofitlist.do", call -> {
            JsonObject member = call.memberIfAny();
            JsonArray list = new JsonArray();
            for (JsonElement e : call.server.state.list("happyGrabs")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("todayGrabed", member != null && grabbed(call, member, g) != null);
                list.add(g);
            }
            return NewsHandlers.page(list, call.number("page", 1), call.number("limit", 10));
        });
        server.on("/grabprofit/grab.do", call -> grab(call, 1));
        server.on("/grabprofit/getredscore.do", call -> grab(call, 2));
        server.on("/grabprofit/grabusersbyad.do", call -> {
            JsonObject g = entry(call);
            JsonArray notes = new JsonArray();
            JsonArray all = call.server.state.list("grabNotes");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int left = g.get("dayAmount").getAsInt();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (n.get("happyGrabId").getAsLong() == g.get("happyGrabId").getAsLong()) {
                    notes.add(n);
                    if (n.get("createTime").getAsString().startsWith(today)) {
                        left -= n.get("money").getAsInt();
                    }
                }
            }
            JsonObject answer = new JsonObject();
            // what the entry has left to give today
            answer.addProperty("message", left);
            answer.add("list", NewsHandlers.page(notes, call.number("page", 1), call.number("rows", 10)));
            return answer;
        });
        server.on("/rock/index.do", call -> shakeIndex(call, call.member()));
        server.on("/rock/deposit.do", call -> {
            JsonObject member = call.member();
            int price = call.server.state.get("shake").getAsJsonObject().get("depositScore").getAsInt();
            if (member.get("scoreBalance").getAsInt() < price) {
                throw new BackendServer.Refusal("积分不足");
            }
            member.addProperty("scoreBalance", member.get("scoreBalance").getAsInt() - price);
            member.addProperty("rockCount", rockCount(member) + 1);
            return shakeIndex(call, member);
        });
        server.on("/rock/rock.do", call -> {
            JsonObject member = call.member();
            if (rockCount(member) <= 0) {
                throw new BackendServer.Refusal("摇奖次数已用完");
            }
            member.addProperty("rockCount", rockCount(member) - 1);
            int shaken = member.has("shaken") ? member.get("shaken").getAsInt() + 1 : 1;
            member.addProperty("shaken", shaken);
            JsonObject result = new JsonObject();
            result.addProperty("rockCount", rockCount(member));
            boolean award = shaken % 2 == 0;
            result.addProperty("isAward", award);
            if (award) {
                JsonArray gifts = call.server.state.get("shake").getAsJsonObject().getAsJsonArray("gifts");
                JsonObject gift = gifts.get(shaken / 2 % gifts.size()).getAsJsonObject().deepCopy();
                JsonArray won = call.server.state.list("gifts");
                gift.addProperty("rockAwardId", won.size() + 1);
                gift.addProperty("memberId", member.get("memberId").getAsLong());
                gift.addProperty("status", 0);
                gift.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                gift.addProperty("endTime", "2027-12-31");
                won.add(gift);
                JsonObject info = new JsonObject();
                info.add("goodsName", gift.get("goodsName"));
                result.add("awardInfo", info);
            }
            return result;
        });
        server.on("/rock/getawardlist.do", call -> {
            JsonObject member = call.member();
            int[] totals = new int[3];
            JsonArray list = new JsonArray();
            for (JsonElement e : call.server.state.list("gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("memberId").getAsLong() != member.get("memberId").getAsLong()) {
                    continue;
                }
                totals[g.get("status").getAsInt()]++;
                if (g.get("status").getAsLong() == call.number("awardStatus", 0)) {
                    list.add(g);
                }
            }
            JsonObject wined = new JsonObject();
            wined.addProperty("unUseTotal", totals[0]);
            wined.addProperty("useTotal", totals[1]);
            wined.addProperty("expireTotal", totals[2]);
            wined.add("awardList", NewsHandlers.page(list, call.number("page", 1), call.number("rows", 10)));
            return wined;
        });
        server.on("/rock/useaward.do", call -> {
            JsonObject member = call.member();
            for (JsonElement e : call.server.state.list("gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("rockAwardId").getAsLong() == call.number("rockAwardId", 0)
                        && g.get("memberId").getAsLong() == member.get("memberId").getAsLong()) {
                    if (g.get("status").getAsInt() != 0) {
                        throw new BackendServer.Refusal("奖品已使用");
                    }
                    g.addProperty("status", 1);
                    return new BackendServer.Done("兑换成功");
                }
            }
            throw new BackendServer.Refusal("没有这个奖品");
        });
    }

    private static int rockCount(JsonObject member) {
        return member.has("rockCount") ? member.get("rockCount").getAsInt() : 0;
    }

    private static JsonObject shakeIndex(Call call, JsonObject member) {
        JsonObject index = new JsonObject();
        index.addProperty("rockCount", rockCount(member));
        index.add("depositScore", call.server.state.get("shake").getAsJsonObject().get("depositScore"));
        JsonArray awards = new JsonArray();
        for (JsonElement e : call.server.state.list("gifts")) {
            JsonObject a = new JsonObject();
            a.addProperty("accountNo", "*" + e.getAsJsonObject().get("memberId").getAsString());
            a.add("goodsName", e.getAsJsonObject().get("goodsName"));
            awards.add(a);
        }
        index.add("awardList", awards);
        return index;
    }

    private static JsonObject entry(Call call) {
        return HomeHandlers.find(call.server.state.list("happyGrabs"), call.number("id", 0), "没有这个活动");
    }

    private static JsonObject grabbed(Call call, JsonObject member, JsonObject g) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonElement e : call.server.state.list("grabNotes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("happyGrabId").getAsLong() == g.get("happyGrabId").getAsLong()
                    && n.get("mobilePhone").getAsString().equals(member.get("mobilePhone").getAsString())
                    && n.get("createTime").getAsString().startsWith(today)) {
                return n;
            }
        }
        return null;
    }

    /** One grab per member, entry and day: kind 1 takes money into the balance, 2 points. */
    private static Object grab(Call call, int kind) {
        JsonObject member = call.member();
        JsonObject g = entry(call);
        if (grabbed(call, member, g) != null) {
            throw new BackendServer.Refusal("今天已经抢过了");
        }
        int amount = g.get("amount").getAsInt();
        JsonObject note = new JsonObject();
        note.add("happyGrabId", g.get("happyGrabId"));
        note.add("mobilePhone", member.get("mobilePhone"));
        note.add("headImg", member.get("headImg"));
        note.addProperty("money", amount);
        note.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.server.state.list("grabNotes").add(note);
        String field = kind == 1 ? "localBalance" : "scoreBalance";
        member.addProperty(field, member.get(field).getAsInt() + amount);
        return amount;
    }
}
