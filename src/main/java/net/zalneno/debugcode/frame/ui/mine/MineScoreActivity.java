/*
 * Shows the user's score balances in a header above a paged list of score records. initAnyThings
 * builds the header and places the inherited list below it. loadListData asks SobAPI for a page;
 * on success it refreshes both header balances and the rows in scoreSource, which
 * ScoreStreamAdapter reads. Paging state, the refresh flag, the loading dialog and the adapter
 * come from ListViewRootActivity. initAnyThings must run before any response arrives, because the
 * callback writes into viewHolder.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.ScoreDrop;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 我的积分
 */
public class MineScoreActivity extends ListViewRootActivity<ScoreDrop> {

    /**
     * Header views, which stay null until initAnyThings runs.
     */
    private HeaderHolder viewHolder;

    //积分数据源
    private ArrayList<ScoreDrop.ScoreAccount> scoreSource = new ArrayList<>();

    @Override
    protected void getCacheData() {

    }

    @Override
    protected void initAnyThings() {
        View headerView = getLayoutInflater().inflate(R.layout.activity_mine_scores, null);
        viewHolder = new HeaderHolder(headerView);
        //查看兑换提现
        viewHolder.toCashScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineScoreActivity.this, ToCashActivity.class));
            }
        });
        // The header needs this id before the BELOW rule points at it; without the id the list has
        // no anchor and overlaps the header.
        headerView.setId(R.id.my_score_header);
        headerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Index 0 makes the header the first child of rootLayout.
        rootLayout.addView(headerView, 0);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Stretches the list to fill the space under the header.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.my_score_header);
        refreshListView.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadListData() {
        // pageIndex and pageSize are sent as they stand, and the success callback adjusts
        // pageIndex afterwards.
        SobAPI.getScoresDetail(pageIndex, pageSize,
                new NormalResultCallback<ScoreDrop, SobResultEntity<ScoreDrop>>() {
                    @Override
                    public void reqBackSuccess(ScoreDrop resultEntity) {
                        //剩余积分
                        viewHolder.remainScores.setText(resultEntity.getScoreBalance()+"");
                        //提现积分
                        viewHolder.cashScores.setText(resultEntity.getCoinBalance()+"");

                        dialog.dismiss();
                        refreshListView.setRefreshing(false);
                        // A load-more that returns no rows steps pageIndex back by one, e.g. from
                        // 3 to 2, so the empty page does not count as loaded.
                        if (!isRefresh && resultEntity.getScoreAccountList().size()==0) {
                            pageIndex--;
                        }
                        // A refresh replaces the rows, while a load-more appends to the existing
                        // ones.
                        if (isRefresh)
                            scoreSource.clear();
                        scoreSource.addAll(resultEntity.getScoreAccountList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        // Runs the callback's own failure handling first, then the activity's
                        // backFailure.
                        super.backFailure(tipMsg);
                        MineScoreActivity.this.backFailure();
                    }
                });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ScoreStreamAdapter();
    }

    class ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.score)
        TextView score;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class ScoreStreamAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows scoreSource directly, so the notifyDataSetChanged call after
            // each change keeps the list in step.
            return scoreSource.size();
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
            ViewHolder viewHolder;
            // A new row inflates item_score_drop and keeps its holder in the tag; a recycled row
            // reuses that holder and skips the lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_score_drop, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ScoreDrop.ScoreAccount scoreData = scoreSource.get(position);
            String scoreDetail = scoreData.getScoreDetail();
            // All three texts are set on every call, because a recycled row still shows its
            // previous item's text.
            viewHolder.title.setText(scoreData.getScoreAccount());
            viewHolder.time.setText(scoreData.getCreateTime());
            viewHolder.score.setText(scoreDetail);
            return convertView;
        }
    }

    /**
     * Bound once to the header view in initAnyThings and kept for the activity's life.
     */
    static class HeaderHolder {
        @Bind(R.id.remain_scores)
        TextView remainScores;
        @Bind(R.id.cash_scores)
        TextView cashScores;
        @Bind(R.id.to_cash_score)
        LinearLayout toCashScore;

        HeaderHolder(View viewHolder) {
            ButterKnife.bind(this, viewHolder);
        }
    }
}
