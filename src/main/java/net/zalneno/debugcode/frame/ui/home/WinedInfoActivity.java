/*
 * Shows one gift passed as a Serializable "gift" extra and lets the user redeem it. init reads the
 * gift first and fills in the provider, the use status, the name, the type and the validity period
 * from it. Pressing useNow calls useGift, which shows a progress dialog and sends the gift's award
 * id through SobAPI.useGift. Only the message-carrying success callback marks the gift as used on
 * screen and hides the button. It then opens a confirmation dialog whose button returns result 1
 * to the caller and closes the screen.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Map;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MineWined;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class WinedInfoActivity extends RootActivity {

    @Bind(R.id.giftName)
    TextView giftName;
    @Bind(R.id.giftType)
    TextView giftType;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.useStatus)
    TextView useStatus;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.useNow)
    Button useNow;
    /**
     * Set once in init from the intent, and read again later by useGift for the award id.
     */
    private MineWined.Gift gift;

    @Override
    protected int getContentResId() {
        return R.layout.activity_home_my_wined_info;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        // The extra must be present, since every following line reads from gift.
        gift = (MineWined.Gift) getIntent().getSerializableExtra("gift");

        companyName.setText(getString(R.string.provide, gift.getCompanyName()));

        // Status 0 is shown as unused, 1 as used and 2 as expired; any other value leaves the
        // label as the layout defines it.
        int status = gift.getStatus();
        if (status == 0) {
            useStatus.setText(getString(R.string.no_use_));
        } else if (status == 1) {
            useStatus.setText(getString(R.string.already_use_));
        } else if (status == 2) {
            useStatus.setText(getString(R.string.already_late_));
        }

        giftName.setText(gift.getGoodsName());

        giftType.setText(gift.getRockGoodsTypeName());

        // The validity string is formatted with the start time and the end time in that order.
        date.setText(getString(R.string.youxiaoqi, gift.getStartTime(), gift.getEndTime()));

    }

    @OnClick(R.id.useNow)
    public void useGift(View view) {
        final MaterialDialog dialog = ProgressDialog.show(this, true);
        dialog.show();
        SobAPI.useGift(gift.getRockAwardId(), new MapResultCallback() {
            @Override
            public void reqBackSuccess(Map<String, Object> resultEntity) {
                // A success that returns a map only closes the dialog; the status label and the
                // button are left as they were.
                dialog.dismiss();
            }

            @Override
            public void backFailure(String tipMsg) {
                dialog.dismiss();
                // On failure the server's message is shown in a MessageBar, and the button stays
                // visible so that the user can try again.
                new MessageBar(WinedInfoActivity.this).show(tipMsg);
            }

            @Override
            public void backSuccess(String tipMsg) {
                dialog.dismiss();
                useStatus.setText(getString(R.string.already_use_));
                // Hiding the button once the gift is used blocks any further request from this
                // screen.
                useNow.setVisibility(View.GONE);

                new CustomDialog.Builder(WinedInfoActivity.this)
                        .setTitle("恭喜")
                        .setMessage("成功使用")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Result code 1 tells the calling screen that this gift has been
                                // used before the activity closes.
                                setResult(1);
                                finish();
                            }
                        }).setCancelable(true).create().show();

            }
        });
    }
}
