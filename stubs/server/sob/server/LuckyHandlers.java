/*
 * The backend stand-in's lucky-draw calls: the issues of a category, an issue's details and join
 * history, buying draws with points (within what remains), the token draw and its records, and the
 * member's own joins with their numbers, a won number first as the detail screen reads it, and the
 * issue's winners (drawn when every draw is sold).
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class LuckyHandlers {
    static void register(BackendServer server) {
        server.on("/red/categorylist.do", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : call.server.state.list("reds")) {
                if (e.getAsJsonObject().get("categoryId").getAsLong() == call.number("categoryId", 0)) {
                    list.add(e);
                }
            }
            return NewsHandlers.page(list, call.number("page", 1), call.number("rows", 10));
        });
        server.on("/red/redpacketdetail.do", call -> red(call, "redPacketId", call.number("redPacketId", 0)));
        server.on("/red/redpacketjoinlist.do", call -> {
            JsonObject red = red(call, "redPacketIssueId", call.number("redPacketIssueId", 0));
            return NewsHandlers.page(joins(call, red, null), call.number("page", 1), call.number("rows", 10));
        });
        server.on("/red/redpacketbuy.do", call -> {
            JsonObject member = call.member();
            JsonObject red = red(call, "redPacketIssueId", call.number("redPacketIssueId", 0));
            int count = (int) call.number("buyCount", 0);
            int left = red.get("issueCount").getAsInt() - red.get("buyCount").getAsInt();
            if (count <= 0 || count > left) {
                throw new BackendServer.Refusal("剩余次数不足，最多还可参与" + left + "次");
            }
            int cost = count * red.get("scorePrice").getAsInt();
            if (member.get("scoreBalance").getAsInt() < cost) {
                throw new BackendServer.Refusal("积分不足");
            }
            member.addProperty("scoreBalance", member.get("scoreBalance").getAsInt() - cost);
            JsonObject join = new JsonObject();
            join.addProperty("redPacketIssueId", red.get("redPacketIssueId").getAsLong());
            join.addProperty("memberId", member.get("memberId").getAsLong());
            join.addProperty("mobilePhone", member.get("mobilePhone").getAsString());
            join.addProperty("headImg", member.get("headImg").getAsString());
            join.addProperty("buyCount", count);
            join.addProperty("createTime", now());
            JsonArray numbers = new JsonArray();
            for (int i = 1; i <= count; i++) {
                numbers.add(new JsonPrimitive(String.valueOf(200000 + red.get("buyCount").getAsInt() + i)));
            }
            join.add("numbers", numbers);
            call.server.state.list("redJoins").add(join);
            red.addProperty("buyCount", red.get("buyCount").getAsInt() + count);
            if (red.get("buyCount").getAsInt() == red.get("issueCount").getAsInt()) {
                red.addProperty("completeStatus", 1);
                red.addProperty("winnerMemberId", member.get("memberId").getAsLong());
                red.addProperty("awardNum", numbers.get(numbers.size() - 1).getAsString());
            }
            return new BackendServer.Done("购买成功");
        });
        server.on("/red/drawredpacketpwd.do", call -> {
            JsonObject member = call.member();
            JsonObject red = red(call, "redPacketId", call.number("redPacketPwdId", 0));
            if (!red.has("pwd") || !red.get("pwd").getAsString().equals(call.text("pwd"))) {
                throw new BackendServer.Refusal("口令错误");
            }
            JsonArray taken = tokenDraws(call, red.get("redPacketId").getAsLong());
            // the caller's draw, now or before; null when he drew nothing
            JsonObject mine = null;
            for (JsonElement e : taken) {
                if (e.getAsJsonObject().get("mobilePhone").getAsString().equals(member.get("mobilePhone").getAsString())) {
                    mine = e.getAsJsonObject();
                }
            }
            if (mine == null && taken.size() < red.get("totalCount").getAsInt()) {
                JsonObject draw = new JsonObject();
                draw.addProperty("redPackageId", red.get("redPacketId").getAsLong());
                draw.addProperty("mobilePhone", member.get("mobilePhone").getAsString());
                draw.addProperty("headImg", member.get("headImg").getAsString());
                draw.addProperty("amount", red.get("drawAmount").getAsLong());
                draw.addProperty("createTime", now());
                call.server.state.list("tokenDraws").add(draw);
                taken.add(draw);
                mine = draw;
                member.addProperty("localBalance", member.get("localBalance").getAsInt() + red.get("drawAmount").getAsInt());
            }
            JsonObject info = new JsonObject();
            boolean allTaken = taken.size() >= red.get("totalCount").getAsInt();
            info.addProperty("completeStatus", allTaken ? 1 : 0);
            if (allTaken) {
                // from the first packet taken to the last
                List<String> times = new ArrayList<>();
                for (JsonElement e : taken) {
                    times.add(e.getAsJsonObject().get("createTime").getAsString());
                }
                Collections.sort(times);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    info.addProperty("usedTime", format.parse(times.get(times.size() - 1)).getTime() - format.parse(times.get(0)).getTime());
                } catch (ParseException e) {
                    throw new IllegalStateException(e);
                }
            }
            info.addProperty("descript", red.get("descript").getAsString());
            info.addProperty("redPacketTitle", red.get("title").getAsString());
            info.addProperty("redPacketName", red.get("title").getAsString());
            info.addProperty("logo", red.get("image").getAsString());
            info.addProperty("drawAmount", mine == null ? 0 : mine.get("amount").getAsLong());
            info.addProperty("drawCount", taken.size());
            info.addProperty("totalCount", red.get("totalCount").getAsLong());
            JsonObject detail = new JsonObject();
            detail.add("info", info);
            detail.add("list", NewsHandlers.page(taken, 1, call.number("rows", 20)));
            return detail;
        });
        server.on("/red/getredpacketpwddetaillist.do", call -> NewsHandlers.page(
                tokenDraws(call, call.number("redPacketPwdId", 0)), call.number("page", 1), call.number("rows", 10)));
        server.on("/red/getmemberbuyjuanlist.do", call -> {
            JsonObject member = call.member();
            JsonArray notes = new JsonArray();
            for (JsonElement e : call.server.state.list("reds")) {
                JsonObject red = e.getAsJsonObject();
                JsonArray mine = joins(call, red, member);
                int bought = bought(mine);
                boolean cash = red.get("categoryId").getAsInt() == 1;
                if (bought > 0 && (cash ? 1 : 0) == call.number("iscash", 0)) {
                    JsonObject note = new JsonObject();
                    note.add("redPacketIssueId", red.get("redPacketIssueId"));
                    note.add("title", red.get("title"));
                    note.add("issueCount", red.get("issueCount"));
                    note.addProperty("buyCount", bought);
                    // 0 not drawn yet, 1 not won, 2 won
                    note.addProperty("status", red.get("completeStatus").getAsInt() == 0 ? 0
                            : won(red, member) ? 2 : 1);
                    // the newest join comes first
                    note.add("lastTime", mine.get(0).getAsJsonObject().get("createTime"));
                    note.addProperty("isCash", cash ? 1 : 0);
                    notes.add(note);
                }
            }
            return NewsHandlers.page(notes, call.number("page", 1), call.number("rows", 10));
        });
        server.on("/red/getmemberbuydetailinfo.do", call -> {
            JsonObject member = call.member();
            JsonObject red = red(call, "redPacketIssueId", call.number("redPacketIssueId", 0));
            JsonObject d = new JsonObject();
            for (String f : new String[]{"title", "descript", "issueCount"}) {
                d.add(f, red.get(f));
            }
            // the caller's result: below 0 not drawn yet, 0 another member won, the prize when he won
            d.addProperty("amount", red.get("completeStatus").getAsInt() == 0 ? -1
                    : won(red, member) ? red.get("amount").getAsInt() : 0);
            JsonArray buyList = new JsonArray();
            JsonArray others = new JsonArray();
            JsonArray mine = joins(call, red, member);
            if (mine.size() > 0) {
                // when the member last joined: the newest join comes first
                d.add("processTime", mine.get(0).getAsJsonObject().get("createTime"));
            }
            for (JsonElement j : mine) {
                for (JsonElement n : j.getAsJsonObject().getAsJsonArray("numbers")) {
                    JsonObject number = new JsonObject();
                    number.add("buyNum", n);
                    number.addProperty("isuse", "0");
                    number.addProperty("uuid", "U" + red.get("redPacketIssueId").getAsString() + n.getAsString());
                    if (red.has("awardNum") && red.get("awardNum").getAsString().equals(n.getAsString())) {
                        number.addProperty("status", "1");
                    }
                    (number.has("status") ? buyList : others).add(number);
                }
            }
            buyList.addAll(others);
            d.addProperty("buyCount", bought(mine));
            d.addProperty("percent", red.get("buyCount").getAsInt() * 100 / red.get("issueCount").getAsInt() + "%");
            d.addProperty("uuid", "U" + red.get("redPacketIssueId").getAsString() + member.get("memberId").getAsString());
            d.addProperty("isuse", 0);
            d.add("buyList", buyList);
            return d;
        });
        server.on("/red/getredpacketawardlist.do", call -> {
            JsonObject red = red(call, "redPacketIssueId", call.number("redPacketIssueId", 0));
            JsonArray winners = new JsonArray();
            if (red.has("winnerMemberId")) {
                for (JsonElement e : call.server.state.list("members")) {
                    JsonObject m = e.getAsJsonObject();
                    if (won(red, m)) {
                        JsonObject w = new JsonObject();
                        w.add("headImg", m.get("headImg"));
                        w.add("mobilePhone", m.get("mobilePhone"));
                        w.addProperty("awardLevel", "一等奖");
                        w.add("amount", red.get("amount"));
                        w.addProperty("buyCount", bought(joins(call, red, m)));
                        winners.add(w);
                    }
                }
            }
            return winners;
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject red(Call call, String field, long id) {
        for (JsonElement e : call.server.state.list("reds")) {
            if (e.getAsJsonObject().get(field).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refusal("没有这一期");
    }

    private static JsonArray joins(Call call, JsonObject red, JsonObject member) {
        JsonArray list = new JsonArray();
        JsonArray all = call.server.state.list("redJoins");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject j = all.get(i).getAsJsonObject();
            if (j.get("redPacketIssueId").getAsLong() == red.get("redPacketIssueId").getAsLong()
                    && (member == null || j.get("memberId").getAsLong() == member.get("memberId").getAsLong())) {
                list.add(j);
            }
        }
        return list;
    }

    /** Whether the member is the drawn issue's winner. */
    private static boolean won(JsonObject red, JsonObject member) {
        return red.get("winnerMemberId").getAsLong() == member.get("memberId").getAsLong();
    }

    /** How many draws the joins bought in all. */
    private static int bought(JsonArray joins) {
        int bought = 0;
        for (JsonElement j : joins) {
            bought += j.getAsJsonObject().get("buyCount").getAsInt();
        }
        return bought;
    }

    private static JsonArray tokenDraws(Call call, long redPacketId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.server.state.list("tokenDraws")) {
            if (e.getAsJsonObject().get("redPackageId").getAsLong() == redPacketId) {
                list.add(e);
            }
        }
        return list;
    }
}
