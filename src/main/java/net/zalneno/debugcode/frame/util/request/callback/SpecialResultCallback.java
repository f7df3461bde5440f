/*
 * Generic result callback that tells backFailure whether a failure came from the client or the
 * server. Errors are wrapped in ErrMsg with a text and a code. Network exceptions and non-2xx
 * statuses post LOCAL_FAILURE with code 0. Server error replies and unparsable bodies post
 * SERVER_FAILURE with the server's code or 3509. The main-looper handler turns the what value into
 * backFailure's localError flag. Success dispatch matches the other callbacks, but login expiry
 * shows a toast instead of calling backFailure, then clears the token and opens the login screen.
 */
package net.zalneno.debugcode.frame.util.request.callback;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.LoginActivity;

public abstract class SpecialResultCallback<K, T extends SobResultEntity<K>> implements Callback {
    private String tipMsg;
    private static final int SUCCESS = 1; // 成功
    public static final int SUCCESS_TIPS = 2;
    // 失败
    private static final int LOCAL_FAILURE = 0;
    /**
     * SERVER_FAILURE has its own what value so handleMessage can pass localError=false.
     * LOCAL_FAILURE also serves as the code 0 stored in local ErrMsg objects.
     */
    private static final int SERVER_FAILURE = 3;    //服务器返回错误
    // 需要登陆，跳转到登陆界面
    private static final int NEED_LOGIN = 9999;

    private Type type;

    /**
     * Bound to the main looper, so every hook runs on the main thread.
     */
    private CallBackHandler handler = new CallBackHandler(Looper.getMainLooper());

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        // A timeout gets its own text, connect failures are split by message substring, and any
        // other IOException gets the generic weak-network text.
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
        // The ErrMsg code equals LOCAL_FAILURE, so a network failure reaches backFailure(text,
        // true, 0).
        handler.obtainMessage(LOCAL_FAILURE, new ErrMsg(tipMsg, LOCAL_FAILURE)).sendToTarget();
    }

    @Override
    public void onResponse(Response response) throws IOException {

        // Index 1 is T; the concrete class must extend SpecialResultCallback directly with real
        // type arguments, or the cast throws outside the try.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        if (response.isSuccessful()) {
            K result;
            try {
                String resultString = response.body().string();
                Log.e("ResultCallBack", resultString);
                Gson gson = new Gson();
                T resultEntity = gson.fromJson(resultString, type);
                int code = resultEntity.getCode();
                if (code == 1) {
                    result = resultEntity.getData();
                    // A code-1 reply with null data goes to backSuccess with the server msg
                    // instead of reqBackSuccess.
                    if (result != null) {
                        handler.obtainMessage(SUCCESS, result).sendToTarget();
                    } else {
                        handler.obtainMessage(SUCCESS_TIPS, resultEntity.getMsg()).sendToTarget();
                    }
                } else if (code == NEED_LOGIN) {
                    handler.obtainMessage(NEED_LOGIN, resultEntity.getMsg()).sendToTarget();
                } else {
                    // A server error reply keeps its own code, e.g. code 500 with msg "x" reaches
                    // backFailure("x", false, 500).
                    handler.obtainMessage(SERVER_FAILURE,
                            new ErrMsg(resultEntity.getMsg(),code))
                            .sendToTarget();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON and an empty body (fromJson returns null, so getCode throws) are
                // reported as server-side failures with the fixed code 3509.
                handler.obtainMessage(SERVER_FAILURE,
                        new ErrMsg("数据异常",3509))
                        .sendToTarget();
            }
        } else {
            // Non-2xx statuses count as local: the status number becomes the text, e.g. 404 gives
            // backFailure("404", true, 0).
            handler.obtainMessage(LOCAL_FAILURE,
                    new ErrMsg(String.valueOf(response.code()), LOCAL_FAILURE)).sendToTarget();
            // The body was not read on this branch, so it is closed to release the connection.
            response.body().close();
        }
    }

    /**
     * 成功回调
     */
    public abstract void reqBackSuccess(K map);

    /**
     * Optional hook for code-1 replies without data; it receives the server msg.
     */
    public void backSuccess(String tip) {
    }

    /**
     * 失败回调
     */
    public void backFailure(String tip, boolean localError, int code) {
    }

    private class CallBackHandler extends Handler {
        public CallBackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS) {
                // The cast relies on SUCCESS being posted only with a non-null K from getData.
                reqBackSuccess((K) msg.obj);
            } else if (msg.what == NEED_LOGIN) {
                // Login expiry never calls backFailure. The user sees a toast, the stored access
                // token is cleared and saved, and LoginActivity starts as a new task from the
                // application context.
                Toast.makeText(FrameApplication.getInstance(), "请先登陆", Toast.LENGTH_SHORT).show();
                SobUser user = FrameApplication.getUser_2();
                user.setAccessToken(null);
                user.saveUser();
                FrameApplication.getInstance().startActivity(
                        new Intent(FrameApplication.getInstance(), LoginActivity.class).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK).setAction("result"));
            } else if (msg.what == SUCCESS_TIPS) {
                backSuccess(String.valueOf(msg.obj));
            } else if (msg.what == SERVER_FAILURE) {
                // Both fields come from the same ErrMsg payload; SERVER_FAILURE sets localError to
                // false.
                backFailure(((ErrMsg) msg.obj).msg, false, ((ErrMsg) msg.obj).code);
            } else {
                // LOCAL_FAILURE and any other what value land here with localError true, so the
                // payload must be an ErrMsg.
                backFailure(((ErrMsg) msg.obj).msg, true, ((ErrMsg) msg.obj).code);
            }
        }

    }

    /**
     * Pairs a failure text with its code while the failure passes from the network thread to the
     * handler.
     */
    class ErrMsg {
        String msg;
        int code;

        ErrMsg(String msg, int code) {
            this.msg = msg;
            this.code = code;
        }
    }
}
