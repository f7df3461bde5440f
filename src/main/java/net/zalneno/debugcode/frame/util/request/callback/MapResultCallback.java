/*
 * Turns OkHttp replies into calls on main-thread hooks, for JSON replies shaped as a
 * SobResultEntity whose data is a string-keyed map. onFailure and onResponse run on OkHttp's
 * thread. Each turns its outcome into a message code plus payload and posts it to a Handler bound
 * to the main looper. The Handler's handleMessage then calls the subclass hooks. Code 1 with data
 * goes to reqBackSuccess, and code 1 without data goes to backSuccess. Code 9999 clears the saved
 * token and opens the login screen. Failures go to backFailure with a text.
 */
package net.zalneno.debugcode.frame.util.request.callback;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.LoginActivity;

public abstract class MapResultCallback implements Callback {
    /**
     * Holds the failure text that onFailure picks just before posting it as the message payload.
     */
    private String tipMsg;
    /**
     * These are the message what values shared by the posting methods and CallBackHandler; SUCCESS
     * and NEED_LOGIN equal the server codes 1 and 9999 they are posted for.
     */
    private static final int SUCCESS = 1; // 成功
    private static final int SUCCESS_TIPS = 2;
    // 失败
    private static final int FAILURE = 0;
    // 需要登陆，跳转到登陆界面
    private static final int NEED_LOGIN = 9999;

    /**
     * Bound to the main looper when the callback is built, so every hook runs on the main thread
     * whatever thread OkHttp reports on.
     */
    private CallBackHandler handler = new CallBackHandler(Looper.getMainLooper());

    @Override
    public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        // A timeout maps to its own text, and connect failures are split by message substring (for
        // example "failed to connect to" gives the server-failure text). Any other IOException
        // gets the generic weak-network text.
        if (e instanceof SocketTimeoutException) {
            tipMsg = "链接超时";
        } else if (e instanceof ConnectException) {
            if (e.getMessage().contains("Network is unreachable")) {
                tipMsg = "无网络";
            } else if (e.getMessage().contains("failed to connect to")) {
                tipMsg = "链接服务器失败";
            } else {
                tipMsg = "网络不给力啊";
            }
        } else {
            tipMsg = "网络不给力啊";
        }
        handler.obtainMessage(FAILURE, tipMsg).sendToTarget();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Response response) throws IOException {
        // Only 2xx statuses are parsed; any other status posts its number as the text, e.g. 500
        // posts "500".
        if (response.isSuccessful()) {
            try {
                // string() reads and consumes the whole body, which is then logged at error level.
                String resultString = response.body().string();
                Log.e("ResultCallBack", resultString);
                Gson gson = new Gson();
                // The TypeToken keeps the full generic type so Gson fills data as a map with
                // Object values, where JSON numbers arrive as Double.
                SobResultEntity<Map<String, Object>> resultEntity = gson.fromJson(resultString,
                        new TypeToken<SobResultEntity<Map<String, Object>>>() {
                        }.getType());
                // An empty body makes fromJson return null, so getCode throws and the catch posts
                // the data-error text, as malformed JSON does.
                int code = resultEntity.getCode();
                if (code == 1) {
                    final Map<String, Object> result = resultEntity.getData();
                    if (result != null) {
                        // The literal 1 equals SUCCESS, so this reaches reqBackSuccess; a code-1
                        // reply without data goes to backSuccess with the server msg instead.
                        handler.obtainMessage(1, result).sendToTarget();
                    } else {
                        handler.obtainMessage(SUCCESS_TIPS, resultEntity.getMsg()).sendToTarget();
                    }
                } else if (code == NEED_LOGIN) {
                    handler.obtainMessage(NEED_LOGIN, resultEntity.getMsg()).sendToTarget();
                } else {
                    handler.obtainMessage(FAILURE, resultEntity.getMsg()).sendToTarget();
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.obtainMessage(FAILURE, "数据异常").sendToTarget();
            }
        } else {
            handler.obtainMessage(FAILURE, String.valueOf(response.code())).sendToTarget();
            // The body is not read on this branch, so it is closed here to release the connection.
            response.body().close();
        }
    }

    /**
     * 成功回调
     */
    public abstract void reqBackSuccess(Map<String, Object> map);

    /**
     * Optional hook for code-1 replies that carry no data; it receives the server msg.
     */
    public void backSuccess(String tip) {
    }

    /**
     * 失败回调
     */
    public void backFailure(String tip) {
    }

    private class CallBackHandler extends Handler {
        public CallBackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS) {
                // The cast relies on onResponse posting SUCCESS only with the parsed non-null map.
                reqBackSuccess((Map<String, Object>) msg.obj);
            } else if (msg.what == NEED_LOGIN) {
                // Login expiry first reports the server msg through backFailure. It then clears
                // and persists the stored access token and starts LoginActivity from the
                // application context, which needs FLAG_ACTIVITY_NEW_TASK.
                backFailure(String.valueOf(msg.obj));
                SobUser user = FrameApplication.getUser_2();
                user.setAccessToken(null);
                user.saveUser();
                FrameApplication.getInstance().startActivity(
                        new Intent(FrameApplication.getInstance(), LoginActivity.class).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK).setAction("result"));
            } else if (msg.what == SUCCESS_TIPS) {
                backSuccess(String.valueOf(msg.obj));
            } else {
                backFailure(String.valueOf(msg.obj));
            }
        }

    }
}
