/*
 * The backend stand-in's brand-ad calls: the paged brand ads of a city (mapId), the view count and
 * the reactions. Whether the calling member has collected a brand ad's points today shows in gainNum.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class BrandHandlers {
    static void register(BackendServer server) {
        server.on("/ad/brand.do", call -> {
            JsonObject member = call.memberIfAny();
            JsonArray matching = new JsonArray();
            for (JsonElement e : call.server.state.list("brands")) {
                if (e.getAsJsonObject().get("mapId").getAsLong() == call.number("mapId", 0)) {
                    JsonObject brand = e.getAsJsonObject().deepCopy();
                    // the points the calling member has collected from it today (one collect a day)
                    boolean collected = member != null && call.server.state.list("collected").contains(
                            new JsonPrimitive(HomeHandlers.collectedToday(member, 7, brand.get("brandId").getAsLong())));
                    brand.addProperty("gainNum", collected ? 1 : 0);
                    matching.add(brand);
                }
            }
            return NewsHandlers.page(matching, call.number("page", 1), call.number("rows", 10));
        });
        server.on("/ad/brand/add/pv.do", call -> {
            count(call, "pvNum");
            return new BackendServer.Done("成功");
        });
        server.on("/ad/brand/add/data.do", call -> {
            String kind = call.text("kind");
            if (!"support".equals(kind) && !"shits".equals(kind)) {
                throw new BackendServer.Refusal("参数错误");
            }
            count(call, kind + "Num");
            return new BackendServer.Done("成功");
        });
    }

    private static void count(Call call, String field) {
        JsonObject brand = HomeHandlers.find(call.server.state.list("brands"), call.number("adId", 0), "没有这个广告");
        brand.addProperty(field, brand.get(field).getAsInt() + 1);
    }
}
