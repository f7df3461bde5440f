/*
 * Lists earlier winners of a crowdfunding product page by page, under a header that shows the
 * issue still waiting to open with animated dots. initAnyThings reads the issue number, product id
 * and issue id from the intent extras and builds that header. loadListData asks for one page of
 * winners for that product and issue and passes it to the base list handling. The dot animation
 * started in initAnyThings is stopped in onDestroy.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.frakbot.jumpingbeans.JumpingBeans;
import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.CrowdfundingHistoryNote;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class ShowHistoryActivity extends ListViewRootActivity<CrowdfundingHistoryNote> {

    private long productId;
    private long issueId;

    @Override
    protected void getCacheData() {

    }

    private JumpingBeans jumpBeans;

    @Override
    protected void initAnyThings() {
        // The header holds the willOpen and wait_open texts that are filled below.
        View view = getLayoutInflater().inflate(R.layout.item_history_wait,null);
        refreshList.addHeaderView(view);

        // getExtras is used directly, so the activity must be started with extras; the keys match
        // those put by CrowdfundingInfoActivity_copy.enterHistory.
        int willOpenIssue = getIntent().getExtras().getInt("willOpenIssue");
        productId = getIntent().getExtras().getLong("productId");
        issueId = getIntent().getExtras().getLong("issueId");

        TextView willOpen = (TextView) view.findViewById(R.id.willOpen);
        willOpen.setText(getString(R.string.period_time,willOpenIssue));

        TextView waitOpen = (TextView)view.findViewById(R.id.wait_open);
        // The jumping dots are appended to the wait_open text and keep running until onDestroy
        // stops them.
        jumpBeans = JumpingBeans.with(waitOpen).appendJumpingDots().build();
    }

    @Override
    protected void loadListData() {
        // Sends productId, issueId and the current page; success goes to backSuc and failure to
        // the base class's backFailure.
        SobAPI.crowdFundingBeforeWinerList(productId, issueId, pageIndex, pageSize, new NormalResultCallback<List<CrowdfundingHistoryNote>, SobResultEntity<List<CrowdfundingHistoryNote>>>() {
            @Override
            public void reqBackSuccess(List<CrowdfundingHistoryNote> resultEntity) {
                backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                ShowHistoryActivity.this.backFailure();
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new HistoryItemAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dot animation that initAnyThings started on the header.
        jumpBeans.stopJumping();
    }

    private class HistoryItemAdapter extends BaseAdapter{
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
            ViewHolder holder = null;
            // A row is inflated and bound only when none is offered for reuse; otherwise its
            // holder comes from the tag.
            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.item_history,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            CrowdfundingHistoryNote entity = dataSource.get(position);
            // issue_info formats the issue number with its creation time, and phone_address below
            // formats the winner's location.
            holder.issueInfo.setText(getString(R.string.issue_info, entity.getIssueNumber(), entity.getCreateTime()));
            ImageLoader.getInstance().displayImage(entity.getHeadImg(), holder.winerHead, FrameApplication.getHeadOptions());
            holder.winerPhone.setText(entity.getMobilePhone());
            holder.winerCity.setText(getString(R.string.phone_address, entity.getLocation()));
            holder.winedNum.setText(entity.getAwardNum());
            // The buy count is joined with an empty string, so 3 becomes "3" and setText gets
            // text, not a resource id.
            holder.joinCount.setText(entity.getBuyCount() + "");
            return convertView;
        }
    }


    /**
     * Per-row views, filled by ShowHistoryActivity$ViewHolder$$ViewBinder when the holder is
     * built.
     */
    class ViewHolder{
        @Bind(R.id.issueInfo) TextView issueInfo;
        @Bind(R.id.winerHead) ImageView winerHead;
        @Bind(R.id.winerPhone) TextView winerPhone;
        @Bind(R.id.winerCity) TextView winerCity;
        @Bind(R.id.winedNum)TextView winedNum;
        @Bind(R.id.joinCount)TextView joinCount;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
