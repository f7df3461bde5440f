/*
 * The backend stand-in's one-yuan crowdfunding calls: products with their current issue, its join
 * records, content, earlier winners and win shares; buying shares (paid from the member's balance
 * where it covers the order, else an order left for Alipay); the member's own issues, numbers,
 * prize claims and win shares.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

class CrowdHandlers {
    /** Order statuses as the app's SobAlipayUtil reads them. */
    static final int UNPAID = 1;
    static final int PAID = 4;

    static void register(BackendServer server) {
        server.on("/one/index.do", call -> {
            JsonObject index = new JsonObject();
            JsonObject data = call.server.state.get("crowdfunding").getAsJsonObject();
            index.add("bannerList", data.get("banners"));
            JsonArray list = new JsonArray();
            for (JsonElement e : products(call)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                for (String f : new String[]{"productId", "productName", "productTypeId", "productTypeName", "mainPicture"}) {
                    c.add(f, p.get(f));
                }
                c.addProperty("percent", percent(p));
                list.add(c);
            }
            index.add("productList", NewsHandlers.page(list, call.number("page", 1), call.number("rows", 10)));
            return index;
        });
        server.on("/one/getproductissueinfo.do", call -> {
            JsonObject info = product(call, call.number("productId", 0)).deepCopy();
            info.addProperty("percent", percent(info));
            return info;
        });
        server.on("/one/getjoinlist.do", call -> {
            JsonObject p = product(call, call.number("productId", 0));
            JsonArray list = new JsonArray();
            JsonArray joins = call.server.state.list("crowdJoins");
            for (int i = joins.size() - 1; i >= 0; i--) {
                if (joins.get(i).getAsJsonObject().get("issueId").getAsLong() == p.get("issueId").getAsLong()) {
                    list.add(joins.get(i));
                }
            }
            return NewsHandlers.page(list, call.number("page", 1), call.number("rows", 10));
        });
        server.on("/one/getcontent.do", call -> product(call, call.number("productId", 0)).get("content"));
        server.on("/one/getlastawardwinnerlist.do", call -> byProduct(call, "crowdWinners"));
        server.on("/one/getawardsharelist.do", call -> byProduct(call, "crowdShares"));
        server.on("/one/createorder.do", call -> {
            JsonObject member = call.member();
            JsonObject p = issue(call, call.number("issueId", 0));
            int count = (int) call.number("buyCount", 0);
            int left = p.get("peopleCount").getAsInt() - p.get("buyCount").getAsInt();
            if (count <= 0 || count > left) {
                throw new BackendServer.Refusal("剩余份数不足，最多还可买" + left + "份");
            }
            int money = p.get("amount").getAsInt() * count;
            int scores = p.get("scores").getAsInt() * count;
            JsonObject order = new JsonObject();
            String orderId = "O" + (call.server.state.list("crowdOrders").size() + 1000);
            order.addProperty("localOrderId", orderId);
            order.addProperty("memberId", member.get("memberId").getAsLong());
            order.addProperty("issueId", p.get("issueId").getAsLong());
            order.addProperty("buyCount", count);
            JsonObject answer = new JsonObject();
            answer.addProperty("localOrderId", orderId);
            boolean covered = member.get("localBalance").getAsInt() >= money && member.get("scoreBalance").getAsInt() >= scores;
            if (covered) {
                member.addProperty("localBalance", member.get("localBalance").getAsInt() - money);
                member.addProperty("scoreBalance", member.get("scoreBalance").getAsInt() - scores);
                join(call, member, p, count);
                order.addProperty("status", PAID);
                answer.addProperty("hasThird", false);
            } else {
                order.addProperty("status", UNPAID);
                answer.addProperty("hasThird", true);
                JsonObject third = new JsonObject();
                third.addProperty("alipayStr", "out_trade_no=\"" + orderId + "\"&total_fee=\"" + money / 100.0 + "\"");
                answer.add("thirdInfo", third);
            }
            call.server.state.list("crowdOrders").add(order);
            return answer;
        });
        server.on("/one/queryorderstatus.do", call -> orderStatus(call, "crowdOrders"));
        server.on("/member/getonememberjoinlist.do", call -> {
            JsonObject member = call.member();
            JsonArray mine = new JsonArray();
            for (JsonElement e : products(call)) {
                JsonObject detail = mineDetail(call, member, e.getAsJsonObject());
                if (detail != null) {
                    detail.remove("numbers");
                    mine.add(detail);
                }
            }
            return NewsHandlers.page(mine, call.number("page", 1), call.number("rows", 10));
        });
        server.on("/member/getonememberjoindetail.do", call -> {
            JsonObject detail = mineDetail(call, call.member(), issue(call, call.number("issueId", 0)));
            if (detail == null) {
                throw new BackendServer.Refusal("您没有参与这一期");
            }
            return detail;
        });
        server.on("/member/drawonememberaward.do", call -> {
            JsonObject member = call.member();
            JsonObject p = issue(call, call.number("issueId", 0));
            JsonObject detail = mineDetail(call, member, p);
            if (detail == null || !p.has("awardMemberId") || p.get("awardMemberId").getAsLong() != member.get("memberId").getAsLong()) {
                throw new BackendServer.Refusal("您没有中奖");
            }
            if (p.has("awardAddrId")) {
                throw new BackendServer.Refusal("奖品已领取");
            }
            p.addProperty("awardAddrId", call.number("addrId", 0));
            return new BackendServer.Done("领取成功");
        });
        server.on("/member/oneshare.do", call -> {
            JsonObject member = call.member();
            JsonObject p = issue(call, call.number("issueId", 0));
            JsonObject share = new JsonObject();
            share.addProperty("productId", p.get("productId").getAsLong());
            share.addProperty("mobilePhone", member.get("mobilePhone").getAsString());
            share.addProperty("headImg", member.get("headImg").getAsString());
            share.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            share.addProperty("issueNumber", p.get("issueNumber").getAsInt());
            share.addProperty("commentText", call.text("comment"));
            share.add("pictures", new JsonArray());
            call.server.state.list("crowdShares").add(share);
            return new BackendServer.Done("晒单成功");
        });
    }

    private static JsonArray products(Call call) {
        return call.server.state.get("crowdfunding").getAsJsonObject().getAsJsonArray("products");
    }

    private static JsonObject product(Call call, long productId) {
        for (JsonElement e : products(call)) {
            if (e.getAsJsonObject().get("productId").getAsLong() == productId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refusal("没有这个商品");
    }

    private static JsonObject issue(Call call, long issueId) {
        for (JsonElement e : products(call)) {
            if (e.getAsJsonObject().get("issueId").getAsLong() == issueId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refusal("没有这一期");
    }

    private static int percent(JsonObject p) {
        return p.get("buyCount").getAsInt() * 100 / p.get("peopleCount").getAsInt();
    }

    private static JsonArray byProduct(Call call, String table) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.server.state.list(table)) {
            if (e.getAsJsonObject().get("productId").getAsLong() == call.number("productId", 0)) {
                list.add(e);
            }
        }
        return NewsHandlers.page(list, call.number("page", 1), call.number("rows", 10));
    }

    /** Takes the next numbers of the issue for the member's shares; the last share draws the winner. */
    private static void join(Call call, JsonObject member, JsonObject p, int count) {
        int sold = p.get("buyCount").getAsInt();
        JsonArray numbers = new JsonArray();
        for (int i = 1; i <= count; i++) {
            numbers.add(new JsonPrimitive(String.valueOf(10000000 + sold + i)));
        }
        JsonObject join = new JsonObject();
        join.addProperty("issueId", p.get("issueId").getAsLong());
        join.addProperty("memberId", member.get("memberId").getAsLong());
        join.addProperty("mobilePhone", member.get("mobilePhone").getAsString());
        join.addProperty("headImg", member.get("headImg").getAsString());
        join.addProperty("buyCount", count);
        join.addProperty("lastTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        join.add("numbers", numbers);
        call.server.state.list("crowdJoins").add(join);
        p.addProperty("buyCount", sold + count);
        if (sold + count == p.get("peopleCount").getAsInt()) {
            // every share sold: the draw picks the first number sold to this member's last buy
            p.addProperty("awardNum", numbers.get(0).getAsString());
            p.addProperty("awardMemberId", member.get("memberId").getAsLong());
            p.addProperty("awardTime", join.get("lastTime").getAsString());
            // the prize is delivered by this date, thirty days after the draw
            p.addProperty("expireDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
            // the drawn issue joins the product's earlier winners
            JsonObject winner = new JsonObject();
            winner.add("productId", p.get("productId"));
            winner.add("issueNumber", p.get("issueNumber"));
            winner.add("awardNum", p.get("awardNum"));
            winner.add("mobilePhone", member.get("mobilePhone"));
            winner.addProperty("location", HomeHandlers.cityName(call.server, member));
            winner.addProperty("buyCount", mineDetail(call, member, p).get("buyCount").getAsInt());
            winner.add("headImg", member.get("headImg"));
            winner.add("createTime", p.get("awardTime"));
            // the latest issue first, as the earlier winners list
            call.server.state.list("crowdWinners").asList().add(0, winner);
        }
    }

    private static JsonObject mineDetail(Call call, JsonObject member, JsonObject p) {
        JsonArray numbers = new JsonArray();
        int bought = 0;
        String time = null;
        for (JsonElement e : call.server.state.list("crowdJoins")) {
            JsonObject j = e.getAsJsonObject();
            if (j.get("issueId").getAsLong() == p.get("issueId").getAsLong()
                    && j.get("memberId").getAsLong() == member.get("memberId").getAsLong()) {
                numbers.addAll(j.getAsJsonArray("numbers"));
                bought += j.get("buyCount").getAsInt();
                time = j.get("lastTime").getAsString();
            }
        }
        if (bought == 0) {
            return null;
        }
        JsonObject d = new JsonObject();
        for (String f : new String[]{"productId", "issueId", "issueNumber", "productName", "mainPicture", "peopleCount"}) {
            d.add(f, p.get(f));
        }
        boolean drawn = p.has("awardNum");
        d.addProperty("buyCount", bought);
        d.addProperty("buyTime", time);
        // 0 open, 2 drawn (the app reads 1 as sold out and waiting for the draw)
        d.addProperty("status", drawn ? 2 : 0);
        d.addProperty("isMine", drawn && p.get("awardMemberId").getAsLong() == member.get("memberId").getAsLong());
        d.addProperty("awardStatus", p.has("awardAddrId") ? 1 : 0);
        // the prize claimed, and the win shown (a share of this issue by the member)
        d.addProperty("isDraw", p.has("awardAddrId"));
        boolean shown = false;
        for (JsonElement e : call.server.state.list("crowdShares")) {
            JsonObject share = e.getAsJsonObject();
            shown |= share.get("productId").getAsLong() == p.get("productId").getAsLong()
                    && share.get("issueNumber").getAsInt() == p.get("issueNumber").getAsInt()
                    && share.get("mobilePhone").getAsString().equals(member.get("mobilePhone").getAsString());
        }
        d.addProperty("isComment", shown);
        if (drawn) {
            d.add("awardNum", p.get("awardNum"));
            d.add("awardTime", p.get("awardTime"));
            d.add("expireDate", p.get("expireDate"));
        }
        d.add("numbers", numbers);
        return d;
    }

    /** The status of the order of the call's localOrderId among the given orders. */
    static JsonElement orderStatus(Call call, String orders) {
        for (JsonElement e : call.server.state.list(orders)) {
            if (e.getAsJsonObject().get("localOrderId").getAsString().equals(call.text("localOrderId"))) {
                return e.getAsJsonObject().get("status");
            }
        }
        throw new BackendServer.Refusal("没有这个订单");
    }
}
