/*
 * Lets the user rate one product of an order and submit a written comment. init reads the order
 * code, product id and image URL from the launching Intent, binds the views and starts a live
 * count of remaining characters. The menu's submit action checks the text, maps the star score to
 * a rate code and posts everything through SobAPI.addProductComment. Success shows a confirmation
 * dialog whose button closes the screen, and failure shows the returned message.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 商品评价
 */
public class OrderCommentActivity extends RootActivity {

    /**
     * Intent extra keys set by callers; a missing product id falls back to 0, and a missing order
     * code leaves orderCode null.
     */
    public final static String ORDER_CODE = "order_code";
    public final static String PROD_ID = "prod_id";
    public final static String PROD_IMGURL = "prod_imgurl";
    private String orderCode = "";
    private long prodId = 0;
    //布局所需控件
    @Bind(R.id.goods_image)
    ImageView goodsImage;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.comment_content)
    EditText commentContent;
    @Bind(R.id.word_num)
    TextView wordNum;
    //评论允许的最大文字数
    private static final int MAX_TEXT_LENGTH = 180;
    //动态文字数量
    private static int textLength = MAX_TEXT_LENGTH;

    @Override
    protected int getContentResId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void init() {

        Intent intent = getIntent();
        orderCode = intent.getStringExtra(ORDER_CODE);
        prodId = intent.getLongExtra(PROD_ID, 0);
        // Binding must come before the image load and the counter setup, because both use the
        // bound views.
        ButterKnife.bind(this);
        ImageLoader.getInstance().displayImage(intent.getStringExtra(PROD_IMGURL), goodsImage, FrameApplication.getNoDiskOptions());
        wordNum.setText(MAX_TEXT_LENGTH + "");

        commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining characters, clamped at 0: 30 typed characters show 150, and 200 show 0
                // instead of -20.
                textLength = MAX_TEXT_LENGTH - s.length();
                if (textLength < 0) {
                    textLength = 0;
                }
                wordNum.setText(textLength + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @Override
    protected void createMenu(Menu menu) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add("提交").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add("提交");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection reaches this submit path; only a zero-length text is rejected, so
        // text of spaces alone is sent.
        String commentText = commentContent.getText().toString();
        if (commentText.length() <= 0) {
            new MessageBar(this).show("评论内容不能为空");
        } else {
            // getGoodsRate turns the star score into a rate code before sending.
            SobAPI.addProductComment(orderCode, commentText, prodId, getGoodsRate(ratingBar.getScore()), new NormalResultCallback<String, SobResultEntity<String>>() {
                @Override
                public void reqBackSuccess(String resultEntity) {

                }

                @Override
                public void backSuccess(String tipMsg) {
                    // The screen closes only when the dialog's button is pressed.
                    new CustomDialog.Builder(OrderCommentActivity.this).setMessage("评论成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OrderCommentActivity.this.finish();
                        }
                    }).setCancelable(true).create().show();
                }

                @Override
                public void backFailure(String tipMsg) {
                    new MessageBar(OrderCommentActivity.this).show("评论失败：" + tipMsg);
                }
            });
        }
        // The selection counts as handled even when the empty-text check stops the submit.
        return true;
    }

    /**
     * A score below 2 gives PL_03, 2 or 3 gives PL_02, and 4 or more gives PL_01; for example, a
     * score of 3 sends PL_02.
     */
    private String getGoodsRate(int score) {
        if (score < 2) {
            return "PL_03";
        } else if (score < 4) {
            return "PL_02";
        } else {
            return "PL_01";
        }
    }
}
