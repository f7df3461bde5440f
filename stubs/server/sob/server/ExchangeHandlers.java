/*
 * The backend stand-in's points-exchange calls: goods, a good's details and comments, orders (points
 * and stock taken; an order with money waits unpaid for Alipay, OR_01, else it waits to be sent,
 * OR_02; sent OR_03; received, waiting for a comment, OR_04; commented OR_09), and the member's
 * delivery addresses with one default.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class ExchangeHandlers {
    static void register(BackendServer server) {
        server.on("/conversion/conversionlist.do", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : call.server.state.list("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.add("id", g.get("PRODID"));
                info.add("name", g.get("NAME"));
                info.add("imageId", g.get("IMAGEID"));
                info.add("score", g.get("SCORE"));
                info.add("price", g.get("PRICE"));
                info.add("buyNum", g.get("BUYNUM"));
                info.add("payType", g.get("PAYTYPE"));
                info.add("label", g.get("label"));
                list.add(info);
            }
            return NewsHandlers.page(list, call.number("page", 1), call.number("limit", 10));
        });
        server.on("/conversion/conversiondetail.do", call -> good(call, call.number("prodId", 0)));
        server.on("/conversion/getproductcomment.do", call -> {
            long prod = call.number("prodId", 0);
            long before = call.number("commentId", 0);
            JsonArray list = new JsonArray();
            JsonArray all = call.server.state.list("goodComments");
            for (int i = all.size() - 1; i >= 0 && list.size() < call.number("limit", 10); i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (c.get("PRODID").getAsLong() == prod && (before == 0 || c.get("COMMENTID").getAsLong() < before)) {
                    list.add(c);
                }
            }
            return list;
        });
        server.on("/conversion/createorder.do", call -> {
            JsonObject member = call.member();
            JsonObject g = good(call, call.number("prodId", 0));
            // conversion type 1 sends the goods to the member's chosen address
            JsonObject addr = "1".equals(call.text("conversionType")) ? mine(call, member, call.number("addrId", 0)) : null;
            int num = (int) call.number("num", 0);
            if (num <= 0 || num > g.get("STOCK").getAsInt()) {
                throw new BackendServer.Refusal("库存不足");
            }
            int score = g.get("SCORE").getAsInt() * num;
            if (member.get("scoreBalance").getAsInt() < score) {
                throw new BackendServer.Refusal("积分不足");
            }
            member.addProperty("scoreBalance", member.get("scoreBalance").getAsInt() - score);
            g.addProperty("STOCK", g.get("STOCK").getAsInt() - num);
            g.addProperty("BUYNUM", g.get("BUYNUM").getAsInt() + num);
            double money = g.get("PRICE").getAsDouble() * num;
            JsonArray orders = call.server.state.list("orders");
            JsonObject order = new JsonObject();
            String code = "E" + (orders.size() + 10001);
            order.addProperty("ID", orders.size() + 1);
            order.addProperty("memberId", member.get("memberId").getAsLong());
            order.addProperty("ORDERCODE", code);
            order.add("PRODID", g.get("PRODID"));
            order.add("PUBLICID", g.get("PRODID"));
            order.add("NAME", g.get("NAME"));
            order.add("IMAGEID", g.get("IMAGEID"));
            order.add("IMAGEURL", g.get("IMAGEURL"));
            order.addProperty("NUM", num);
            order.addProperty("PAY_SCORE", score);
            order.addProperty("PAY_MONEY", money);
            order.add("PROD_SCORE", g.get("SCORE"));
            order.add("PROD_PRICE", g.get("PRICE"));
            order.add("PROD_PAYTYPE", g.get("PAYTYPE"));
            order.add("PAY_PAYTYPE", g.get("PAYTYPE"));
            order.addProperty("CONVERSIONTYPE", call.text("conversionType"));
            if (addr != null) {
                order.addProperty("ADDRID", addr.get("area").getAsString().trim() + " " + addr.get("ads").getAsString());
                order.add("CONTACT", addr.get("contact"));
                order.add("TEL", addr.get("tell"));
            }
            order.addProperty("BUYERMESSAGE", call.text("buyerMessage"));
            order.add("SELLERNAME", g.get("SELLERNAME"));
            order.add("SELLERCONTACT", g.get("SELLERCONTACT"));
            order.add("SELLERADDRESS", g.get("SELLERADRESS"));
            order.addProperty("ORDERTIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("STATE", money > 0 ? "OR_01" : "OR_02");
            order.addProperty("ALIPAYURL", "out_trade_no=\"" + code + "\"&total_fee=\"" + money + "\"");
            orders.add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderCode", code);
            answer.add("alipayUrl", order.get("ALIPAYURL"));
            return answer;
        });
        server.on("/conversion/getmyorders.do", call -> {
            JsonObject member = call.member();
            long state = call.number("state", 0);
            JsonArray list = new JsonArray();
            JsonArray all = call.server.state.list("orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o.get("memberId").getAsLong() == member.get("memberId").getAsLong()
                        && (state == 0 || o.get("STATE").getAsString().equals("OR_0" + state))) {
                    list.add(o);
                }
            }
            return NewsHandlers.page(list, call.number("page", 1), call.number("limit", 10));
        });
        server.on("/conversion/getmyorderdetail.do", call -> order(call, call.member()));
        server.on("/conversion/comfirmgetgoods.do", call -> {
            JsonObject o = order(call, call.member());
            if (!o.get("STATE").getAsString().equals("OR_03")) {
                throw new BackendServer.Refusal("订单尚未发货");
            }
            o.addProperty("STATE", "OR_04");
            return new BackendServer.Done("已确认收货");
        });
        server.on("/conversion/addproductcomment.do", call -> {
            JsonObject member = call.member();
            JsonObject o = order(call, member);
            String content = call.text("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Refusal("评论不能为空");
            }
            if (!o.get("STATE").getAsString().equals("OR_04")) {
                throw new BackendServer.Refusal("订单不能评论");
            }
            JsonArray comments = call.server.state.list("goodComments");
            JsonObject c = new JsonObject();
            c.addProperty("COMMENTID", comments.size() + 1);
            c.add("PRODID", o.get("PRODID"));
            c.addProperty("CONTENT", content);
            c.addProperty("ADDTIME", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            c.add("YHZH", member.get("mobilePhone"));
            comments.add(c);
            o.addProperty("STATE", "OR_09");
            JsonObject g = good(call, o.get("PRODID").getAsLong());
            g.addProperty("DISNUM", g.get("DISNUM").getAsInt() + 1);
            return new BackendServer.Done("评论成功");
        });
        server.on("/conversion/getallshopadrressbyuserid.do", call -> addresses(call, call.member()));
        server.on("/conversion/saveshopaddress.do", call -> {
            JsonObject member = call.member();
            JsonObject a = address(call, new JsonObject());
            JsonArray all = call.server.state.list("addresses");
            long id = all.size() + 1;
            a.addProperty("addrId", id);
            a.addProperty("memberId", member.get("memberId").getAsLong());
            all.add(a);
            keepOneDefault(call, member, a);
            return id;
        });
        server.on("/conversion/updshopadrress.do", call -> {
            JsonObject member = call.member();
            JsonObject a = mine(call, member, call.number("addrId", 0));
            address(call, a);
            keepOneDefault(call, member, a);
            return new BackendServer.Done("地址已修改");
        });
        server.on("/conversion/delshopaddress.do", call -> {
            JsonObject member = call.member();
            JsonObject a = mine(call, member, call.number("addrId", 0));
            call.server.state.list("addresses").remove(a);
            JsonArray left = addresses(call, member);
            if (a.get("isDefault").getAsInt() == 1 && left.size() > 0) {
                left.get(0).getAsJsonObject().addProperty("isDefault", 1);
            }
            return new BackendServer.Done("地址已删除");
        });
    }

    private static JsonObject good(Call call, long id) {
        for (JsonElement e : call.server.state.list("goods")) {
            if (e.getAsJsonObject().get("PRODID").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refusal("没有这个商品");
    }

    private static JsonObject order(Call call, JsonObject member) {
        for (JsonElement e : call.server.state.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("ORDERCODE").getAsString().equals(call.text("orderCode"))
                    && o.get("memberId").getAsLong() == member.get("memberId").getAsLong()) {
                return o;
            }
        }
        throw new BackendServer.Refusal("没有这个订单");
    }

    private static JsonObject address(Call call, JsonObject a) {
        for (String f : new String[]{"contact", "area", "ads", "tell"}) {
            String v = call.text(f);
            if (v == null || v.trim().isEmpty()) {
                throw new BackendServer.Refusal("地址信息不完整");
            }
            a.addProperty(f, v);
        }
        a.addProperty("isDefault", (int) call.number("isDefault", 0));
        return a;
    }

    private static JsonArray addresses(Call call, JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.server.state.list("addresses")) {
            if (e.getAsJsonObject().get("memberId").getAsLong() == member.get("memberId").getAsLong()) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject mine(Call call, JsonObject member, long addrId) {
        for (JsonElement e : addresses(call, member)) {
            if (e.getAsJsonObject().get("addrId").getAsLong() == addrId) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refusal("没有这个地址");
    }

    /** The new default takes the flag from the others; the first address is always the default. */
    private static void keepOneDefault(Call call, JsonObject member, JsonObject a) {
        JsonArray all = addresses(call, member);
        if (all.size() == 1) {
            a.addProperty("isDefault", 1);
        }
        if (a.get("isDefault").getAsInt() == 1) {
            for (JsonElement e : all) {
                if (e.getAsJsonObject() != a) {
                    e.getAsJsonObject().addProperty("isDefault", 0);
                }
            }
        }
    }
}
