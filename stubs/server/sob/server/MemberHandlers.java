/*
 * The backend stand-in's calls on the logged-in member's own information.
 */
package sob.server;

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
