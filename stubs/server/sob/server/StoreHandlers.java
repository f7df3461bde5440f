/*
 * The backend stand-in's store calls: the store categories, the stores of a city and area (0 for all
 * its areas), filtered by category and a search word, a store's page, its comments and adding one,
 * and paying a store's points from its QR code.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class StoreHandlers {
    static void register(BackendServer server) {
        server.on("/store/getall.do", call -> {
            long city = call.number("city", 0);
            long area = call.number("area", 0);
            long cate = call.number("cateFirst", 0);
            long second = call.number("cateSecond", 0);
            String word = call.text("stringname");
            JsonArray list = new JsonArray();
            for (JsonElement e : call.server.state.list("stores")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("city").getAsLong() == city && (area == 0 || s.get("area").getAsLong() == area)
                        && (cate == 0 || s.get("cateFirst").getAsLong() == cate)
                        && (second == 0 || s.get("cateSecond").getAsLong() == second)
                        && (word == null || word.isEmpty() || s.get("name").getAsString().contains(word))) {
                    list.add(s);
                }
            }
            return NewsHandlers.page(list, call.number("page", 1), call.number("limit", 10));
        });
        server.on("/store/getcate.do", call -> call.server.state.get("storeCates"));
        server.on("/store/getmode.do", call -> {
            JsonArray one = new JsonArray();
            one.add(store(call, call.number("id", 0)));
            return one;
        });
        server.on("/store/getshopstorecomment.do", call -> {
            long id = call.number("storeid", 0);
            JsonArray list = new JsonArray();
            JsonArray all = call.server.state.list("storeComments");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("STOREID").getAsLong() == id) {
                    list.add(all.get(i));
                }
            }
            return NewsHandlers.page(list, call.number("page", 1), call.number("limit", 10));
        });
        server.on("/store/addshopstorecomment.do", call -> {
            JsonObject member = call.member();
            JsonObject store = store(call, call.number("storeid", 0));
            String content = call.text("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Refusal("评论不能为空");
            }
            JsonObject c = new JsonObject();
            c.add("STOREID", store.get("storeid"));
            c.add("YHZH", member.get("mobilePhone"));
            c.add("NC", member.get("nickName"));
            c.addProperty("CONTENT", content);
            c.addProperty("VALL", call.number("vall", 5));
            c.addProperty("ADDTIME", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            c.add("STORENAME", store.get("name"));
            call.server.state.list("storeComments").add(c);
            store.addProperty("commentnum", store.get("commentnum").getAsInt() + 1);
            return new BackendServer.Done("评论成功");
        });
        server.on("/store/scanstoretwocode.do", call -> {
            JsonObject member = call.member();
            JsonObject store = store(call, call.number("sellid", 0));
            int score = (int) Math.round(call.params.get("money").getAsDouble());
            if (member.get("scoreBalance").getAsInt() < score) {
                throw new BackendServer.Refusal("积分不足");
            }
            member.addProperty("scoreBalance", member.get("scoreBalance").getAsInt() - score);
            return new BackendServer.Done("已向" + store.get("name").getAsString() + "支付" + score + "积分");
        });
    }

    private static JsonObject store(Call call, long id) {
        for (JsonElement e : call.server.state.list("stores")) {
            if (e.getAsJsonObject().get("storeid").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Refusal("没有这个商家");
    }
}
