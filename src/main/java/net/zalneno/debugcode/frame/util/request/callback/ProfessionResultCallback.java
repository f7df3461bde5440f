/*
 * Generic result callback whose failures reach backFailure as a whole SobResultEntity instead of a
 * string. Client-side problems are wrapped in a new entity with code SYSTEM_ERROR (-555), no data
 * and a text. These are an IOException, a non-2xx status or an unparsable body. Server error
 * replies are passed on as parsed, with their own code. On login expiry the entity's code is
 * rewritten to SYSTEM_ERROR before backFailure, and then the token is cleared and the login screen
 * opened.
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

public abstract class ProfessionResultCallback<K,T extends SobResultEntity<K>> implements Callback{
    private String tipMsg;
    /**
     * SYSTEM_ERROR (-555) is the code put on entities built here for network, status and parse
     * failures, and on login-expiry replies. Any other code seen in backFailure came from the
     * server.
     */
    private static final int SUCCESS = 1; // 成功
    public static final int SUCCESS_TIPS = 2;
    // 失败
    private static final int FAILURE = 0;
    //系统错误
    public static final int SYSTEM_ERROR = -555;
    //需要登陆
    private static final int NEED_LOGIN = 9999;

    /**
     * Bound to the main looper, so every hook runs on the main thread.
     */
    private CallBackHandler handler = new CallBackHandler(Looper
            .getMainLooper());

    @Override
    public void onFailure(Request request, IOException e) {
        e.printStackTrace();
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
        // The raw entity carries code -555, null data and the mapped text, e.g. a
        // SocketTimeoutException yields (-555, null, "链接超时").
        SobResultEntity result = new SobResultEntity(SYSTEM_ERROR,null,tipMsg);
        handler.obtainMessage(FAILURE, result).sendToTarget();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Response response) throws IOException {
        // Index 1 is T; this works only when the concrete class extends ProfessionResultCallback
        // directly with real type arguments, since otherwise the cast throws outside the try.
        Type type = ((ParameterizedType) this.getClass()
                .getGenericSuperclass()).getActualTypeArguments()[1];
        if (response.isSuccessful()) {
            K result;
            try {
                String resultString = response.body().string();
                Log.e("ResultCallBack", resultString);
                Gson gson = new Gson();
                T resultEntity = gson.fromJson(resultString, type);
                int code = resultEntity.getCode();
                // Stored before branching, so getTipMsg returns the msg of the last parsed reply
                // whatever its code.
                tipMsg = resultEntity.getMsg();
                if (code == 1) {
                    result = resultEntity.getData();
                    // A code-1 reply with null data goes to backSuccess with the msg rather than
                    // to reqBackSuccess.
                    if (result != null) {
                        handler.obtainMessage(SUCCESS, result).sendToTarget();
                    } else {
                        handler.obtainMessage(SUCCESS_TIPS, resultEntity.getMsg())
                                .sendToTarget();
                    }
                } else if (code == NEED_LOGIN) {
                    // The parsed entity itself is posted so the handler can rewrite its code
                    // before handing it on.
                    handler.obtainMessage(NEED_LOGIN, resultEntity)
                            .sendToTarget();
                } else {
                    // Server error replies reach backFailure unchanged, with the server's code and
                    // msg.
                    handler.obtainMessage(FAILURE, resultEntity).sendToTarget();
                }
            } catch (Exception e) {
                // Malformed JSON and an empty body (fromJson returns null, so getCode throws)
                // become a -555 entity with the data-error text; no stack trace is printed here.
                SobResultEntity errorResult = new SobResultEntity(SYSTEM_ERROR,null,"数据异常");
                handler.obtainMessage(FAILURE, errorResult).sendToTarget();
            }
        } else {
            // A non-2xx status becomes a -555 entity whose msg is the status number, e.g. "404";
            // the unread body is then closed.
            SobResultEntity result = new SobResultEntity(SYSTEM_ERROR,null,String.valueOf(response.code()));
            handler.obtainMessage(FAILURE, result).sendToTarget();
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
    public void backFailure(SobResultEntity resultEntity) {
    }

    /**
     * Gives the text last written by onFailure or onResponse, meant to be read from inside a hook.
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
                reqBackSuccess((K)msg.obj);
            } else if (msg.what == NEED_LOGIN) {
                // The cast holds because NEED_LOGIN is posted only with the parsed entity. After
                // setCode, backFailure sees -555 here, not 9999.
                SobResultEntity result = (SobResultEntity) msg.obj;
                result.setCode(SYSTEM_ERROR);
                backFailure(result);
                // Clears and persists the access token, then opens LoginActivity from the
                // application context, which needs FLAG_ACTIVITY_NEW_TASK.
                SobUser user = FrameApplication.getUser_2();
                user.setAccessToken(null);
                user.saveUser();
                FrameApplication.getInstance().startActivity(
                        new Intent(FrameApplication
                                .getInstance(), LoginActivity.class).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK).setAction(
                                "result"));
            } else if (msg.what == SUCCESS_TIPS) {
                backSuccess(String.valueOf(msg.obj));
            } else if (msg.what == FAILURE) {
                // Only FAILURE reaches backFailure here; a message with any other what value is
                // not passed on.
                backFailure((SobResultEntity) msg.obj);
            }
        }

    }
}
