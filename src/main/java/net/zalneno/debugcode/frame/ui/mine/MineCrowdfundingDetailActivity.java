/*
 * Shows one of the user's crowdfunding entries, passed in as a serialized MineCrowdFun, together
 * with the numbers the user holds for that issue. init fills the fixed texts from the entry, then
 * asks SobAPI for the number list. The callback decides from isMine, isDraw and isComment which
 * action controls appear, and fills the grid with the winning number first. getNow starts
 * GetLotteryActivity for a result, and a result code of 1 switches the controls to the claimed
 * state; shareOrder opens ShowLotteryActivity for the issue. crowdFun, awardNum and isWined are
 * shared by init, the callback and NumAdapter.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MineCrowdFun;
import net.zalneno.debugcode.frame.entity.MineCrowdFunDetail;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class MineCrowdfundingDetailActivity extends RootActivity {
    @Bind(R.id.productName)
    TextView productName;
    @Bind(R.id.buyCount)
    TextView buyCount;
    @Bind(R.id.lastBuyTime)
    TextView lastBuyTime;
    @Bind(R.id.isWined)
    ImageView isWinedImage;
    @Bind(R.id.openTime)
    TextView openTime;
    @Bind(R.id.winNum)
    TextView winNum;
    @Bind(R.id.numsGrid)
    GridView numsGrid;
    @Bind(R.id.getNow)
    Button getNow;
    @Bind(R.id.showLogistics)
    TextView showLogistics;
    @Bind(R.id.shareOrder)
    TextView shareOrder;
    @Bind(R.id.getAfter)
    LinearLayout getAfter;
    @Bind(R.id.finished)
    Button finishedBtn;
    @Bind(R.id.openInfoLayout)
    LinearLayout openInfoLayout;
    /**
     * Set once in init from the intent extra and passed on by both click handlers.
     */
    private MineCrowdFun crowdFun;
    /**
     * The winning number from the entry, compared with each grid number to pick its colour.
     */
    private String awardNum = "";
    /**
     * Stays false until the numbers request succeeds; the grid adapter is only created after it is
     * set.
     */
    private boolean isWined;

    @Override
    protected int getContentResId() {
        return R.layout.activity_crowdfunding_detail;
    }

    @Override
    protected void init() {
        // Must run first: every bound field below is null until this call.
        ButterKnife.bind(this);
        // Expects the extra put by MineCrowdfundingActivity; without it crowdFun is null and the
        // next line throws.
        crowdFun = (MineCrowdFun) getIntent().getSerializableExtra("MineCrowdFun");
        awardNum = crowdFun.getAwardNum();
        // For example, issue number 12 and product name P give "（第 12 期）P".
        productName.setText("（第 " + crowdFun.getIssueNumber() + " 期）" + crowdFun.getProductName());
        buyCount.setText(String.valueOf(crowdFun.getBuyCount()));
        lastBuyTime.setText(getString(R.string.attend_time, crowdFun.getBuyTime()));
        openTime.setText(crowdFun.getAwardTime());
        winNum.setText(awardNum);
        // Status 1 hides the open info and shows a disabled getNow with the no_open text. Every
        // other status shows the open info and only changes getNow's text, leaving its visibility
        // to the layout and the callback.
        if (crowdFun.getStatus() == 1) { // 未开奖
            openInfoLayout.setVisibility(View.GONE);
            getNow.setText(getString(R.string.no_open));
            getNow.setVisibility(View.VISIBLE);
            // This works because ButterKnife.bind has already run: setting a click listener makes
            // a view clickable again, so calling setClickable(false) earlier would be undone.
            getNow.setClickable(false);
        } else { // 已开奖
            openInfoLayout.setVisibility(View.VISIBLE);
            getNow.setText(getString(R.string.right_to_get));
        }
        SobAPI.getMineCrowdFunNums(crowdFun.getIssueId(), new NormalResultCallback<MineCrowdFunDetail, SobResultEntity<MineCrowdFunDetail>>() {
            @Override
            public void reqBackSuccess(MineCrowdFunDetail resultEntity) {
                final List<String> nums = resultEntity.getNumbers();
                // The assignment inside the condition stores isMine so that NumAdapter can colour
                // the winning cell.
                isWinedImage.setVisibility((isWined = resultEntity.isMine()) ? View.VISIBLE : View.GONE);
                if (isWined) {
                    // Moves the winning number to the front. remove drops only its first match and
                    // does nothing if it is absent, and add always inserts it at 0. For example,
                    // [05, 17, 23] with awardNum 17 becomes [17, 05, 23].
                    nums.remove(awardNum);
                    nums.add(0, awardNum);
                    boolean isGet = resultEntity.isDraw();
                    // Three end states: not yet claimed shows getNow, claimed without a comment
                    // shows the follow-up links, and claimed with a comment shows the finished
                    // button.
                    if (!isGet) { // 未领奖
                        getNow.setVisibility(View.VISIBLE);
                    } else { // 已领奖
                        if (!resultEntity.isComment()) { // 未晒单
                            getAfter.setVisibility(View.VISIBLE);
                            shareOrder.setVisibility(View.VISIBLE);
                            showLogistics.setVisibility(View.VISIBLE);
                        } else {
                            finishedBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Built after isWined and the reordering, so the first bind already has the right
                // order and colours.
                numsGrid.setAdapter(new NumAdapter(nums));
            }
        });
    }

    @OnClick(R.id.getNow)
    public void getWined(View view) {
        // Request code 1; onActivityResult checks only the result code.
        startActivityForResult(new Intent(this, GetLotteryActivity.class)
                .putExtra("MineCrowdFun", crowdFun), 1);
    }

    @OnClick(R.id.shareOrder)
    public void shareOrder(View view) {
        Intent intent = new Intent(this, ShowLotteryActivity.class);
        intent.putExtra("issueId", crowdFun.getIssueId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sets the same controls as the claimed-but-not-commented branch of the callback, without
        // a new request.
        if (resultCode == 1) {
            getNow.setVisibility(View.GONE);
            getAfter.setVisibility(View.VISIBLE);
            shareOrder.setVisibility(View.VISIBLE);
            showLogistics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the single TextView that makes up each grid cell.
     */
    private class ViewHolder {
        TextView tv;
    }

    /**
     * Shows the list handed over by the callback, in its reordered form.
     */
    private class NumAdapter extends BaseAdapter {
        private List<String> nums;

        public NumAdapter(List<String> nums) {
            this.nums = nums;
        }

        @Override
        public int getCount() {
            return nums.size();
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
            if (convertView == null) {
                // Cells are built in code: a centred TextView with 3-pixel vertical padding.
                convertView = new TextView(MineCrowdfundingDetailActivity.this);
                holder = new ViewHolder();
                holder.tv = (TextView) convertView;
                holder.tv.setGravity(Gravity.CENTER);
                holder.tv.setPadding(0, 3, 0, 3);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String num = nums.get(position);
            // Orange only when the user won and this cell equals awardNum. The colour is set on
            // every bind so recycled cells are reset.
            holder.tv.setTextColor(getResources().getColor(isWined
                    && num.equals(awardNum)
                    ? R.color.orange_text_color
                    : R.color.nomarl_text_color));
            holder.tv.setText(num);
            return convertView;
        }
    }
}
