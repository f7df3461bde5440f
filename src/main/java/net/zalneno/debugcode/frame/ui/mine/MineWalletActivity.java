/*
 * Shows the user's wallet balance and leads to withdrawing, withdrawal notes, withdrawal details
 * and an explanation page. LoadingRootActivity drives the loading. requestNetWorkTop fetches the
 * balance through SobAPI, and updateWithTopData writes it to the screen and stores remainMoney and
 * drawCashEntity. cash then reads those two fields to choose its target. No cache is used and the
 * pull gesture is off, so the shown balance comes from the network request.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.cash.CashApply;
import net.zalneno.debugcode.frame.entity.cash.CashIndexEntity;
import net.zalneno.debugcode.frame.ui.abstrct.LoadingRootActivity;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.ui.mine.wallet.CashActivity;
import net.zalneno.debugcode.frame.ui.mine.wallet.CashApplyResultActivity;
import net.zalneno.debugcode.frame.ui.mine.wallet.CashNoteListActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.SobAPI;

public class MineWalletActivity extends LoadingRootActivity<CashIndexEntity> {

    /**
     * Balance from the last response, passed on to CashActivity; it is 0 until data arrives.
     */
    private long remainMoney;
    /**
     * Pending withdrawal from the last response; it is null before loading or when the response
     * carries none.
     */
    private CashApply drawCashEntity;


    @Override
    protected SwipyRefreshLayoutDirection setPullDirection() {
        return SwipyRefreshLayoutDirection.TOP;
    }

    @Override
    protected CashIndexEntity getHistoryCache() {
        return null;
    }

    @Override
    protected void requestNetWorkTop() {
        // With an empty access token no request is sent, so the content keeps its initial state.
        if (!Util.isEmpty(FrameApplication.getUser_2().getAccessToken())){
            SobAPI.getLocalBalance(new TopResponseListener<CashIndexEntity, SobResultEntity<CashIndexEntity>>() {
            });
        }

    }

    @Override
    protected void requestNetWorkBottom() {

    }

    @Override
    protected void updateWithTopData(View contentView, CashIndexEntity data) {
        ((TextView) contentView.findViewById(R.id.moneyAmount)).setText("￥" + Util.fen2Yuan(data.getLocalBalance()));
        remainMoney = data.getLocalBalance();
        drawCashEntity = data.getDrawCashEntity();
    }

    @Override
    protected boolean cacheAble() {
        return false;
    }

    @Override
    protected void init2() {
        ButterKnife.bind(this);
        // Turns off the pull gesture even though setPullDirection names TOP.
        refreshView.setEnabled(false);
    }


    @Override
    protected int getBackgroundRedId() {
        return R.layout.background_mine_wallet;
    }

    @Override
    protected boolean layoutAnimateAble() {
        return true;
    }

    @Override
    protected boolean backRefreshable() {
        return true;
    }


    @Override
    protected int getContentResId() {
        return R.layout.content_mine_wallet;
    }

    @Override
    protected void createMenu(Menu menu) {
        // setShowAsAction exists only from HONEYCOMB on, so older versions get a plain menu item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(getString(R.string.cash_detail)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(getString(R.string.cash_detail));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Items are matched by title string, so this must stay the same resource that createMenu
        // adds.
        if (item.getTitle().equals(getString(R.string.cash_detail))) {
            startActivity(new Intent(MineWalletActivity.this, CashInfoActivity.class));
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.cashButton)
    public void cash() {
        // With no pending withdrawal, or one whose getIsDrawed is 0, CashActivity opens with the
        // balance; any other value shows the existing application in CashApplyResultActivity.
        if (drawCashEntity == null) {
            // Started with request code 1, so its result comes back to onActivityResult.
            startActivityForResult(new Intent(MineWalletActivity.this, CashActivity.class).putExtra("remainMoney", remainMoney), 1);
        } else {
            if (drawCashEntity.getIsDrawed() == 0) {
                startActivityForResult(new Intent(MineWalletActivity.this, CashActivity.class).putExtra("remainMoney", remainMoney), 1);
            } else {
                startActivity(new Intent(MineWalletActivity.this, CashApplyResultActivity.class).putExtra("cashApply", drawCashEntity).putExtra("action","wallet"));
            }
        }
    }

    @OnClick(R.id.cashNotesBtn)
    public void cashNotes() {
        startActivity(new Intent(MineWalletActivity.this, CashNoteListActivity.class));
    }

    @OnClick(R.id.discreption)
    public void discreption() {
        startActivity(new Intent(MineWalletActivity.this, WebActivity.class).putExtra("url", "http://service.example//html/drawcash.html").putExtra("title", getString(R.string.cash_info)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from any screen started for a result closes the wallet, whatever the
        // request code.
        if (resultCode == 1) {
            finish();
        }
    }
}
