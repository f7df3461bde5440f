/*
 * Shows one user's entries in a single red-packet draw: a header with the draw's title, prize,
 * purchase count, time range and win state, a list of bought numbers, and a bottom button that
 * opens the lucky-volume screen. initAnyThings reads the RedNote passed in the intent, adds the
 * header and the button, and hides the button. loadListData then fetches a page of detail for that
 * note's issue id. On success the page's buy list goes to backSuc, and the returned detail is kept
 * with its list swapped for the adapter's dataSource. The header and the button are then filled
 * from that detail, while the options menu and its handler work from the same note's status, issue
 * id and cash flag.
 */
package net.zalneno.debugcode.frame.ui.mine.luckdraw;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MineJoinedRedPackageDetail;
import net.zalneno.debugcode.frame.entity.RedNote;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.ui.home.LuckyVolumeActivity;
import net.zalneno.debugcode.frame.ui.mine.WinedNoticeListActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * Rows are string-keyed maps: the adapter reads "buyNum" and "status", and setBtnVisble also reads
 * "isuse".
 */
public class MineChouJiangActivity extends ListViewRootActivity<Map<String, String>> {

    @Bind(R.id.phase)
    TextView phase;
    @Bind(R.id.buyCount)
    TextView buyCount;
    @Bind(R.id.gift)
    TextView gift;
    @Bind(R.id.buiedTime)
    TextView buiedTime;
    @Bind(R.id.win_lable)
    TextView winLable;
    @Bind(R.id.winRatio)
    TextView winRatio;
    @Bind(R.id.winStatusLayout)
    LinearLayout winStatusLayout;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.activiteTime)
    TextView activiteTime;
    @Bind(R.id.activiteTimeLabel)
    TextView activiteTimeLabel;

    /**
     * Set from the "note" intent extra in initAnyThings and read by the menu, the options handler,
     * setBtnVisble and setHeadViewVal, so it must be set before any of them run.
     */
    private RedNote note;
    private long redPacketIssueId;
    /**
     * Holds the last detail returned by the server. It is null until the first successful load,
     * which is why the button that passes it on starts hidden.
     */
    private MineJoinedRedPackageDetail redPackageDetail;

    /**
     * Bottom button that opens LuckyVolumeActivity; it is created in initAnyThings and made
     * visible only by setBtnVisble.
     */
    private Button button;

    private class ChouJiangAdapter extends BaseAdapter {

        /**
         * Shared by all six number cells of every row: a 20 dp square with a 10 dp right margin,
         * converted to pixels once per adapter.
         */
        private LinearLayout.LayoutParams layoutParams;

        public ChouJiangAdapter() {
            int marRig = DensityUtil.dp2px(MineChouJiangActivity.this, 10);
            int wh = DensityUtil.dp2px(MineChouJiangActivity.this, 20);

            layoutParams = new LinearLayout.LayoutParams(wh, wh);
            layoutParams.rightMargin = marRig;
        }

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

        /**
         * A new row gets six circular cells added to numLayout once. Recycled rows reuse them
         * through the tagged ViewHolder, so only their text is reset here.
         */
        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            net.zalneno.debugcode.frame.ui.mine.luckdraw.MineChouJiangActivity.ViewHolder holder = null;
            if (converView == null) {
                converView = getLayoutInflater().inflate(R.layout.item_home_redpackage_cj_list, null);
                holder = new net.zalneno.debugcode.frame.ui.mine.luckdraw.MineChouJiangActivity.ViewHolder();

                holder.numLayout = (LinearLayout) converView.findViewById(R.id.numLayout);
                holder.wined = (TextView) converView.findViewById(R.id.wined);

                for (int i = 0; i < 6; i++) {
                    TextView textView = new TextView(MineChouJiangActivity.this);
                    textView.setBackgroundResource(R.drawable.circle_normal_gray);
                    textView.setTextColor(getResources().getColor(R.color.orange_text_color));
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(layoutParams);
                    holder.numLayout.addView(textView);
                }

                converView.setTag(holder);
            } else {
                holder = (net.zalneno.debugcode.frame.ui.mine.luckdraw.MineChouJiangActivity.ViewHolder) converView.getTag();
            }
            Map<String, String> buy = dataSource.get(position);

            String buyNum = buy.get("buyNum");

            // Each cell shows one character of buyNum, or nothing past its end. For "1234" the
            // cells read 1, 2, 3, 4 and two blanks. Characters after the sixth are not shown,
            // because the loop runs only over the six children.
            char[] chars = buyNum.toCharArray();
            for (int i = 0; i < holder.numLayout.getChildCount(); i++) {
                ((TextView) holder.numLayout.getChildAt(i)).setText(i < chars.length ? String.valueOf(chars[i]) : "");
            }
            String winStatus = buy.get("status");

            // Any non-null status, whatever its value, shows the jiang label. A missing status
            // clears the label, so a recycled row does not keep an earlier one.
            holder.wined.setText(winStatus == null ? "" : getString(R.string.jiang));
            return converView;
        }
    }

    /**
     * Sends the last loaded detail, whose buy list is the adapter's dataSource, to
     * LuckyVolumeActivity.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MineChouJiangActivity.this, LuckyVolumeActivity.class);
            intent.putExtra("redPackageDetail", redPackageDetail);
            startActivity(intent);
        }
    };

    @Override
    protected void createMenu(Menu menu) {

        // The winners' notice item appears only when the note's status is not 0. Before Honeycomb
        // setShowAsAction does not exist, so there the item is added without it.
        if (note.getStatus() != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                menu.add(getString(R.string.wined_notice)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            } else {
                menu.add(getString(R.string.wined_notice));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, whatever its id, opens the winners' notice list for this issue with
        // the note's cash flag, and the event is reported as handled.
        startActivity(new Intent(this, WinedNoticeListActivity.class).putExtra("redPacketIssueId", redPacketIssueId).putExtra("isCash", note.getIsCash()));
        return true;
    }

    @Override
    protected void getCacheData() {

    }

    @Override
    protected void loadListData() {
        // Requests the current pageIndex and pageSize for this issue; both fields come from the
        // list base class.
        SobAPI.mineJoinRedPackageNoteDetail(redPacketIssueId, pageIndex, pageSize, new NormalResultCallback<MineJoinedRedPackageDetail, SobResultEntity<MineJoinedRedPackageDetail>>() {
            @Override
            public void reqBackSuccess(MineJoinedRedPackageDetail info) {
                // The stored detail is replaced by each page's response, then its buy list is
                // pointed at dataSource, so it holds what the adapter shows rather than this page
                // alone. The button is recomputed only when isRefresh is set, while the header is
                // refilled on every success.
                backSuc(info.getBuyList());
                redPackageDetail = info;
                redPackageDetail.setBuyList(dataSource);
                if (isRefresh) {
                    setBtnVisble();
                }
                setHeadViewVal();
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure, only the dialog, the refresh spinner and the page are reset; the rows
                // and the header keep their earlier values.
                MineChouJiangActivity.this.backFailure();
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ChouJiangAdapter();
    }

    @Override
    protected void initAnyThings() {
        title.setText(getIntent().getStringExtra("title"));

        refreshList.setBackgroundColor(getResources().getColor(R.color.white));
        refreshList.setDivider(new ColorDrawable(getResources().getColor(R.color.line_color)));
        refreshList.setDividerHeight(1);

        // The "note" extra must be a RedNote. Its issue id is copied now because loadListData uses
        // it.
        note = (RedNote) getIntent().getSerializableExtra("note");
        redPacketIssueId = note.getRedPacketIssueId();
        View headView = getLayoutInflater().inflate(R.layout.activity_home_mine_choujiang, null);
        refreshList.addHeaderView(headView);
        // Binding runs against headView rather than the activity content, because the ten @Bind
        // views live in the inflated header layout.
        ButterKnife.bind(this, headView);

        button = new Button(this);
        button.setText(getString(R.string.show_ticket_code));
        button.setTextColor(getResources().getColor(R.color.white));
        button.setTextSize(16);
        // This id lets the list's ABOVE rule below refer to the button.
        button.setId(R.id.show_ticket_code);
        button.setBackgroundColor(getResources().getColor(R.color.orange_text_color));
        button.setOnClickListener(clickListener);
        RelativeLayout.LayoutParams p4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        p4.topMargin = 3;
        button.setLayoutParams(p4);

        rootLayout.addView(button, 0);

        RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // ALIGN_PARENT_BOTTOM on the button and ABOVE on the list keep the list from being covered
        // by the button when it shows.
        p3.addRule(RelativeLayout.ABOVE, button.getId());
        refreshListView.setLayoutParams(p3);

        // Stays hidden until setBtnVisble decides, after a successful refresh.
        button.setVisibility(View.GONE);
    }

    /**
     * Decides from the first row only. The button shows when the note is not cash (isCash 0), that
     * row has both a status and a buyNum, and its isuse parses to 0. Example: isCash 0, status
     * "1", buyNum "123456" and isuse "0" give VISIBLE, while isuse "1" or no status give GONE.
     * isuse must be a decimal integer string, because parseInt throws otherwise.
     */
    public void setBtnVisble() {
        int isCash = note.getIsCash();
        String buyNum = null;
        List<Map<String, String>> buyList = redPackageDetail.getBuyList();
        Map<String, String> buyListMap = buyList.get(0);
        String winStatus = buyListMap.get("status");
        int isuse = Integer.parseInt(buyListMap.get("isuse"));
        if (winStatus != null) {
            buyNum = buyListMap.get("buyNum");
        }

        if (isCash == 0 && buyNum != null && isuse == 0) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void setHeadViewVal() {
        tips.setText(redPackageDetail.getTips());
        phase.setText(redPackageDetail.getTitle());
        gift.setText(redPackageDetail.getDescript());
        buyCount.setText(getString(R.string.count_z, redPackageDetail.getBuyCount()));
        buiedTime.setText(redPackageDetail.getProcessTime());

        // substring(5) drops the first five characters of the start and end times before joining
        // them with 至. A null time, or one shorter than five characters, throws, and the catch
        // hides both the time and its label instead.
        try {
            activiteTime.setText(redPackageDetail.getStarttime().substring(5) + "至" + redPackageDetail.getEndtime().substring(5));
        } catch (Exception e) {
            activiteTime.setVisibility(View.GONE);
            activiteTimeLabel.setVisibility(View.GONE);
        }

        // The amount picks the win block. Below 0 it shows the win ratio on blue, and at 0 it
        // shows not-won with the ratio hidden on blue. Above 0 it shows red with either the won
        // label (non-cash note) or the total-money label and the amount formatted by
        // Util.getMoneyString.
        int amount = redPackageDetail.getAmount();
        if (amount < 0) {
            winLable.setText(getString(R.string.win_ratio));
            winRatio.setText(redPackageDetail.getPercent());
            winStatusLayout.setBackgroundResource(R.drawable.circle_blue);
        } else if (amount == 0) {
            winLable.setText(getString(R.string.no_wined));
            winRatio.setVisibility(View.GONE);
            winStatusLayout.setBackgroundResource(R.drawable.circle_blue);
        } else {
            if (note.getIsCash() == 0) {
                winLable.setText(getString(R.string.wined));
                winRatio.setVisibility(View.GONE);
            } else {
                winLable.setText(getString(R.string.total_money));
                winRatio.setText(Util.getMoneyString(amount));
            }
            winStatusLayout.setBackgroundResource(R.drawable.circle_red);
        }
    }

    /**
     * Per-row views cached on the row's tag by ChouJiangAdapter.
     */
    class ViewHolder {
        LinearLayout numLayout;
        TextView wined;
    }

}
