/*
 * Builds a loading dialog with no title, a transparent background and no dimming behind it, which
 * touches outside it cannot dismiss, and keeps the ProgressWheel from its layout.
 */
package net.zalneno.debugcode.frame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import net.zalneno.debugcode.frame.R;

public class LoadingDialog extends Dialog{

    private ProgressWheel progressWheel;

    public LoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A flags value of 0 with FLAG_DIM_BEHIND as the mask clears the dim flag.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.loading_check_dialog_layout);
        progressWheel = (ProgressWheel) findViewById(R.id.progress);
    }
}
