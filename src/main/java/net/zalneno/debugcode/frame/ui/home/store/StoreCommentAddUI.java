/*
 * Screen for writing a store comment with a score from one to five and up to 100 characters of
 * text. init reads the store id and finds the text box and the five score views. commentXin, given
 * a clicked score view, highlights the views up to it and records the score in vall. send checks
 * the text and posts the store id, score and text through SobAPI.storeDiscuss. On success the
 * comment is rebuilt locally and returned to the caller with result code 1.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.StoreComment;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 门店评论添加
 */
public class StoreCommentAddUI extends RootActivity {

    private TextView titleText;

    /**
     * The five score views in order. In commentXin, every view up to the chosen one gets the
     * store_comment_score_down background and the rest get store_comment_score_up.
     */
    private TextView xin1, xin2, xin3, xin4, xin5;

    /**
     * Stays 5 until a score view is clicked, so a comment sent without touching the score is rated
     * five.
     */
    private int vall = 5;//分数，默认五星
    private EditText sendContent;//评论内容

    /**
     * Text of the last send attempt. It is kept in a field because success reads it later, from
     * the request callback.
     */
    private String context;
    /**
     * Store id from the intent. It is 0 when the extra is absent.
     */
    private int mId;

    @Override
    protected int getContentResId() {
        return R.layout.activity_store_comment_add;
    }

    @Override
    protected void init() {
        mId = getIntent().getIntExtra("mId", 0);//门店id

        sendContent = (EditText) findViewById(R.id.sendContent);
        xin1 = (TextView) findViewById(R.id.xin1);
        xin2 = (TextView) findViewById(R.id.xin2);
        xin3 = (TextView) findViewById(R.id.xin3);
        xin4 = (TextView) findViewById(R.id.xin4);
        xin5 = (TextView) findViewById(R.id.xin5);
    }

    /**
     * 点击了心心
     */
    public void commentXin(View v) {
        // Example: tapping xin3 gives xin1 to xin3 the down image and xin4 and xin5 the up image,
        // and sets vall to 3. An id that is not one of the five changes neither the images nor
        // vall.
        switch (v.getId()) {
            case R.id.xin1:
                xin1.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin2.setBackgroundResource(R.mipmap.store_comment_score_up);
                xin3.setBackgroundResource(R.mipmap.store_comment_score_up);
                xin4.setBackgroundResource(R.mipmap.store_comment_score_up);
                xin5.setBackgroundResource(R.mipmap.store_comment_score_up);
                vall = 1;
                break;
            case R.id.xin2:
                xin1.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin2.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin3.setBackgroundResource(R.mipmap.store_comment_score_up);
                xin4.setBackgroundResource(R.mipmap.store_comment_score_up);
                xin5.setBackgroundResource(R.mipmap.store_comment_score_up);
                vall = 2;
                break;
            case R.id.xin3:
                xin1.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin2.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin3.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin4.setBackgroundResource(R.mipmap.store_comment_score_up);
                xin5.setBackgroundResource(R.mipmap.store_comment_score_up);
                vall = 3;
                break;
            case R.id.xin4:
                xin1.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin2.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin3.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin4.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin5.setBackgroundResource(R.mipmap.store_comment_score_up);
                vall = 4;
                break;
            case R.id.xin5:
                xin1.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin2.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin3.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin4.setBackgroundResource(R.mipmap.store_comment_score_down);
                xin5.setBackgroundResource(R.mipmap.store_comment_score_down);
                vall = 5;
                break;
            default:
                break;
        }
    }

    /**
     * 点击了发送
     */
    public void send(View v) {
        context = sendContent.getText().toString();
        // Empty text and text longer than 100 characters are refused before any request. Exactly
        // 100 characters passes.
        if (context.equals("") || context.length() > 100) {
            new MessageBar(this).show("请输入100字以内的评论！");
            return;
        }

        // Both reqBackSuccess and backSuccess lead to success, so either server success path
        // returns the comment. On failure the base handler runs first, then the server's tip
        // message is shown.
        SobAPI.storeDiscuss(mId, vall, context, new NormalResultCallback<Integer, SobResultEntity<Integer>>() {
            @Override
            public void reqBackSuccess(Integer resultEntity) {
                success();
            }

            @Override
            public void backSuccess(String tipMsg) {
                success();
            }

            @Override
            public void backFailure(String tipMsg) {
                super.backFailure(tipMsg);
                new MessageBar(StoreCommentAddUI.this).show(tipMsg);
            }
        });
    }

    /**
     * 评论成功
     */
    private void success() {
        StoreComment item = new StoreComment();
        // The date is built from the device clock as yyyy-MM-dd, matching the addtime text the
        // list displays.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        item.addtime = sdf.format(System.currentTimeMillis());
        item.content = context;
        item.vall = vall;
        // Uses the current user's nickname, which the list shows in place of the account.
        item.name = FrameApplication.getUser_2().getNickName();

        Intent in = new Intent();
        in.putExtra("StoreComment", item);
        // Result code 1 is the value StoreCommentUI.onActivityResult checks before inserting this
        // item at the top of its list.
        setResult(1, in);
        finish();
    }
}
