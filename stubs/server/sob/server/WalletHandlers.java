/*
 * The backend stand-in's member summary, avatar upload, feedback and wallet calls: the local
 * balance with the last withdrawal, withdrawing (the login password checked, the amount within the
 * balance) which makes a withdrawal record and a balance line, and the paged records and lines.
 */
package sob.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class WalletHandlers {
    static void register(BackendServer server) {
        server.on("/member/memberbase.do", call -> AccountHandlers.visible(call.member()));
        server.on("/member/modifyheadimg.do", call -> {
            call.member().addProperty("headImg", call.text("headImg"));
            return new BackendServer.Done("头像已修改");
        });
        server.on("/imgmgr/upload.do", call -> {
            JsonArray uploads = call.server.state.list("uploads");
            uploads.add(call.uploadSize);
            return "{base}/img/upload" + uploads.size() + ".png";
        });
        server.on("/member/addfeedback.do", call -> {
            call.member();
            String msg = call.text("msg");
            if (msg == null || msg.trim().isEmpty()) {
                throw new BackendServer.Refusal("内容不能为空");
            }
            call.server.state.list("feedback").add(msg);
            return new BackendServer.Done("感谢您的建议");
        });
        server.on("/grabprofit/getlocalbalance.do", call -> {
            JsonObject member = call.member();
            JsonObject answer = new JsonObject();
            answer.add("localBalance", member.get("localBalance"));
            JsonObject last = null;
            for (JsonElement e : mine(call, "cashNotes", member)) {
                last = e.getAsJsonObject();
            }
            answer.add("drawCashEntity", last);
            return answer;
        });
        server.on("/member/drawcash.do", call -> {
            JsonObject member = call.member();
            long amount = call.number("amount", 0);
            if (!member.get("pwd").getAsString().equals(call.text("loginPwd"))) {
                throw new BackendServer.Refusal("密码错误");
            }
            if (amount <= 0 || amount > member.get("localBalance").getAsLong()) {
                throw new BackendServer.Refusal("余额不足");
            }
            member.addProperty("localBalance", member.get("localBalance").getAsLong() - amount);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Calendar expected = Calendar.getInstance();
            expected.add(Calendar.DATE, 3);
            JsonObject note = new JsonObject();
            note.addProperty("memberId", member.get("memberId").getAsString());
            note.addProperty("memberDrawCashId", String.valueOf(call.server.state.list("cashNotes").size() + 1));
            note.addProperty("tradeNo", "T" + System.currentTimeMillis());
            note.addProperty("accountNo", call.text("accountNo"));
            note.addProperty("amount", amount);
            note.addProperty("status", 0);
            note.addProperty("drawCashWay", 1);
            note.addProperty("createTime", now);
            note.addProperty("expectedDate", new SimpleDateFormat("yyyy-MM-dd").format(expected.getTime()));
            note.addProperty("isDrawed", 0);
            call.server.state.list("cashNotes").add(note);
            JsonObject line = new JsonObject();
            line.addProperty("memberId", member.get("memberId").getAsString());
            line.addProperty("title", "提现到支付宝");
            line.addProperty("amount", -amount);
            line.addProperty("createTime", now);
            call.server.state.list("balanceLines").add(line);
            return note;
        });
        server.on("/member/darwcashlist.do", call -> NewsHandlers.page(
                newestFirst(mine(call, "cashNotes", call.member())), call.number("page", 1), call.number("rows", 10)));
        server.on("/grabprofit/getlocalbalancedetail.do", call -> NewsHandlers.page(
                newestFirst(mine(call, "balanceLines", call.member())), call.number("page", 1), call.number("rows", 10)));
    }

    private static JsonArray mine(Call call, String table, JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.server.state.list(table)) {
            if (e.getAsJsonObject().get("memberId").getAsString().equals(member.get("memberId").getAsString())) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            out.add(list.get(i));
        }
        return out;
    }
}
