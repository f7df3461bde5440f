/*
 * The backend stand-in's home-tab calls: the area of a position (the nearest city in regions.json),
 * the member's position, collecting an ad's points once a day, and the ad list.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

class HomeHandlers {
    /** The list an item of a collectScore mark comes from. */
    static String listOfMark(long mark) {
        return mark == 3 ? "images" : mark == 1 ? "ads" : mark == 2 ? "news" : mark == 7 ? "brands" : "images";
    }

    /** The points a collect gives: a brand ad (mark 7) the points it offers, others their score or 10. */
    static int scoreOf(long mark, JsonObject item) {
        return mark == 7 ? item.get("onceJf").getAsInt() : item.has("score") ? item.get("score").getAsInt() : 10;
    }

    /** The "collected" state's key of a member's collect of an item today: memberId/mark/id/date. */
    static String collectedToday(JsonObject member, long mark, long id) {
        return member.get("memberId").getAsString() + "/" + mark + "/" + id + "/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static void register(BackendServer server) {
        server.on("/updemap/findarea.do", HomeHandlers::area);
        server.on("/updemap/updemap.do", call -> {
            JsonObject member = call.member();
            member.addProperty("longitude", call.params.get("longitude").getAsDouble());
            member.addProperty("latitude", call.params.get("latitude").getAsDouble());
            JsonObject area = area(call);
            member.addProperty("cityId", area.get("SHIEMAP").getAsInt());
            member.addProperty("areaId", area.get("QUEMAP").getAsInt());
            return area;
        });
        server.on("/userscore/execute.do", call -> {
            JsonObject member = call.member();
            long mark = call.number("mark", 0);
            long id = call.number("idVal", 0);
            JsonObject item = find(call.server.state.list(listOfMark(mark)), id, "没有这个广告");
            String key = collectedToday(member, mark, id);
            JsonArray collected = call.server.state.list("collected");
            if (collected.contains(new JsonPrimitive(key))) {
                throw new BackendServer.Refusal("今天已经领取过了");
            }
            collected.add(key);
            int score = scoreOf(mark, item);
            member.addProperty("scoreBalance", member.get("scoreBalance").getAsInt() + score);
            return new BackendServer.Done("领取成功，获得" + score + "积分");
        });
        server.on("/ad/list.do", call -> {
            JsonObject answer = new JsonObject();
            answer.add("list", call.server.state.list("ads"));
            return answer;
        });
    }

    /** The item of a list whose id field (adId, adid, id …) is the given id. */
    static JsonObject find(JsonArray list, long id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            for (String field : new String[]{"adId", "adid", "brandId", "newsContentId", "activityInfoId", "happyGrabId", "id"}) {
                if (o.has(field) && o.get(field).getAsLong() == id) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The row of the given id, or the call refused with the given message. */
    static JsonObject find(JsonArray list, long id, String missing) {
        JsonObject o = find(list, id);
        if (o == null) {
            throw new BackendServer.Refusal(missing);
        }
        return o;
    }

    /** The name of the city of the member's last uploaded position, or "" before any. */
    static String cityName(BackendServer server, JsonObject member) {
        if (!member.has("cityId")) {
            return "";
        }
        for (JsonElement e : server.state.list("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("SHIEMAP").getAsInt() == member.get("cityId").getAsInt()) {
                return r.get("SHIEMAPNAME").getAsString();
            }
        }
        return "";
    }

    private static JsonObject area(Call call) {
        double lat = call.params.get("latitude").getAsDouble();
        double lng = call.params.get("longitude").getAsDouble();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : call.server.state.list("regions")) {
            JsonObject r = e.getAsJsonObject();
            double d = Math.pow(r.get("latitude").getAsDouble() - lat, 2) + Math.pow(r.get("longitude").getAsDouble() - lng, 2);
            if (d < best) {
                best = d;
                nearest = r;
            }
        }
        return nearest;
    }
}
