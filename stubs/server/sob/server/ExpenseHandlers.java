/*
 * The backend stand-in's expense-ticket calls: ticket types and tickets by type in the asked order,
 * a ticket's page, buying one (free tickets and those the balance covers are paid at once, others
 * wait unpaid for Alipay) and the member's tickets by use status (0 can use, 1 used, 2 expired,
 * 3 all).
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ExpenseHandlers {
    static void register(BackendServer server) {
        server.on("/consume/index.do", call -> {
            long type = call.number("consumeTicketTypeId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : tickets(call)) {
                if (type == 0 || e.getAsJsonObject().get("consumeTicketTypeId").getAsLong() == type) {
                    list.add(e.getAsJsonObject());
                }
            }
            // order names the field (distance, a.facevalue, a.buycount, else the making order), sort its direction
            final String order = call.text("order") == null ? "" : call.text("order");
            final String field = order.contains("distance") ? "distance" : order.contains("facevalue") ? "faceValue"
                    : order.contains("buy") ? "buyCount" : "consumeTicketId";
            final int direction = "desc".equals(call.text("sort")) ? -1 : 1;
            list.sort((a, b) -> direction * Double.compare(a.get(field).getAsDouble(), b.get(field).getAsDouble()));
            JsonArray sorted = new JsonArray();
            for (JsonObject t : list) {
                sorted.add(t);
            }
            JsonObject answer = new JsonObject();
            answer.add("consumeTicketTypeList", call.server.state.get("tickets").getAsJsonObject().get("types"));
            answer.add("consumeTicketList", NewsHandlers.page(sorted, call.number("page", 1), call.number("rows", 10)));
            return answer;
        });
        server.on("/consume/getconsumeticketdetail.do", call -> ticket(call, call.number("consumeTicketId", 0)));
        server.on("/consume/createorder.do", call -> {
            JsonObject member = call.member();
            JsonObject t = ticket(call, call.number("consumeTicketId", 0));
            if (t.get("stockSize").getAsInt() <= 0) {
                throw new BackendServer.Refusal("已售完");
            }
            int price = t.get("amount").getAsInt();
            JsonArray orders = call.server.state.list("ticketOrders");
            String id = "C" + (orders.size() + 2001);
            JsonObject order = new JsonObject();
            order.addProperty("localOrderId", id);
            order.addProperty("memberId", member.get("memberId").getAsLong());
            order.add("consumeTicketId", t.get("consumeTicketId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("localOrderId", id);
            if (member.get("localBalance").getAsInt() >= price) {
                member.addProperty("localBalance", member.get("localBalance").getAsInt() - price);
                t.addProperty("stockSize", t.get("stockSize").getAsInt() - 1);
                t.addProperty("buyCount", t.get("buyCount").getAsInt() + 1);
                order.addProperty("status", CrowdHandlers.PAID);
                JsonObject mine = t.deepCopy();
                mine.addProperty("memberId", member.get("memberId").getAsLong());
                mine.addProperty("status", 0);
                mine.addProperty("statusName", "未使用");
                mine.addProperty("qrCode", id + "-" + t.get("consumeTicketId").getAsString());
                call.server.state.list("myTickets").add(mine);
                answer.addProperty("hasThird", false);
            } else {
                order.addProperty("status", CrowdHandlers.UNPAID);
                answer.addProperty("hasThird", true);
                JsonObject third = new JsonObject();
                third.addProperty("alipayStr", "out_trade_no=\"" + id + "\"&total_fee=\"" + price / 100.0 + "\"");
                answer.add("thirdInfo", third);
            }
            orders.add(order);
            return answer;
        });
        server.on("/consume/queryorderstatus.do", call -> CrowdHandlers.orderStatus(call, "ticketOrders"));
        server.on("/consume/getmemberconsumeticketlist.do", call -> {
            JsonObject member = call.member();
            JsonArray list = new JsonArray();
            for (JsonElement e : call.server.state.list("myTickets")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("memberId").getAsLong() == member.get("memberId").getAsLong()
                        && (call.number("status", 0) == 3 || t.get("status").getAsLong() == call.number("status", 0))) {
                    list.add(t);
                }
            }
            return NewsHandlers.page(list, call.number("page", 1), call.number("rows", 10));
        });
    }

    private static JsonArray tickets(Call call) {
        return call.server.state.get("tickets").getAsJsonObject().getAsJsonArray("tickets");
    }

    private static JsonObject ticket(Call call, long id) {
        for (JsonElement e : tickets(call)) {
            if (e.getAsJsonObject().get("consumeTicketId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refusal("没有这张券");
    }
}
