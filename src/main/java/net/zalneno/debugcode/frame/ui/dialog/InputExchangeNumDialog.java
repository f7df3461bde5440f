/*
 * Lets the user choose an exchange quantity between 1 and a remaining limit, then hands the chosen
 * value back to the ConfirmExchangeActivity that opened it. The constructor stores the starting
 * and maximum counts, and onCreate fills the edit box and the remaining-count label. onClick sends
 * the up and down buttons to addRedPackage, which steps the number within bounds. It sends cancel
 * and confirm to action, which clamps the typed value and calls setNeedPay before dismissing.
 * Between clicks, the current count lives only in the edit box text.
 */
package net.zalneno.debugcode.frame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.change.ConfirmExchangeActivity;

public class InputExchangeNumDialog extends Dialog implements View.OnClickListener {


    private TextView remainText;
    private EditText betCountEdit;
    /**
     * Upper bound for the count; both stepping and confirming clamp against it.
     */
    private int remainNum = 1;
    private int nowNum =1;
    private ConfirmExchangeActivity activity;


    public InputExchangeNumDialog(Context context, int nowNum , int remainNum) {
        super(context);
        // The cast means the dialog must be created with a ConfirmExchangeActivity as its Context;
        // any other Context makes the constructor throw ClassCastException.
        this.activity = (ConfirmExchangeActivity) context;
        this.remainNum = remainNum;
        this.nowNum = nowNum;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        this.setContentView(R.layout.dialog_input_exchange);

        this.findViewById(R.id.down).setOnClickListener(this);
        this.findViewById(R.id.up).setOnClickListener(this);
        this.findViewById(R.id.cancle).setOnClickListener(this);
        this.findViewById(R.id.comfim).setOnClickListener(this);
        this.betCountEdit = (EditText) this.findViewById(R.id.betCountEdit);
        // Preloads the starting count; with select-all-on-focus, typing replaces it instead of
        // appending digits to it.
        this.betCountEdit.setText("" + nowNum);
        this.betCountEdit.setSelectAllOnFocus(true);
        this.remainText = (TextView) this.findViewById(R.id.remain_num);
        this.remainText.setText(activity.getString(R.string.remain_mount,remainNum));

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up:
            case R.id.down:
                this.addRedPackage(view);
                break;
            case R.id.cancle:
            case R.id.comfim:
                this.action(view);
                break;
        }
    }

    /**
     * Reads the edit box, treating blank as 1, then moves one step and writes the result back. Up
     * stops at remainNum: with 5 remaining, 4 becomes 5 and 5 stays 5. Down stops at 1, so 1 stays
     * 1. Text that is not a whole number makes parseInt throw.
     */
    public void addRedPackage(View view){
        if(this.betCountEdit.getText().toString().trim().equals("")){
            this.betCountEdit.setText(String.valueOf(1));
        }

        int buyCount = Integer.parseInt(betCountEdit.getText().toString());
        if(view.getId()==  R.id.up){
            if((buyCount+1) > this.remainNum){
               buyCount = remainNum;
            }else {
                buyCount += 1;
            }
            betCountEdit.setText(String.valueOf(buyCount));

        }else{
            if((buyCount-1)<1){
              buyCount = 1;
            }else{
                buyCount -= 1;
            }

            betCountEdit.setText(String.valueOf(buyCount));
        }


    }


    /**
     * Cancel only dismisses. Confirm ignores a blank box and leaves the dialog open. Otherwise 0
     * is sent as 1 and anything above remainNum is sent as remainNum; for example, typing 9 with 5
     * remaining calls setNeedPay(5). Any other value is passed through as typed.
     */
    public void action(View view){
        if(view.getId()== R.id.cancle){
            this.dismiss();
        }else{
            String countString = betCountEdit.getText().toString().trim();
            if (countString.equals("")) {
                return;
            }
            int count = Integer.parseInt(countString);
            if (count == 0){
                countString = 1 + "";
            }
            if (count > remainNum){
                countString = remainNum + "";
            }
            if (!countString.equals("")) {
                activity.setNeedPay(Integer.parseInt(countString));
                this.dismiss();
            }
        }
    }




}
