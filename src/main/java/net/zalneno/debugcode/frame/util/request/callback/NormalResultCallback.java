/*
 * Uses the same main-thread dispatch as the map callback, but the reply type T is any
 * SobResultEntity whose data type K is fixed by the concrete subclass. onResponse reads T from the
 * subclass's generic declaration and parses the body with Gson. Code 1 with data goes to
 * reqBackSuccess, and code 1 without data goes to backSuccess. Code 9999 leads to the login flow,
 * and other codes or errors go to backFailure. The msg of each parsed reply is kept for getTipMsg.
 */
package net.zalneno.debugcode.frame.util.request.callback;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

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

public abstract class NormalResultCallback<K, T extends SobResultEntity<K>> implements Callback {
    /**
     * Holds the last text written: the network-error text from onFailure or the msg of the last
     * parsed reply.
     */
    private String tipMsg;
    private static final int SUCCESS = 1; // 成功
    public static final int SUCCESS_TIPS = 2;
    // 失败
    private static final int FAILURE = 0;
    // 需要登陆，跳转到登陆界面
    private static final int NEED_LOGIN = 9999;

    private Type type;

    /**
     * Bound to the main looper, so reqBackSuccess, backSuccess and backFailure run on the main
     * thread.
     */
    private CallBackHandler handler = new CallBackHandler(Looper.getMainLooper());

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        // A timeout gets its own text, and connect failures are split by message substring. Every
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
        handler.obtainMessage(FAILURE, tipMsg).sendToTarget();
    }

    @Override
    public void onResponse(Response response) throws IOException {

        // Argument index 1 is T, so the concrete class must extend NormalResultCallback directly
        // with real type arguments, e.g. new NormalResultCallback<String,
        // SobResultEntity<String>>() {...}. Otherwise the cast throws here, before the try, and
        // the exception leaves onResponse.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        if (response.isSuccessful()) {
            K result;
            try {
                String resultString = response.body().string();
                Log.e("ResultCallBack", resultString);
                Gson gson = new Gson();
                T resultEntity = gson.fromJson(resultString, type);
                int code = resultEntity.getCode();
                // Set before branching, so getTipMsg gives the server msg for success and failure
                // replies alike.
                tipMsg = resultEntity.getMsg();
                if (code == 1) {
                    result = resultEntity.getData();
                    // A code-1 reply with null data counts as a tip-only success, not a failure.
                    if (result != null) {
                        handler.obtainMessage(SUCCESS, result).sendToTarget();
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
                // Malformed JSON and an empty body (fromJson gives null, so getCode throws) both
                // end here with the fixed data-error text.
                handler.obtainMessage(FAILURE, "数据异常").sendToTarget();
            }
        } else {
            handler.obtainMessage(FAILURE, String.valueOf(response.code())).sendToTarget();
            // The unread body is closed to release the connection; the status number, e.g. "404",
            // is the failure text.
            response.body().close();
        }
    }

    /**
     * 成功回调
     */
    public abstract void reqBackSuccess(K map);

    public void backSuccess(String tip) {
    }

    /**
     * 失败回调
     */
    public void backFailure(String tip) {
    }

    /**
     * Returns whatever was last written, so read it from within a hook to get the text for that
     * reply.
     */
    public String getTipMsg() {
        return tipMsg;
    }

    private class CallBackHandler extends Handler {
        public CallBackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS) {
                // The unchecked cast relies on SUCCESS being posted only with a non-null K from
                // getData.
                reqBackSuccess((K) msg.obj);
            } else if (msg.what == NEED_LOGIN) {
                // The server msg goes to backFailure first. Then the token is cleared and saved,
                // and LoginActivity is started as a new task from the application context.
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
