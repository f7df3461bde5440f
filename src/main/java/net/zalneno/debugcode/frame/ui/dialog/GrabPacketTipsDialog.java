/*
 * A non-cancelable tips dialog with a transparent window background. Its one button dismisses the
 * dialog and then calls the listener given to the constructor.
 */
package net.zalneno.debugcode.frame.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import net.zalneno.debugcode.frame.R;

public class GrabPacketTipsDialog extends AlertDialog {

    private DialogClickListenner listenner;

    public GrabPacketTipsDialog(Context context, int theme, DialogClickListenner listenner) {
        super(context, theme);
        this.listenner = listenner;
        // The back key and outside taps don't close it, so the i_known button is the user's way
        // out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grab_packet_tips);

        // Clears the default window background so only the layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.i_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener runs.
                dismiss();
                listenner.onClick(v);
            }
        });
    }

    public interface DialogClickListenner {
        void onClick(View v);
    }
}
