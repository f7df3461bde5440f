/*
 * The backend stand-in's member account calls: verification codes (the text-message gateway is not
 * rebuilt: the code is logged and kept per phone), register, find the password, log in.
 */
package sob.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Registers four handlers on the server that share the in-memory members list and the per-phone
 * smsCodes map, the map being read and written under a lock on the state. A code issued by the sms
 * call is removed by the first successful register or password reset, so each code works once.
 * Login issues a fresh access token, and register and login reply through visible, which keeps the
 * stored password out of the answer.
 */
class AccountHandlers {
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        server.on("/member/sms.do", call -> {
            String phone = call.text("mobilePhone");
            boolean known = member(call, phone) != null;
            if (call.number("codeType", 1) == 1 && known) {
                throw new BackendServer.Refusal("该手机号已注册");
            }
            if (call.number("codeType", 1) == 2 && !known) {
                throw new BackendServer.Refusal("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (call.server.state) {
                call.server.state.smsCodes.put(phone, code);
            }
            System.out.println("[sms] " + phone + " " + code);
            JsonObject answer = new JsonObject();
            answer.addProperty("encryptValidateCode", md5(code));
            return answer;
        });
        server.on("/member/reg.do", call -> {
            String phone = call.text("mobilePhone");
            checkCode(call, phone);
            if (member(call, phone) != null) {
                throw new BackendServer.Refusal("该手机号已注册");
            }
            JsonObject member = new JsonObject();
            member.addProperty("memberId", call.server.state.list("members").size() + 1);
            member.addProperty("mobilePhone", phone);
            member.addProperty("nickName", phone);
            member.addProperty("memberLevel", 1);
            member.addProperty("scoreBalance", 0);
            member.addProperty("localBalance", 0);
            member.addProperty("headImg", "{base}/img/head.png");
            member.addProperty("pwd", call.text("pwd"));
            member.addProperty("accessToken", UUID.randomUUID().toString());
            call.server.state.list("members").add(member);
            return visible(member);
        });
        server.on("/member/find.do", call -> {
            String phone = call.text("mobilePhone");
            checkCode(call, phone);
            JsonObject member = member(call, phone);
            if (member == null) {
                throw new BackendServer.Refusal("该手机号未注册");
            }
            member.addProperty("pwd", call.text("pwd"));
            return new BackendServer.Done("密码已重置");
        });
        server.on("/member/login.do", call -> {
            JsonObject member = member(call, call.text("accountNo"));
            if (member == null || !member.get("pwd").getAsString().equals(call.text("pwd"))) {
                throw new BackendServer.Refusal("账号或密码错误");
            }
            member.addProperty("accessToken", UUID.randomUUID().toString());
            return visible(member);
        });
    }

    static JsonObject member(Call call, String phone) {
        for (JsonElement e : call.server.state.list("members")) {
            if (e.getAsJsonObject().get("mobilePhone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member as the app sees it: everything but the password. */
    static JsonObject visible(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("pwd");
        return copy;
    }

    private static void checkCode(Call call, String phone) {
        String code;
        synchronized (call.server.state) {
            code = call.server.state.smsCodes.get(phone);
        }
        if (code == null || !code.equals(call.text("validateCode"))) {
            throw new BackendServer.Refusal("验证码错误");
        }
        synchronized (call.server.state) {
            call.server.state.smsCodes.remove(phone);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
