/*
 * A dialog that shows a spinner while something is being submitted. OnOk or OnError then swaps the
 * spinner for a result text, and the dialog closes itself one second later. Both result calls go
 * through finish, which hides the progress view, shows the tip and posts a delayed close on the
 * message view. Only the success path then calls the finish listener, and it does so after the
 * dismissal.
 */
package net.zalneno.debugcode.frame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import net.zalneno.debugcode.frame.R;

/**
 * 提交时的加载框: 转圈, 成功或失败时显示结果, 1秒后关闭; 成功时通知结束监听
 */
public class LoadingCheckDialog extends Dialog {
    /**
     * Milliseconds the result text stays on screen before the dialog closes.
     */
    private static final long RESULT_SHOWN = 1000;
    private OnFinishListener finishListener;
    private final TextView message;

    public interface OnFinishListener {
        void onFinish();
    }

    public LoadingCheckDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        // The no-title feature must be requested before setContentView adds content, because the
        // platform throws if it is requested afterwards.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.loading_check_dialog_layout);
        message = (TextView) findViewById(R.id.message);
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void OnOk() {
        OnOk("成功", null);
    }

    public void OnOk(String tip, Activity activity) {
        finish(tip, true);
    }

    public void OnError(String tip, Activity activity) {
        finish(tip, false);
    }

    private void finish(String tip, final boolean ok) {
        findViewById(R.id.progress).setVisibility(View.GONE);
        message.setText(tip);
        message.setVisibility(View.VISIBLE);
        message.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog may already have been closed during the delay, so dismiss runs only
                // while it is still showing; on success the listener below runs either way.
                if (isShowing()) {
                    dismiss();
                }
                if (ok && finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }, RESULT_SHOWN);
    }
}
