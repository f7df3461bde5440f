/*
 * Shows the detail page for one red-packet issue: a header with its logo, its name, the amount
 * drawn and a status line, above a list of the draw records. onInit reads the "detail" and
 * "redPackageId" intent extras, fills the header, and sets the query conditions that loadCacheList
 * uses to read and then delete cached DrawedNote rows. loadListFromNetWork fetches pages through
 * DrawedListDao, and PacketNoteAdater renders the shared dataSource.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.luckyDraw.DrawedListDao;
import net.zalneno.debugcode.frame.entity.luckyDraw.DrawedNote;
import net.zalneno.debugcode.frame.entity.luckyDraw.TokenLotteryDetail;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseNoTitleListActivity;
import net.zalneno.debugcode.frame.util.Util;

import org.litepal.crud.DataSupport;

/**
 * 红包领取详情页面
 */
public class TokenLotteryActivity extends BaseNoTitleListActivity<DrawedNote> {

    @Bind(R.id.grabedMoney)
    TextView grabedMoneyView;
    @Bind(R.id.packetInfo)
    TextView packetInfo;
    @Bind(R.id.packetTitle)
    TextView packetTitle;
    @Bind(R.id.moneyInfo)
    LinearLayout moneyInfoLayout;
    @Bind(R.id.tipsView)
    TextView tipsView;
    @Bind(R.id.logo)
    ImageView logoView;
    private View headView;
    /**
     * Taken from the "redPackageId" extra, or 0 when that extra is absent; it selects both the
     * cached rows and the network page.
     */
    private long redPacketIssueId;

    @Override
    protected void onInit() {
        // Refresh is allowed only from the bottom edge, i.e. by pulling up at the end of the list.
        sr.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        canShowEmptyView = false;
        canUseCache = false;
        // The success banner goes in at index 0, so it sits above everything already in
        // rootLayout.
        rootLayout.addView(getLayoutInflater().inflate(R.layout.activity_grab_packet_success, null), 0);
        headView = getLayoutInflater().inflate(R.layout.activity_grab_packet_success_head, null);
        listView.addHeaderView(headView);
        listView.setHeaderDividersEnabled(false);
        // This must run after headView is inflated, because the annotated fields live in the
        // header, not in the activity's content view.
        ButterKnife.bind(this, headView);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing "detail" extra leaves this null, and the next line then throws.
        TokenLotteryDetail tokenLotteryDetail = (TokenLotteryDetail) getIntent().getSerializableExtra("detail");
        TokenLotteryDetail.Info info = tokenLotteryDetail.getInfo();
        ImageLoader.getInstance().displayImage(info.logo, logoView, FrameApplication.getHeadOptions());
        packetTitle.setText(info.redPacketName);
        grabedMoneyView.setText(Util.getMoneyString(info.drawAmount));
        packetInfo.setText(getInfo(info.completeStatus, info));
        redPacketIssueId = getIntent().getLongExtra("redPackageId", 0);
        // Example: redPackageId 42 gives the condition " redPackageId = 42", which LitePal's where
        // uses as the clause.
        conditions = new String[]{" redPackageId = " + redPacketIssueId};
    }


    @Override
    protected void loadCacheList() {
        // Rows cached for this issue are shown once and then deleted on a background thread, so
        // they are not read again; when none exist, nothing changes.
        List<DrawedNote> cacheDataSource = DataSupport.where(conditions).find(DrawedNote.class);
        if (cacheDataSource.size() != 0) {
            topLayout.setVisibility(View.GONE);
            dataSource.addAll(cacheDataSource);
            adapter.notifyDataSetChanged();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DataSupport.deleteAll(DrawedNote.class, conditions);
                }
            }).start();
        }
    }

    @Override
    protected void loadListFromNetWork() {
        DrawedListDao drawedListDao = new DrawedListDao(pageIndex, pageSize, redPacketIssueId, this);
        drawedListDao.loadDrawedNoteList();

    }

    /**
     * Builds the status line: status 0 means packets remain, and any other value means all were
     * taken. Example: totalCount 10 and drawCount 3 give "总共10个红包,还剩7个红包" (10 in total, 7 left).
     * Otherwise usedTime is divided by 1000 before Util.getExactHourMin formats it, so 90000
     * becomes 90.
     */
    static String getInfo(long status, TokenLotteryDetail.Info info) {
        StringBuilder stringBuilder = new StringBuilder();
        if (status == 0) {
            stringBuilder.append("总共");
            stringBuilder.append(String.valueOf(info.totalCount));
            stringBuilder.append("个红包,");
            stringBuilder.append("还剩");
            stringBuilder.append(String.valueOf(info.totalCount - info.drawCount));
            stringBuilder.append("个红包");
        } else {
            stringBuilder.append("总共");
            stringBuilder.append(String.valueOf(info.totalCount));
            stringBuilder.append("个红包,");
            stringBuilder.append(Util.getExactHourMin(info.usedTime / 1000));
            stringBuilder.append("被抢光!");
        }
        return stringBuilder.toString();
    }
    @Override
    protected BaseAdapter getListAdapter() {
        return new PacketNoteAdater();
    }

    class PacketNoteAdater extends BaseAdapter {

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
            // A reused row keeps its holder in the view tag; every call still resets all four
            // views, because the row may have shown another record.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_packet_note, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DrawedNote note = dataSource.get(position);
            viewHolder.personPhone.setText(note.getMobilePhone());
            viewHolder.grabTime.setText(note.getCreateTime());
            // The amount is formatted by Util.getMoneyString, and then the yuan suffix 元 is
            // appended.
            viewHolder.grabedMoney.setText(Util.getMoneyString(note.getAmount()) + "元");
            ImageLoader.getInstance().displayImage(note.getHeadImg(), viewHolder.lucPersonHead, FrameApplication.getHeadOptions());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.lucPersonHead)
            ImageView lucPersonHead;
            @Bind(R.id.personPhone)
            TextView personPhone;
            @Bind(R.id.grabTime)
            TextView grabTime;
            @Bind(R.id.grabedMoney)
            TextView grabedMoney;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
