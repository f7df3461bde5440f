/*
 * Lets the user pick how many shares to buy in a small dialog with up and down buttons and a text
 * field. Confirming hands the count to the owning ConfirmPayActivity through setNeedPay and closes
 * the dialog. The field starts at the value given to the constructor, and the up and down steps
 * never take it below 1.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import net.zalneno.debugcode.frame.R;

public class InputBuyCrowdFundDialog extends Dialog implements View.OnClickListener {

    private ConfirmPayActivity activity;
    private EditText betCountEdit;

    private int nowNum = 1;

    public InputBuyCrowdFundDialog(Context context,int nowNum) {
        super(context);
        // The context must be a ConfirmPayActivity, or this cast throws; the chosen count is
        // written back to it.
        activity = (ConfirmPayActivity) context;
        this.nowNum = nowNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_crowdfunding);
        findViewById(R.id.down).setOnClickListener(this);
        findViewById(R.id.up).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);
        findViewById(R.id.comfim).setOnClickListener(this);
        betCountEdit = (EditText) findViewById(R.id.betCountEdit);
        betCountEdit.setText(nowNum+"");
        // Selecting all on focus lets a typed number replace the current one at once.
        betCountEdit.setSelectAllOnFocus(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up:
            case R.id.down:
                addRedPackage(v);
                break;
            case R.id.cancle:
            case R.id.comfim:
                action(v);
                break;
        }

    }

    public void addRedPackage(View view) {
        // An empty field is treated as 1 before stepping, so up from blank gives 2 and down gives
        // 1.
        if (betCountEdit.getText().toString().trim().equals("")) {
            betCountEdit.setText(String.valueOf(1));
        }
        int buyCount = Integer.parseInt(betCountEdit.getText().toString());
        if (view.getId() == R.id.up) {
            ++buyCount;
            betCountEdit.setText(String.valueOf(buyCount));
        } else {
            // Down stops at 1: from 1 it stays 1, from 5 it goes to 4.
            buyCount = buyCount - 1 < 1 ? 1 : buyCount - 1;
            betCountEdit.setText(String.valueOf(buyCount));
        }
    }

    public void action(View view) {
        if (view.getId() == R.id.cancle) {
            dismiss();
        } else {
            String countString = betCountEdit.getText().toString().trim();
            // A typed 0 is sent as 1; an empty field sends nothing and leaves the dialog open.
            countString = countString.equals("0")?"1":countString;
            if(!countString.equals("")){
                activity.setNeedPay(Integer.parseInt(countString));
                dismiss();
            }
        }
    }
}
