/*
 * Shows a paged ranking list with a header that names the current period, today's date and the
 * time left in the period. Each successful load from SobAPI.rankList passes the rows to backSuc
 * and rewrites the header. When less than an hour remains, it hands the seconds to a Runnable on
 * handler that ticks once a second. The fields time, handler and run are shared by the load
 * callback, the countdown and onDestroy, which removes any pending tick.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.more.RankEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.ui.mine.MineFragent;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 排行榜
 */
public class RankListActivity extends ListViewRootActivity<RankEntity.RankingItem> {

    /**
     * These fields are bound from the list header in initAnyThings, not from the activity layout,
     * through RankListActivity$$ViewBinder.
     */
    @Bind(R.id.ranking_period) TextView rankingPeriod;
    @Bind(R.id.ranking_today_show) TextView rankingTodayShow;
    @Bind(R.id.ranking_has_date) TextView rankingHasDate;

    /**
     * These are compared with getAward(). Codes other than these three clear the label.
     */
    private static String SCORES = "tq_1";//积分
    private static String PHONE_CHARGE = "tq_2";//话费
    private static String CASH = "tq_3";//现金

    @Override
    protected void createMenu(Menu menu) {
        // setShowAsAction exists only from API level 11, so older versions get a plain menu item.
        if (Build.VERSION.SDK_INT >= 11) {
            menu.add(getString(R.string.rule)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(getString(R.string.rule));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item opens the rules page; createMenu here adds only the rule item.
        startActivity(new Intent(this , WebActivity.class)
                .putExtra("url","http://intf.example/jsp/ranking/activity.jsp")
                .putExtra("title", getString(R.string.rank_rule)));
        return true;
    }


    @Override
    protected void initAnyThings() {

        // The header is inflated without a parent and bound to this activity before it is added to
        // the list, so the three header fields refer to views inside it.
        View header = getLayoutInflater().inflate(R.layout.header_activity_ranking, null);
        ButterKnife.bind(this, header);
        refreshList.addHeaderView(header);
    }

    @Override protected void getCacheData() {}

    @Override
    protected void loadListData() {
        SobAPI.rankList(pageIndex, pageSize, new NormalResultCallback<RankEntity, SobResultEntity<RankEntity>>() {
            @Override
            public void reqBackSuccess(RankEntity resultEntity) {
                // The rows go to backSuc first. The header is then refreshed from the same
                // response on every successful load, not only the first.
                backSuc(resultEntity.getListRankings());
                rankingTodayShow.setText(resultEntity.getRankActivityEntity().getNowDate());//今天
                rankingPeriod.setText(resultEntity.getRankActivityEntity().getName());//活动期数
                //该期活动还有多长时间结束
                long time = resultEntity.getRankActivityEntity().getSeconds();
                // Integer division picks the largest unit. For example, 90000 s gives 90000/86400
                // = 1 day, and 7200 s gives 0 days and 2 hours. Values from 3600 to 86399 show
                // hours, so 86399 gives 23. 150 s falls through to the countdown.
                if((time / 24 / 3600) > 0){
                    rankingHasDate.setText((time / 24 / 3600) + getResources().getString(R.string.ranking_end_day));
                }else if((time / 60 /60 ) > 0){
                    rankingHasDate.setText( time / 60 / 60 + getString(R.string.ranking_end_hour));
                }else {
                    // The countdown reads the activity field, so the seconds are copied there
                    // before the first tick.
                    RankListActivity.this.time = time;
                    startShutDown();
                }


            }

            @Override
            public void backFailure(String tipMsg) {
                RankListActivity.this.backFailure();
            }
        });
    }

    /**
     * Seconds left in the countdown; run decrements it once per tick.
     */
    private long time = 0;
    /**
     * Created along with the activity, so its callbacks run on the looper of the thread that
     * constructed the activity.
     */
    public Handler handler = new Handler();

    public void startShutDown() {
        // Removing first keeps a single chain of ticks. A later load restarts the count rather
        // than adding a second chain that would decrement time twice per second.
        handler.removeCallbacks(run);
        handler.post(run);
    }

    private Runnable run = new Runnable() {

        @Override
        public void run() {
            // For example, a time of 150 shows 2 minutes and 30 seconds, then 149 one second
            // later. At 0 or below, the ended text is shown and no further tick is posted, which
            // ends the chain.
            if (time > 0) {
                rankingHasDate.setText((time / 60) + getResources().getString(R.string.ranking_min) + time % 60 + getResources().getString(R.string.ranking_sec));
                time--;
                handler.postDelayed(this, 1000);
            } else {
                rankingHasDate.setText(getResources().getString(R.string.ranking_has_end));
            }

        }
    };

    @Override protected void onDestroy() {
        super.onDestroy();
        // Removes a pending tick, so the Runnable stops updating the header once the activity is
        // destroyed.
        handler.removeCallbacks(run);
    }

    @Override protected BaseAdapter getAdapter() {
        return new RankListAdapter();
    }


    /**
     * The fields are package-private for RankListActivity$ViewHolder$$ViewBinder, and only the
     * constructor that takes a view binds them.
     */
    class ViewHolder {
        @Bind(R.id.ranking_icon) ImageView rankingIcon;
        @Bind(R.id.ranking_num) TextView rankingNum;
        @Bind(R.id.scoreName) TextView scoreName;
        @Bind(R.id.scoreCount) TextView scoreCount;
        @Bind(R.id.ranking_man_img) ImageView rankingManImg;
        @Bind(R.id.ranking_level) ImageView rankingLevel;
        @Bind(R.id.ranking_update_date) TextView rankingUpdateDate;
        @Bind(R.id.ranking_item_name) TextView rankingItemName;
        @Bind(R.id.ranking_right_num) TextView rankingRightNum;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        ViewHolder() {
        }
    }

    private class RankListAdapter extends BaseAdapter {
        @Override public int getCount() {
            return dataSource.size();
        }

        @Override public Object getItem(int position) {
            return null;
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_home_more_ranking, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RankEntity.RankingItem rank = dataSource.get(position);
            //设置排名前三的图标
            int rankingNum = rank.getPlacing();
            // Visibility is reset on every call because rows are recycled. Without this, a row
            // reused for a top-three entry could keep the number visible and the medal hidden.
            viewHolder.rankingIcon.setVisibility(View.VISIBLE);
            viewHolder.rankingNum.setVisibility(View.GONE);
            // Placings 1, 2 and 3 show a medal image; any other value, including 0 or a negative
            // number, shows the number as text.
            if(rankingNum == 1){
                viewHolder.rankingIcon.setImageResource(R.mipmap.jinpai);
            }else if(rankingNum == 2){
                viewHolder.rankingIcon.setImageResource(R.mipmap.yinpai);
            }else if(rankingNum == 3){
                viewHolder.rankingIcon.setImageResource(R.mipmap.tongpai);
            }else {
                viewHolder.rankingIcon.setVisibility(View.GONE);
                viewHolder.rankingNum.setVisibility(View.VISIBLE);
                // String.valueOf is needed because setText with an int is read as a string
                // resource id.
                viewHolder.rankingNum.setText(String.valueOf(rankingNum));
            }
            //奖品种类
            if(rank.getAward().equals(SCORES)){
                viewHolder.scoreName.setText("积分");//积分
            }else if(rank.getAward().equals(PHONE_CHARGE)){
                viewHolder.scoreName.setText("话费");//话费
            }else if(rank.getAward().equals(CASH)){
                viewHolder.scoreName.setText("现金");//现金
            }else {
                viewHolder.scoreName.setText("");
            }

            // Appending an empty string turns the value into text, for the same reason that
            // String.valueOf is used above.
            viewHolder.scoreCount.setText(rank.getValue() + "");
            ImageLoader.getInstance().displayImage(rank.getHeadimg(), viewHolder.rankingManImg, FrameApplication.getHeadOptions());//头像
            // MineFragent.getGradeImageResource maps the member level to a drawable resource.
            viewHolder.rankingLevel.setImageResource(MineFragent.getGradeImageResource(rank.getMemberlevel()));//令牌
            viewHolder.rankingUpdateDate.setText(rank.getLasttime());
            viewHolder.rankingItemName.setText(rank.getNickname());
            viewHolder.rankingRightNum.setText(rank.getFans() + "");
            return convertView;
        }

    }

}
