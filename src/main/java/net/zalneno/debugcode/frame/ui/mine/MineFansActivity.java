/*
 * Shows the member's fan count, share count and inviter phone number fetched from the server, and
 * links to the invite, sharing and help pages. init binds the views and then calls getFans.
 * getFans shows a progress dialog and disables the inviter row, and on success it fills the three
 * texts and enables the row again. The inviter row opens InviteActivity only while the phone text
 * is empty. A result code of 1 from any activity started here calls getFans again, so a newly
 * entered inviter shows up.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 我的粉丝
 *
 */
public class MineFansActivity extends RootActivity {

    @Bind(R.id.share_num)
    TextView shareNum;
    @Bind(R.id.fans_num)
    TextView fansNum;
    @Bind(R.id.inviter_phonenumber)
    TextView inviterPhone;
    @Bind(R.id.goto_invite)
    ImageView gotoInvite;
    /**
     * Progress dialog from the latest getFans call; each call replaces it, and both callback paths
     * dismiss it.
     */
    private MaterialDialog dialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    protected void init() {
        // Binding has to happen before getFans, whose callback writes to the bound TextViews.
        ButterKnife.bind(this);
        getFans();
    }

    private void getFans() {
        dialog = ProgressDialog.show(this, true);
        // Keeps the invite screen closed until the inviter phone is known, because gotoInvite
        // decides from that text.
        findViewById(R.id.inviter_layout).setClickable(false);
        SobAPI.memberFans(new NormalResultCallback<MemberFans, SobResultEntity<MemberFans>>() {
            @Override
            public void reqBackSuccess(MemberFans resultEntity) {
                dialog.dismiss();
                // Adding an empty string turns the int count into text; passing the int itself to
                // setText would be read as a string resource id.
                shareNum.setText(resultEntity.getShare() + "");
                fansNum.setText(resultEntity.getFans() + "");
                // A null phone becomes an empty string, which gotoInvite reads as having no
                // inviter yet.
                inviterPhone.setText(resultEntity.getMobilePhone() == null ? "" : resultEntity.getMobilePhone() );
                findViewById(R.id.inviter_layout).setClickable(true);
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure the inviter row stays unclickable, so an inviter can't be entered
                // until a later load succeeds.
                dialog.dismiss();
                new MessageBar(MineFansActivity.this).show(tipMsg);
            }
        });
    }

    @OnClick(R.id.share_friends_layout)
    public void gotoShareFriends(View view) {
        startActivity(new Intent(this, ShareFriendsActivity.class));
    }

    @OnClick(R.id.inviter_layout)
    public void gotoInvite(View view) {
        //只有还没有邀请人时才能去填写
        if (inviterPhone.getText().toString().length() == 0) {
            // Started for a result so that onActivityResult can reload the counts after an inviter
            // is set.
            startActivityForResult(new Intent(this, InviteActivity.class), 1);
        }
    }

    @OnClick(R.id.question_and_answer_layout)
    public void gotoQandA(View view) {
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", "http://www.service.example/jsp/whtml/fans_question.html")
                .putExtra("title", getString(R.string.question_and_answer))
        );
    }

    @OnClick(R.id.fans_rule)
    public void gotoFansRule(View view) {
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", "http://www.service.example/jsp/whtml/fans_rule.html")
                .putExtra("title", getString(R.string.fans_rule))
        );
    }

    @OnClick(R.id.fans_income)
    public void gotoFansIncome(View view) {
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", "http://www.service.example/jsp/whtml/fans_profit.html")
                .putExtra("title", getString(R.string.fans_profit))
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads; a cancelled or other result leaves the shown values as they
        // were.
        if (resultCode == 1) {
            getFans();
        }
    }

    /**
     * Response shape for memberFans; its fields are read only through the three getters below.
     */
    private class MemberFans {
        private int fans;//粉丝数
        private int share;//分享数
        private String mobilePhone;

        public int getFans() {
            return fans;
        }

        public int getShare() {
            return share;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
