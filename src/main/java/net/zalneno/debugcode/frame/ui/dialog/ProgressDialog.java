/*
 * Static helpers that build an indeterminate MaterialDialog progress dialog with fixed text and
 * show it at once. They return it so the caller can dismiss it later.
 */
package net.zalneno.debugcode.frame.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

public class ProgressDialog {
    public static MaterialDialog show(Context context,boolean cancelable){
        return show(context,cancelable,null);
    }

    /**
     * progress(true, 0) makes the indicator indeterminate; cancelable decides whether the user can
     * cancel it, and cancelListener, which may be null, runs when it is cancelled.
     */
    public static MaterialDialog show(Context context,boolean cancelable,DialogInterface.OnCancelListener cancelListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content("搜巴安卓君\n玩命加载中")
                .progress(true, 0)
                .cancelable(cancelable)
                .cancelListener(cancelListener)
                .build();
        dialog.show();
        return dialog;
    }
}
