/*
 * A dialog for choosing a bet count for the LotteryActivity that created it. The up and down
 * buttons step the number in betCountEdit. Confirm passes the text to setBetCount and closes the
 * dialog, but only when the text is a non-empty number with no leading zero; otherwise it stays
 * open. Cancel just dismisses. The constructor casts its context, so the dialog must be built with
 * a LotteryActivity.
 */
package net.zalneno.debugcode.frame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.home.luckydraw.LotteryActivity;

public class InputBuyRedPackageDialog extends Dialog implements View.OnClickListener {

    private LotteryActivity lotteryActivity;

    public InputBuyRedPackageDialog(Context context) {
        super(context);
        // Throws ClassCastException if the context is not a LotteryActivity.
        lotteryActivity = ((LotteryActivity) context);
    }

    private EditText betCountEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_input_red_buy);
        findViewById(R.id.down).setOnClickListener(this);
        findViewById(R.id.up).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);
        findViewById(R.id.comfim).setOnClickListener(this);

        betCountEdit = (EditText) findViewById(R.id.betCountEdit);
        // Focusing the field selects its text, so typing replaces the count rather than appending
        // to it.
        betCountEdit.setSelectAllOnFocus(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
            case R.id.comfim:
                action(v);
                break;
            case R.id.up:
            case R.id.down:
                addRedPackage(v);
                break;
        }
    }

    public void addRedPackage(View view) {
        // Empty text is treated as 1 before parsing. Example: empty, then up gives "1" and then
        // "2".
        if (betCountEdit.getText().toString().trim().equals("")) {
            betCountEdit.setText(String.valueOf(1));
        }
        int buyCount = Integer.parseInt(betCountEdit.getText().toString());
        if (view.getId() == R.id.up) {
            betCountEdit.setText(String.valueOf(++buyCount));
        } else {
            // Down stops at 1: 3 becomes 2, while 1 stays 1.
            betCountEdit.setText(String.valueOf((buyCount - 1) < 1 ? 1 : --buyCount));
        }
    }

    public void action(View view) {
        if (view.getId() == R.id.cancle) {
            dismiss();
        } else {
            String countString = betCountEdit.getText().toString().trim();
            // Rejects "", "0" and padded values such as "05"; a rejected value leaves the dialog
            // open with no message.
            if (!countString.equals("") && !countString .equals("0") && !countString.startsWith("0")) {
                lotteryActivity.setBetCount(countString);
                dismiss();
            }
        }
    }
}
