/*
 * Dialog built through the nested Builder, which collects a title, a message, up to two labelled
 * buttons with listeners, and a cancelable flag. create inflates dialog_custom without a title
 * bar, hides the title when it is null and hides any button whose text is null. show calls create
 * and then shows the result.
 */
package net.zalneno.debugcode.frame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.zalneno.debugcode.frame.R;

/**
 * 标题、内容和一到两个按钮的提示框; 点按钮先回调监听, 再关闭
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Cancelable by default, so back presses and outside touches close the dialog unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView. Requesting a window feature after content is added
            // throws AndroidRuntimeException.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);
            dialog.setCancelable(cancelable);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            // A null title hides the view, so a dialog with only a message shows no empty header.
            dialog.findViewById(R.id.dialog_title).setVisibility(title == null ? View.GONE : View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            // Each button is bound with its matching DialogInterface constant, so a shared
            // listener can tell positive from negative by which.
            bind(dialog, (Button) dialog.findViewById(R.id.dialog_positive), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (Button) dialog.findViewById(R.id.dialog_negative), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * Creates a new dialog on every call, so calling show twice shows two dialogs.
         */
        public CustomDialog show() {
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private void bind(final CustomDialog dialog, Button button, String text,
                          final DialogInterface.OnClickListener listener, final int which) {
            // A null label hides the button, so a Builder with no buttons set produces a dialog
            // with no buttons.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed, and the button then just closes the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // The dialog is dismissed after the listener returns, so the listener still
                    // sees it showing.
                    dialog.dismiss();
                }
            });
        }
    }
}
