/*
 * Shows a paged list of winners' share posts for one product. initAnyThings reads productId and
 * productName from the launching Intent. loadListData requests the page given by the inherited
 * pageIndex and pageSize and hands the outcome to the base class's backSuc or backFailure.
 * LotteryCommentItem draws each dataSource entry through a ViewHolder. For entries with pictures
 * it puts an ImageAdapter in the row's GridView, and tapping a thumbnail opens
 * LotteryPictureShowActivity with that image's "img" URL.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.CrowdFundingShowWinShare;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 晒图
 *
 * @extra productId:开奖的产品id
 * @extra productName:产品名称
 */
public class ShowLotteryListActivity extends ListViewRootActivity<CrowdFundingShowWinShare> {

    /**
     * Falls back to 0 when the Intent has no "productId" extra, and that value is then sent as the
     * request key.
     */
    private long productId;
    /**
     * Null when the extra is absent; it is formatted into every row's issue line.
     */
    private String productName;

    /**
     * Left empty, so nothing cached is shown before the first request returns.
     */
    @Override
    protected void getCacheData() {

    }

    @Override
    protected void initAnyThings() {
        this.productId = getIntent().getLongExtra("productId", 0);
        this.productName = getIntent().getStringExtra("productName");
    }

    @Override
    protected void loadListData() {
        // Paging state lives in the base class; this call only forwards the current pageIndex and
        // pageSize with the product id.
        SobAPI.crowdFundingShowWinShareList(productId, pageIndex, pageSize, new NormalResultCallback<List<CrowdFundingShowWinShare>, SobResultEntity<List<CrowdFundingShowWinShare>>>() {
            @Override
            public void reqBackSuccess(List<CrowdFundingShowWinShare> resultEntity) {
                backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure dataSource is left as it was, and a failed next page is asked for
                // again by the next pull.
                ShowLotteryListActivity.this.backFailure();
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The row count comes straight from dataSource, so the adapter reflects whatever the base
        // class has stored there.
        return new LotteryCommentItem();
    }

    /**
     * One holder per inflated row view, kept as the view's tag; the generated ViewBinder fills its
     * fields by id.
     */
    class ViewHolder {
        @Bind(R.id.winerHead)
        ImageView winerHead;
        @Bind(R.id.phoneNum)
        TextView phoneNum;
        @Bind(R.id.createTime)
        TextView createTime;
        @Bind(R.id.shareContent)
        TextView shareContent;
        @Bind(R.id.issueInfo)
        TextView issueInfo;
        @Bind(R.id.sharePics)
        GridView sharePicsGrid;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Renders one winner share per row.
     */
    private class LotteryCommentItem extends BaseAdapter {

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
            // A recycled convertView already carries its holder in the tag, so inflation and view
            // lookup happen only for new rows.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_show_lottery, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // position indexes dataSource directly.
            final CrowdFundingShowWinShare winShare = dataSource.get(position);
            holder.createTime.setText(winShare.getCreateTime());
            holder.phoneNum.setText(winShare.getMobilePhone());
            holder.shareContent.setText(winShare.getCommentText());
            // Puts the share's issue number and the screen-wide productName into the
            // R.string.issue_share_info template.
            holder.issueInfo.setText(getString(R.string.issue_share_info, winShare.getIssueNumber(), productName));
            ImageLoader.getInstance().displayImage(winShare.getHeadImg(), holder.winerHead, FrameApplication.getHeadOptions());

            final List<Map<String, String>> pics = winShare.getPictures();
            // Visibility is set on both branches because rows are recycled; a reused row would
            // otherwise keep the previous entry's grid showing.
            holder.sharePicsGrid.setVisibility(pics == null || pics.size() == 0 ? View.GONE : View.VISIBLE);
            // The adapter and click listener are replaced only when pictures exist; a hidden grid
            // keeps its old adapter but isn't shown.
            if (pics != null && pics.size() > 0) {
                holder.sharePicsGrid.setAdapter(new ImageAdapter(pics));
                holder.sharePicsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent bIntent = new Intent(ShowLotteryListActivity.this,LotteryPictureShowActivity.class);
                        bIntent.putExtra("image_path",pics.get(position).get("img"));
                        startActivity(bIntent);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Thumbnail adapter for one share's picture list; each map's "img" value is the image URL.
     */
    private class ImageAdapter extends BaseAdapter {
        private List<Map<String, String>> pics;
        private FrameLayout.LayoutParams layoutParams;

        public ImageAdapter(List<Map<String, String>> pics) {
            this.pics = pics;
            // Each cell is a square one seventh of the stored device_width, e.g. 1080 / 7 = 154 px
            // by integer division. It is 0 when no width has been stored. All cells share this one
            // LayoutParams object.
            layoutParams = new FrameLayout.LayoutParams(Prefer.getInt("device_width", 0) / 7, Prefer.getInt("device_width", 0) / 7);
        }

        @Override
        public int getCount() {
            return pics.size();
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
            ImageHolder holder = null;
            if (convertView == null) {
                // The activity_welcome layout is inflated as the cell, and its welcomeImageAd view
                // serves as the thumbnail.
                convertView = getLayoutInflater().inflate(R.layout.activity_welcome, null);
                holder = new ImageHolder();
                holder.iv = (ImageView) convertView.findViewById(R.id.welcomeImageAd);
                holder.iv.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (ImageHolder) convertView.getTag();
            }
            // Same "img" key the tap handler passes as "image_path".
            String imagePath = pics.get(position).get("img");
            ImageLoader.getInstance().displayImage(imagePath, holder.iv, FrameApplication.getNormalOptions());
            return convertView;
        }
    }

    /**
     * Caches a thumbnail cell's ImageView in the view's tag.
     */
    class ImageHolder {
        ImageView iv;
    }
}
