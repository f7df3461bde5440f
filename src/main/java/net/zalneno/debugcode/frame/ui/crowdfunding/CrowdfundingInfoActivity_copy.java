/*
 * Shows one crowdfunding product: a header with its pictures, title, progress and counts, a paged
 * list of the people who bought into it, and a bottom button that opens the payment screen.
 * initAnyThings builds the header and the button. loadListData fetches a page of buyers and, on a
 * refresh, also runs loadInfoData, which stores the reply in resultEntity and pushes it to the
 * header through setViewData. resultEntity stays null until that first reply, and the button,
 * history and share-list handlers do nothing while it is null. A result code of 1 coming back
 * reloads page one and the header.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.CrowdFundingInFo;
import net.zalneno.debugcode.frame.entity.CrowdfundingNote;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.viewpager.ViewPagerHeader;

public class CrowdfundingInfoActivity_copy extends ListViewRootActivity<CrowdfundingNote> {

    /**
     * Read from the "productId" extra in initAnyThings, with 0 when absent, and sent with every
     * request and to every screen opened from here.
     */
    private long productId;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.precentProgress) RoundCornerProgressBar precentProgress;
    @Bind(R.id.personTotal)TextView personTotal;
    @Bind(R.id.noBuy)TextView noBuy;
    @Bind(R.id.createTime)TextView createTime;
    @Bind(R.id.pageLayout) View pageLayout;

    /**
     * Latest product details, null until loadInfoData succeeds and replaced on every later
     * success.
     */
    private CrowdFundingInFo resultEntity;

    @Override
    protected void getCacheData() {

    }

    @Override
    protected void initAnyThings() {
        // The header is inflated without a parent and bound before addHeaderView, so the @Bind
        // fields point into this header and not into the activity layout.
        View headView = getLayoutInflater().inflate(R.layout.activity_crowdfunding_good_detail, null);
        ButterKnife.bind(CrowdfundingInfoActivity_copy.this,headView);
        refreshList.addHeaderView(headView);
        productId = getIntent().getLongExtra("productId",0L);
        Button button = new Button(this);
        button.setText(getString(R.string.right_to_crowdfund));
        button.setTextColor(getResources().getColor(R.color.white));
        button.setTextSize(14F);
        // The id is needed so the list can be laid out ABOVE the button; without it the rule at
        // the end of this method would have no anchor.
        button.setId(R.id.crowdfund_now);
        button.setBackgroundColor(getResources().getColor(R.color.orange_text_color));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the details arrive are ignored. productName is set in setViewData
                // from the same reply, so it is filled whenever resultEntity is.
                if(resultEntity!=null){
                    Intent intent = new Intent(CrowdfundingInfoActivity_copy.this, ConfirmPayActivity.class);
                    intent.putExtra("issueId",resultEntity.getIssueId());
                    intent.putExtra("amount",resultEntity.getAmount());
                    intent.putExtra("scores",resultEntity.getScores());
                    intent.putExtra("productName",productName);
                    // Request code 1 is sent, but onActivityResult only looks at the result code.
                    startActivityForResult(intent,1);
                }
            }
        });
        RelativeLayout.LayoutParams butttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button is pinned to the bottom of rootLayout and added at index 0, and the list view
        // then takes the height left above it.
        butttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        butttonParams.topMargin = 10;
        button.setLayoutParams(butttonParams);
        rootLayout.addView(button,0);
        RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listViewParams.addRule(RelativeLayout.ABOVE,button.getId());
        refreshListView.setLayoutParams(listViewParams);
    }

    private void loadInfoData(){
        // On success the reply replaces resultEntity and is drawn at once; no failure handler is
        // overridden here.
        SobAPI.getCrowdFundingINFO(productId,new NormalResultCallback<CrowdFundingInFo, SobResultEntity<CrowdFundingInFo>>(){
            @Override
            public void reqBackSuccess(CrowdFundingInFo resultEntity) {
                CrowdfundingInfoActivity_copy.this.resultEntity = resultEntity;
                setViewData();

            }
        });
    }

    @Override
    protected void loadListData() {
        // Loads the page given by pageIndex and pageSize. The base class's backSuc and backFailure
        // handle the list, while backSuccess stops the refresh spinner and closes dialog.
        SobAPI.getCrowdFundingJoinList(productId,pageIndex,pageSize,new NormalResultCallback<List<CrowdfundingNote>, SobResultEntity<List<CrowdfundingNote>>>(){
            @Override
            public void reqBackSuccess(List<CrowdfundingNote> resultEntity) {
                backSuc(resultEntity);

            }

            @Override
            public void backFailure(String tipMsg) {
                CrowdfundingInfoActivity_copy.this.backFailure();
            }

            @Override
            public void backSuccess(String tipMsg) {
                refreshListView.setRefreshing(false);
                dialog.dismiss();
            }
        });

        // The header details are fetched only when isRefresh is set, so loading further pages
        // leaves them as they are.
        if(isRefresh){
            loadInfoData();
        }

    }

    @Override
    protected BaseAdapter getAdapter() {
        return new JoinListAdapter();
    }

    private class JoinListAdapter extends BaseAdapter{
        public int getCount() {
            return dataSource.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated and bound only when the list offers none to reuse; a reused row
            // carries its ViewHolder in its tag.
            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.item_crowdfunding_buy_note,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            CrowdfundingNote mEntity = dataSource.get(position);

            // A reused row's image view gets a fresh display request, so it shows this buyer's
            // head picture and not the previous one.
            ImageLoader.getInstance().displayImage(mEntity.getHeadImg(), holder.joinerHead, FrameApplication.getHeadOptions());
            holder.joiner.setText(mEntity.getMobilePhone() );
            holder.buyCount.setText(String.valueOf(mEntity.getBuyCount()));
            holder.lastBuyTime.setText(getString(R.string.last_buy_time,mEntity.getLastTime()));
            return convertView;
        }
    }

    /**
     * Holds one row's views; the constructor fills them through the matching ViewHolder binder.
     */
    class ViewHolder{
        @Bind(R.id.joinerHead)ImageView joinerHead;
        @Bind(R.id.joiner) TextView joiner;
        @Bind(R.id.buyCount)TextView buyCount;
        @Bind(R.id.lastBuyTime)TextView lastBuyTime;

        ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }
    }

    private String productName;
    /**
     * Reads resultEntity without a null check, so it runs only after loadInfoData has stored a
     * reply.
     */
    private void setViewData(){
        productName = resultEntity.getProductName();
        int people = resultEntity.getPeopleCount();
        // Remaining shares are the people count minus the buy count: with 100 and 30, noBuy shows
        // 70.
        noBuy.setText(String.valueOf(people-resultEntity.getBuyCount()) );
        personTotal.setText(getString(R.string.total_times,people));
        createTime.setText(getString(R.string.last_buy_time,resultEntity.getCreateTime()));
        String beforTitle = getString(R.string.kg,"第"+resultEntity.getIssueNumber()+"期 ",productName);
        // The title is the issue-and-name part followed by the description part; the span runs
        // from the end of the first part to the end, so only the description is orange. With a
        // 12-character first part, characters 12 onward are colored.
        SpannableString spanString = new SpannableString(beforTitle+getString(R.string.product_discrept,resultEntity.getDescript()));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.orange_text_color));
        spanString.setSpan(span,beforTitle.length(),spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(spanString);
        precentProgress.setProgress(resultEntity.getPercent());
        List<Map<String,String>> pics = resultEntity.getPictures();
        ArrayList<String> pagerDataSource = new ArrayList<>();
        // Only the "img" value of each picture map is kept, in list order, as the pager's sources;
        // a map without that key adds null.
        for(Map<String,String> map:pics){
            pagerDataSource.add(map.get("img"));
        }
        ViewPagerHeader pagerHeader = new ViewPagerHeader();
        // A new ViewPagerHeader is loaded into pageLayout on every call, so each refresh rebuilds
        // the pager.
        pagerHeader.loadPager(this,pageLayout,pagerDataSource,getSupportFragmentManager(),true);
    }


    @OnClick(R.id.enterContent)
    public void enterContent(View view){
        Intent intent = new Intent(this,CrowdfundingContentActivity.class);
        intent.putExtra("productId",productId);
        startActivity(intent);
    }

    @OnClick(R.id.enterHistory)
    public void enterHistory(View view){
        // The history screen needs the issue number and issue id from the details, so nothing
        // opens before they arrive.
        if(resultEntity==null){
            return;
        }
        Intent intent = new Intent(this,ShowHistoryActivity.class);
        // These three extras are the keys ShowHistoryActivity reads when it starts.
        intent.putExtra("willOpenIssue",resultEntity.getIssueNumber());
        intent.putExtra("productId",productId);
        intent.putExtra("issueId",resultEntity.getIssueId());
        startActivity(intent);
    }

    @OnClick(R.id.enterShareOrder)
    public void enterShareList(View view){
        if(resultEntity==null){
            return;
        }
        Intent intent = new Intent(this,ShowLotteryListActivity.class);
        intent.putExtra("productName",resultEntity.getProductName());
        intent.putExtra("productId",productId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新刷新
        if(resultCode == 1){
            pageIndex = 1;
            isRefresh = true;
            loadListData();
        }
    }
}
