package net.zalneno.debugcode.frame.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.mine.CashInfoActivity;
import net.zalneno.debugcode.frame.ui.mine.MineWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sob.host.MemberTest;
import sob.host.Phone;
import sob.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MemberTest {
    private CashActivity cashScreen() {
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        Phone.waitUntil("the balance", () -> Screens.shows(wallet, "￥50.00"));
        Screens.click(wallet, R.id.cashButton);
        CashActivity cash = Phone.opened(wallet, CashActivity.class);
        Phone.waitUntil("the balance to withdraw", () -> Screens.shows(cash, "50.00"));
        return cash;
    }

    @Test
    public void withdrawChecksTheAccountAndTheBalanceThenApplies() {
        CashActivity cash = cashScreen();
        ((EditText) cash.findViewById(R.id.cashInput)).setText("10");
        // With an amount but no account, the account check fails first, before the amount is
        // compared with the balance.
        Screens.click(cash, R.id.cashButton);
        assertTrue(Screens.shows(cash, "请输入合法的支付宝账号"));
        ((EditText) cash.findViewById(R.id.alipayAccountEt)).setText("13800000001");
        ((EditText) cash.findViewById(R.id.cashInput)).setText("60");
        // 60 exceeds the 50.00 balance, so the over-balance message shows and no password dialog
        // opens.
        Screens.click(cash, R.id.cashButton);
        assertTrue(Screens.shows(cash, "提现金额不能超过余额"));
        ((EditText) cash.findViewById(R.id.cashInput)).setText("10");
        Screens.click(cash, R.id.cashButton);
        // A valid account and an amount of 10 pass both checks, so the click opens the password
        // dialog, and confirming it sends the application.
        MaterialDialog pwd = (MaterialDialog) ShadowDialog.getLatestDialog();
        pwd.getInputEditText().setText("123456");
        pwd.getActionButton(DialogAction.POSITIVE).performClick();
        // 4000 is the stored balance after the withdrawal: 50.00 less 10 leaves 40.00, held in
        // hundredths.
        Phone.waitUntil("the application", () -> member().get("localBalance").getAsInt() == 4000);
        Phone.opened(cash, CashApplyResultActivity.class);
    }

    @Test
    public void aSavedAccountIsOpenedForChangeByATap() {
        // The account is saved on the member before the screen is built, so the cash screen opens
        // with it already filled in.
        SobUser user = FrameApplication.getUser_2();
        user.setAlipayAccountNo("13800000001");
        user.saveUser();
        CashActivity cash = cashScreen();
        // Tapping the shown account must bring the edit field onto the screen and enable it for
        // changes.
        Screens.click(cash, R.id.alipayAccountTv);
        EditText account = (EditText) cash.findViewById(R.id.alipayAccountEt);
        assertTrue(Screens.onScreen(account));
        assertTrue(account.isEnabled());
    }

    @Test
    public void theRecordsAndTheBalanceLinesList() {
        CashActivity cash = cashScreen();
        ((EditText) cash.findViewById(R.id.alipayAccountEt)).setText("13800000001");
        ((EditText) cash.findViewById(R.id.cashInput)).setText("10");
        Screens.click(cash, R.id.cashButton);
        MaterialDialog pwd = (MaterialDialog) ShadowDialog.getLatestDialog();
        pwd.getInputEditText().setText("123456");
        pwd.getActionButton(DialogAction.POSITIVE).performClick();
        Phone.waitUntil("the application", () -> server.state.list("cashNotes").size() == 1);
        CashNoteListActivity notes = Robolectric.buildActivity(CashNoteListActivity.class).setup().get();
        Phone.waitUntil("the record", () -> ((ListView) notes.findViewById(R.id.listView)).getAdapter().getCount() == 1);
        ListView list = (ListView) notes.findViewById(R.id.listView);
        // Clicking the first row opens the detail screen for that record.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Phone.opened(notes, CashApplyDetailActivity.class);
        CashInfoActivity lines = Robolectric.buildActivity(CashInfoActivity.class).setup().get();
        Phone.waitUntil("the balance line", () -> Screens.shows(lines, "提现到支付宝"));
        assertEquals(1, server.state.list("balanceLines").size());
    }
}
