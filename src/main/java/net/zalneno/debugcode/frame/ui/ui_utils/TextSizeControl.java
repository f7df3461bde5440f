/*
 * Attaches a watcher to an edit text that shows, in an optional view, how many characters remain
 * of a limit or that the limit is exceeded.
 */
package net.zalneno.debugcode.frame.ui.ui_utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class TextSizeControl {
    public static void addTextSizeControl(final EditText editText, final TextView residueView, final int wordCount) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Counts characters by length and never blocks input: with a limit of 10, 7
                // characters shows 3 remaining, while 12 gives -2 and shows the over-limit
                // message.
                if ((wordCount - charSequence.length()) < 0) {
                    if (residueView != null) {
                        residueView.setText("字数已超出" + wordCount);
                    }
                } else {
                    if (residueView != null) {
                        residueView.setText("还可输入  " + (wordCount - charSequence.length()) + "  字");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
