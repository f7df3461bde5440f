/*
 * Screen for confirming an exchange, laid out from activity_commitpay. init reads the "sellid" and
 * "money" string extras from the launching intent and shows the amount in a read-only field. The
 * save handler submits them through SobAPI.storePay and shows the server's success or failure
 * message in a MessageBar.
 */
package net.zalneno.debugcode.frame.capture;

import android.view.View;
import android.widget.EditText;

import java.util.Map;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 兑换页面
 */
public class CommitPayUI extends RootActivity {

    /**
     * Read-only field that shows the incoming amount, never edited by the user.
     */
    private EditText cashout_money;
    /**
     * Both values are parsed once in init and reused unchanged by save.
     */
    private int sellid;
    private double money;

    @Override
    protected int getContentResId() {
        return R.layout.activity_commitpay;
    }

    @Override
    protected void init() {

        // Integer.parseInt throws NumberFormatException if the "sellid" extra is missing or not an
        // integer, which ends init before the view is bound.
        sellid = Integer.parseInt(getIntent().getStringExtra("sellid"));
        // The amount must arrive as a string extra, e.g. "12.5", which is parsed to 12.5.
        money = Double.parseDouble(getIntent().getExtras().getString("money"));


        cashout_money = (EditText) findViewById(R.id.cashout_money);
        //显示传入的积分
        cashout_money.setText(money+"\u5206");
        //积分不可修改
        cashout_money.setEnabled(false);
    }

    /**
     * 提交兑换
     */
    public void save (View view){
        // The request sends the parsed money field, not this text, so the field's content only
        // decides whether to submit.
        String jifen = cashout_money.getText().toString().trim();
        if("".equals(jifen)){
            new MessageBar(this).show("\u79ef\u5206\u4e0d\u80fd\u4e3a\u7a7a!");
        }else{
            //调用提交兑换接口
            SobAPI.storePay(sellid, money, new MapResultCallback() {
                // Left empty; the user gets feedback only from the tip message passed to
                // backSuccess or backFailure.
                @Override
                public void reqBackSuccess(Map<String, Object> resultEntity) {
                }

                @Override
                public void backSuccess(String tipMsg) {
                    new MessageBar(CommitPayUI.this).show(tipMsg);
                }

                @Override
                public void backFailure(String tipMsg) {
                    new MessageBar(CommitPayUI.this).show(tipMsg);
                }
            });

        }

    }


}
