/*
 * The backend stand-in's calls on the logged-in member's own information, with the extension
 * fields (sex, age, job, income, interests) chosen from the choices in data/extTypes.json.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MemberHandlers {
    static void register(BackendServer server) {
        change(server, "/member/modifynickname.do", "nickName", "昵称");
        change(server, "/member/modifyname.do", "realName", "真实姓名");
        change(server, "/member/modifyalipay.do", "alipayAccountNo", "支付宝账号");
        server.on("/member/modifypwd.do", call -> {
            JsonObject member = call.member();
            if (!member.get("pwd").getAsString().equals(call.text("oldPwd"))) {
                throw new BackendServer.Refusal("原密码错误");
            }
            member.addProperty("pwd", call.text("newPwd"));
            return new BackendServer.Done("密码已修改");
        });
        server.on("/member/allext.do", call -> call.server.state.list("extTypes"));
        server.on("/member/memberext.do", call -> {
            JsonObject member = call.member();
            JsonObject ext = member.has("ext") ? member.getAsJsonObject("ext").deepCopy() : new JsonObject();
            ext.add("memberId", member.get("memberId"));
            return ext;
        });
        server.on("/member/updatememberext.do", call -> {
            JsonObject member = call.member();
            JsonObject ext = new JsonObject();
            for (String field : new String[]{"sexId", "ageId", "metiersId", "revenueId"}) {
                ext.addProperty(field, call.number(field, 0));
            }
            JsonArray avocations = new JsonArray();
            for (String id : call.text("avocationIds").split(",")) {
                for (JsonElement e : call.server.state.list("extTypes")) {
                    if (e.getAsJsonObject().get("DICTIONARYID").getAsString().equals(id)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", Integer.parseInt(id));
                        item.add("val", e.getAsJsonObject().get("VALUE"));
                        avocations.add(item);
                    }
                }
            }
            ext.add("avocations", avocations);
            member.add("ext", ext);
            return new BackendServer.Done("资料已保存");
        });
    }

    private static void change(BackendServer server, String path, final String field, final String label) {
        server.on(path, call -> {
            JsonObject member = call.member();
            String value = call.text(field);
            if (value == null || value.trim().isEmpty()) {
                throw new BackendServer.Refusal(label + "不能为空");
            }
            member.addProperty(field, value.trim());
            return new BackendServer.Done(label + "已修改");
        });
    }
}
