/*
 * Shows the winners of one red-packet issue as a list, built on BaseListActivity, which supplies
 * dataSource, the refresh layout sr and the canUseCache flag. onInit reads the issue id and the
 * cash flag from the launching Intent. loadListFromNetWork hands that id and this activity to
 * WinedNoticeListDao. WinAdapter draws each RedPackageWinedNote held in dataSource, and isCash
 * decides whether a row shows an award level and amount or only a fixed award label.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.mine.WinedNoticeListDao;
import net.zalneno.debugcode.frame.entity.RedPackageWinedNote;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListActivity;
import net.zalneno.debugcode.frame.util.Util;

/**
 * /市场活动/红包 /红包列表/中奖纪录
 */
public class WinedNoticeListActivity extends BaseListActivity<RedPackageWinedNote> {

    /**
     * Issue whose winners are requested; it is 0 when the Intent carries no "redPacketIssueId"
     * extra.
     */
    private long redPacketIssueId;//红包期号

    /**
     * A value of 0, which is also the default when the extra is absent, selects non-cash rows. Any
     * other value selects cash rows with a level and a money amount.
     */
    private int isCash = 0 ;//是否为现金

    @Override
    protected void onInit() {

        redPacketIssueId = getIntent().getLongExtra("redPacketIssueId", 0);
        isCash = getIntent().getIntExtra("isCash", 0);
        // Limits the pull gesture to the top edge, so the list can only be refreshed by pulling
        // down.
        sr.setDirection(SwipyRefreshLayoutDirection.TOP);
        canUseCache = false;
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new WinAdapter();
    }

    @Override
    protected void loadListFromNetWork() {
        // Only the issue id goes to the DAO, with no page index or size, and the DAO also receives
        // this activity.
        WinedNoticeListDao listDao = new WinedNoticeListDao(redPacketIssueId, this);
        listDao.loadWinedNoticeList();
    }

    class ViewHolder {


        @Bind(R.id.winerHead)
        ImageView winerHead;

        @Bind(R.id.winerPhone)
        TextView winerPhone;

        @Bind(R.id.grade)
        TextView grade;

        @Bind(R.id.winMoney)
        TextView winMoney;

        @Bind(R.id.winNum)
        TextView winNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class WinAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count is read straight from dataSource, so the list shows exactly as many
            // rows as the data holds.
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read by position from dataSource in getView, so neither the item nor its id
            // is used here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and binds only for a fresh row. A recycled row takes its holder back from
            // the view tag, which skips the id lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_before_win, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else holder = (ViewHolder) convertView.getTag();
            RedPackageWinedNote winedNote = dataSource.get(position);

            ImageLoader.getInstance().displayImage(winedNote.getHeadImg(), holder.winerHead,
                    FrameApplication.getHeadOptions());

            // Both branches set winMoney and grade visibility, so a reused row never keeps values
            // from the other mode.
            if(isCash == 0){
                holder.winMoney.setText("奖");
                holder.grade.setVisibility(View.GONE);
            }else {
                holder.grade.setVisibility(View.VISIBLE);
                holder.grade.setText(winedNote.getAwardLevel());

                // The amount is shown after a yuan sign, formatted by Util.getMoneyString.
                holder.winMoney.setText("￥" + Util.getMoneyString(winedNote.getAmount()));
            }
            holder.winerPhone.setText(winedNote.getMobilePhone());
            // String.valueOf is needed because setText with an int would treat the number as a
            // string resource id.
            holder.winNum.setText(String.valueOf(winedNote.getBuyCount()));

            return convertView;
        }
    }
}
