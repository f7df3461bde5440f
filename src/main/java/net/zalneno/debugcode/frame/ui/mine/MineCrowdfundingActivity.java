/*
 * Shows the user's own crowdfunding entries as a paged list on top of ListViewRootActivity, which
 * supplies dataSource, pageIndex, pageSize, backSuc and backFailure. loadListData requests one
 * page from SobAPI and hands it to the inherited callbacks. The adapter draws each dataSource
 * entry into an item_crowdfunding row through the ButterKnife-bound ViewHolder. A tap opens one of
 * two screens, chosen by the entry's status.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MineCrowdFun;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.ui.crowdfunding.CrowdfundingInfoActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 我的众筹列表页
 */
public class MineCrowdfundingActivity extends ListViewRootActivity<MineCrowdFun> {
    /**
     * Left empty: this list shows no cached entries.
     */
    @Override
    protected void getCacheData() {

    }

    @Override
    protected void initAnyThings() {

    }

    @Override
    protected void loadListData() {
        // pageIndex and pageSize are inherited fields that this method only reads.
        SobAPI.mineCrowdFunList(pageIndex, pageSize, new NormalResultCallback<List<MineCrowdFun>, SobResultEntity<List<MineCrowdFun>>>() {
            @Override
            public void reqBackSuccess(List<MineCrowdFun> resultEntity) {
                // The page list goes straight to the inherited backSuc; nothing in this class adds
                // to dataSource itself.
                backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure the progress dialog and the pull-to-refresh spinner are reset, and a
                // failed next page is asked for again; dataSource is not touched here.
                MineCrowdfundingActivity.this.backFailure();
            }
        });
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        // position is used as a dataSource index as it stands.
        MineCrowdFun crowdFun = dataSource.get(position);
        // Status 0 (drawn with the jxz badge in the adapter) opens the product screen with only
        // the productId. Any other status passes the whole serializable entry under
        // "MineCrowdFun", the key MineCrowdfundingDetailActivity reads back.
        if (crowdFun.getStatus() == 0) {
            startActivity(new Intent(MineCrowdfundingActivity.this, CrowdfundingInfoActivity.class)
                    .putExtra("productId", crowdFun.getProductId()));
        } else {
            startActivity(new Intent(MineCrowdfundingActivity.this, MineCrowdfundingDetailActivity.class)
                    .putExtra("MineCrowdFun", dataSource.get(position)));
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new MineCrowdfundingAdapter();
    }

    /**
     * Reads dataSource on every call, so the rows follow whatever list the base class holds at
     * that moment. getItem and getItemId return placeholders, so entries are always fetched by
     * position.
     */
    private class MineCrowdfundingAdapter extends BaseAdapter {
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
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered. The holder kept in the tag
            // lets a recycled row skip the id lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_crowdfunding, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MineCrowdFun crowdFun = dataSource.get(position);
            // The image loads asynchronously with the app's shared display options.
            ImageLoader.getInstance().displayImage(crowdFun.getMainPicture(), viewHolder.productPic, FrameApplication.getNormalOptions());
            viewHolder.buyCount.setText(String.valueOf(crowdFun.getBuyCount()));
            viewHolder.joinedTotal.setText(String.valueOf(crowdFun.getPeopleCount()));
            viewHolder.productName.setText(crowdFun.getProductName());
            int openStatus = crowdFun.getStatus();
            // Only statuses 0, 1 and 2 set a badge; any other value sets no background, so the
            // view keeps the one it already had.
            switch (openStatus) {
                case 0:
                    viewHolder.openStatus.setBackgroundResource(R.mipmap.jxz);
                    break;
                case 1:
                    viewHolder.openStatus.setBackgroundResource(R.mipmap.dkj);
                    break;
                case 2:
                    viewHolder.openStatus.setBackgroundResource(R.mipmap.yjx);
                    break;
            }
            // Both branches set visibility, so a recycled row never keeps the previous entry's
            // award marker. An awardStatus of 0 hides it and any other value shows it.
            viewHolder.awardStatus.setVisibility(crowdFun.getAwardStatus() == 0 ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }

    /**
     * Filled by ButterKnife.bind through the generated
     * MineCrowdfundingActivity$ViewHolder$$ViewBinder, which assigns these fields directly. They
     * must stay non-private and keep these ids.
     */
    class ViewHolder {
        @Bind(R.id.productPic)
        ImageView productPic;
        @Bind(R.id.openStatus)
        ImageView openStatus;
        @Bind(R.id.productName)
        TextView productName;
        @Bind(R.id.joinedTotal)
        TextView joinedTotal;
        @Bind(R.id.buyCount)
        TextView buyCount;
        @Bind(R.id.awardStatus)
        ImageView awardStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
