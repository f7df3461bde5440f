/*
 * Shows one lottery draw: a header with the bought count, price, countdown, description and an
 * optional merchant phone, above a paged list of join records. `initAnyThings` reads the category
 * and id from the intent, binds the header and calls `load`. `load` fetches the detail, starts a
 * one-second countdown, stores `redPacketIssueId` and then calls `loadJoinNote`, which pages the
 * join history into the base class. The timer thread only decrements `currentMill` and posts a
 * message. The handler renders it on the main thread through `formatTime`, which also stops the
 * timer and disables joining when time runs out. The up/down buttons and `setBetCount` keep
 * `betScore` equal to the bet count times `scorePrice`, and `join` submits the purchase for a
 * logged-in user.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.luckyDraw.LuckyDrawDetail;
import net.zalneno.debugcode.frame.entity.luckyDraw.LuckyDrawHistory;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.ui.dialog.InputBuyRedPackageDialog;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.ui.mine.luckdraw.MineLuckDrawActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.BiasTextView;
import net.zalneno.debugcode.frame.view.MessageBar;

public class LotteryActivity extends ListViewRootActivity<LuckyDrawHistory> {

    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.betCount)
    TextView betCount;
    @Bind(R.id.betScore)
    TextView betScore;
    @Bind(R.id.descTime)
    BiasTextView descTime;
    @Bind(R.id.lotteryContent)
    TextView lotteryContent;
    @Bind(R.id.join)
    Button joinBtn;
    @Bind(R.id.telPhone)
    TextView telPhone;
    @Bind(R.id.telLayout)
    LinearLayout telLayout;

    /**
     * Stays 0 until the detail arrives; while it is 0, `loadJoinNote` and `join` do nothing.
     */
    private long redPacketIssueId;
    /**
     * When the countdown ends, value 1 selects the first of the two end texts in `formatTime`; any
     * other value selects the second.
     */
    private int completeStatus;
    /**
     * 当前剩余时间
     */
    private long currentMill;
    /**
     * Intent key for `redPacketId`; a missing extra leaves it at `INVALID_NUM`, so `load` sends no
     * request.
     */
    public static String EXTRA_LOTTERY_ID = "lottery_id";
    private long redPacketId;
    private long scorePrice;
    private int categoryId;

    /**
     * 如果id是-1,就说明无效
     */
    private static final int INVALID_NUM = -1;
    /**
     * Intent key for `categoryId`; category 0 picks the coupon title, the phone row and the ticket
     * notice title.
     */
    public static String EXTRA_LOTTERY_CATEGORY = "lottery_category";

    private Timer timer;

    private TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {
            // The first run has zero delay, so the first text shown is already one second below
            // the interval; an interval of 5000 first displays 00:00:04.
            currentMill -= 1000;
            handler.obtainMessage(1).sendToTarget();
        }
    };

    /**
     * Created on the thread that builds the activity, so messages run on the main thread. Every
     * message, whatever its `what`, re-renders `descTime`.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            descTime.setText(formatTime(currentMill));

        }
    };
    /**
     * Stays empty until the detail loads, and `rule` ignores clicks while it is empty.
     */
    private String ruleContent = "";

    private void load() {
        // Both ids must have come from the intent; otherwise no request is made, no timer starts
        // and the header keeps its layout defaults.
        if (categoryId != INVALID_NUM && redPacketId != INVALID_NUM) {
            SobAPI.getLotteryDetail(categoryId, redPacketId, new NormalResultCallback<LuckyDrawDetail, SobResultEntity<LuckyDrawDetail>>() {
                @Override
                public void reqBackSuccess(LuckyDrawDetail resultEntity) {
                    dialog.dismiss();
                    count.setText(String.valueOf(resultEntity.getBuyCount()));
                    // Taken as the remaining milliseconds, the unit `formatTime` expects.
                    currentMill = resultEntity.getInterval();
                    completeStatus = resultEntity.getCompleteStatus();
                    timer = new Timer();
                    timer.schedule(timerTask, 0, 1000);
                    scorePrice = resultEntity.getScorePrice();
                    betScore.setText(String.valueOf(scorePrice));
                    lotteryContent.setText(resultEntity.getDescript());
                    ruleContent = resultEntity.getRuleContent();
                    // The phone row is shown only for category 0 with a non-empty number;
                    // otherwise it keeps the visibility from the layout.
                    if (categoryId == 0 && !Util.isEmpty(resultEntity.getTel())) {
                        telLayout.setVisibility(View.VISIBLE);
                        telPhone.setText("商家电话：" + resultEntity.getTel());
                        telPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + resultEntity.getTel()));
                                startActivity(intent);
                            }
                        });
                    }

                    // Must be set before `loadJoinNote`, which skips the request while the issue
                    // id is 0.
                    redPacketIssueId = resultEntity.getRedPacketIssueId();
                    loadJoinNote();
                }

                @Override
                public void backFailure(String tipMsg) {
                    dialog.dismiss();
                    new MessageBar(LotteryActivity.this).show(tipMsg);

                }

            });
        }
    }

    @Override
    protected void getCacheData() {

    }

    @Override
    protected void initAnyThings() {
        Intent intent = getIntent();
        // A missing category becomes -1, which takes the `else` branch and shows the real-money
        // title.
        categoryId = intent.getIntExtra(EXTRA_LOTTERY_CATEGORY, INVALID_NUM);
        if (categoryId == 0) {
            title.setText(getString(R.string.coupon_lottery));
        } else {
            title.setText(getString(R.string.real_money));
        }
        redPacketId = intent.getLongExtra(EXTRA_LOTTERY_ID, INVALID_NUM);
        View head = getLayoutInflater().inflate(
                R.layout.activity_cash_lottery, null);
        // Binds the header's fields and click handlers into this activity; the header is then
        // added to the list so it scrolls with the rows.
        ButterKnife.bind(this, head);
        refreshList.addHeaderView(head);
        // Limits the swipe gesture to the bottom edge, which drives paging through `loadListData`.
        refreshListView.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        load();
    }

    @Override
    protected void loadListData() {
        loadJoinNote();
    }

    public void loadJoinNote() {
        // Sends the base class's current `pageIndex` and `pageSize`; results go to `backSuc` or
        // `backFailure`, which fill `dataSource` for `WinAdapter`.
        if (redPacketIssueId != 0)
            SobAPI.redPackagJoinListData(redPacketIssueId, pageIndex, pageSize, new NormalResultCallback<List<LuckyDrawHistory>, SobResultEntity<List<LuckyDrawHistory>>>() {
                @Override
                public void reqBackSuccess(List<LuckyDrawHistory> resultEntity) {
                    backSuc(resultEntity);
                }

                @Override
                public void backFailure(String tipMsg) {
                    LotteryActivity.this.backFailure();
                }
            });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new WinAdapter();
    }


    @OnClick({R.id.up, R.id.down})
    public void addRedPackage(View view) {
        String betCountText = betCount.getText().toString();
        int buyCount = Integer.parseInt(betCountText);
        if (view.getId() == R.id.up)
            betCount.setText(String.valueOf(++buyCount));
        else if (view.getId() == R.id.down) {
            if ((--buyCount) < 1)
                buyCount = 1;
            betCount.setText(String.valueOf(buyCount));
        }
        // The int count times the long price yields a long product.
        betScore.setText(String.valueOf(buyCount * scorePrice));
    }

    @OnClick(R.id.join)
    public void join(View view) {
        // Does nothing until the issue id is loaded or while no user is logged in.
        if (redPacketIssueId != 0) {
            String betCountText = betCount.getText().toString();
            int buyCount = Integer.parseInt(betCountText);

            if (FrameApplication.getUser_2().isLogin()) {
                final MaterialDialog dialog = ProgressDialog.show(LotteryActivity.this, true);
                SobAPI.joinLottery(buyCount, redPacketIssueId, new MapResultCallback() {
                    @Override
                    public void reqBackSuccess(Map<String, Object> resultEntity) {
                        dialog.dismiss();
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        dialog.dismiss();
                        new MessageBar(LotteryActivity.this).show(tipMsg);
                    }

                    @Override
                    public void backSuccess(String tipMsg) {
                        dialog.dismiss();
                        // Adds the bet to the displayed total instead of reloading it; a count of
                        // 10 with a bet of 3 becomes 13.
                        count.setText(String.valueOf(Integer.valueOf(count.getText().toString()) + Integer.valueOf(betCount.getText().toString())));
                        new CustomDialog.Builder(LotteryActivity.this)
                                .setTitle(getString(R.string.congrats_you))
                                .setMessage(getString(R.string.buy_red_success))
                                .setPositiveButton(getString(R.string.comfim),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {

                                                // Confirming the success dialog opens the user's own
                                                // lottery records.
                                                startActivity(new Intent(LotteryActivity.this,
                                                        MineLuckDrawActivity.class));
                                            }
                                        }).create().show();
                    }
                });
            }

        }
    }

    @OnClick(R.id.betCount)
    public void inputBuyCount(View v) {
        InputBuyRedPackageDialog dialog = new InputBuyRedPackageDialog(this);
        dialog.show();
    }

    @OnClick(R.id.notice_word)
    public void rule(View v) {
        if (!ruleContent.equals(""))
            startActivity(new Intent(this, WebActivity.class)
                    .putExtra("data", ruleContent).putExtra("title", categoryId == 0 ? getString(R.string.lucky_ticket_notice) : getString(R.string.lottery_notice)));
    }

    /**
     * Writes the text first, then reuses `addRedPackage` to recompute `betScore` from it; the text
     * must parse as an int.
     */
    public void setBetCount(String betCountString) {
        betCount.setText(betCountString);
        addRedPackage(betCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private class WinAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is no recycled view; its holder is kept in the tag
            // and reused for later positions.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_join_history, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            LuckyDrawHistory winedNote = dataSource.get(position);
            ImageLoader.getInstance().displayImage(winedNote.getHeadImg(), holder.winerHead, FrameApplication.getHeadOptions());
            holder.winerPhone.setText(winedNote.getMobilePhone());
            holder.joinTime.setText(winedNote.getCreateTime());
            holder.winNum.setText(String.valueOf(winedNote.getBuyCount()));
            return convertView;
        }
    }


    class ViewHolder {
        @Bind(R.id.winerHead)
        ImageView winerHead;
        @Bind(R.id.winerPhone)
        TextView winerPhone;
        @Bind(R.id.joinTime)
        TextView joinTime;
        @Bind(R.id.winNum)
        TextView winNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Hours are shown as total hours (`maxhour`), so days fold into them. 90,061,000 ms gives 25
     * total hours, 1 minute and 1 second, rendered as "25:01:01". Minutes and seconds are found by
     * subtracting the larger units first.
     */
    public String formatTime(long ms) {

        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long maxhour = ms / hh;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second
                * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMaxHour = maxhour < 10 ? "0" + maxhour : "" + maxhour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : ""
                + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : ""
                + strMilliSecond;

        String resultS;
        // Covers 1000 ms and below, including negative values. With an interval of 3000, the ticks
        // show 00:00:02 and then the end text. The timer is cancelled here, so ticking stops
        // without the activity doing anything else.
        if (ms <= 1000) {
            if (timer != null) {
                timer.cancel();
            }
            // Safe to touch the button here because this runs from the handler on the main thread.
            joinBtn.setEnabled(false);
            resultS = completeStatus == 1 ? "已结束" : "等待开奖";
            return resultS;
        }
        resultS = strMaxHour + ":" + strMinute + ":" + strSecond + "";
        return resultS;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so nothing keeps posting to `handler` after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
