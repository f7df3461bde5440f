/*
 * A paged balance-detail list built on BaseListActivity, which supplies dataSource, pageIndex and
 * pageSize. loadListFromNetWork asks CashListDao for the current page, passing this activity
 * along. The adapter reads every row straight from dataSource, so the rows shown are whatever the
 * base class has put there.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.mine.CashListDao;
import net.zalneno.debugcode.frame.entity.BalanceDetail;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListActivity;
import net.zalneno.debugcode.frame.util.Util;

/**
 * 余额明细: 分页列出余额的每一笔变动
 */
public class CashInfoActivity extends BaseListActivity<BalanceDetail> {

    @Override
    protected void onInit() {
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return dataSource.size();
            }

            @Override
            public Object getItem(int position) {
                return dataSource.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the item id, since this adapter has no other key for a
                // row.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // A null convertView means no recycled row is available, so a new one is
                    // inflated. Otherwise a recycled row is refilled, which is why all three text
                    // views are set on every call.
                    convertView = getLayoutInflater().inflate(R.layout.item_balance_detail, null);
                }
                BalanceDetail detail = dataSource.get(position);
                ((TextView) convertView.findViewById(R.id.balance_title)).setText(detail.getTitle());
                ((TextView) convertView.findViewById(R.id.balance_amount)).setText(Util.getMoneyString(detail.getAmount()) + "元");
                ((TextView) convertView.findViewById(R.id.balance_time)).setText(detail.getCreateTime());
                return convertView;
            }
        };
    }

    @Override
    protected void loadListFromNetWork() {
        new CashListDao(pageIndex, pageSize, this).getHappyGrabList();
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
    }
}
