/*
 * Paged list of withdrawal records. BaseListActivity supplies listView, dataSource, pageIndex and
 * pageSize. loadListFromNetWork hands the paging values to CashNoteListDao, and the adapter draws
 * rows from dataSource. Tapping a row opens CashApplyDetailActivity with that CashNote under the
 * "note" key.
 */
package net.zalneno.debugcode.frame.ui.mine.wallet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.wallet.CashNoteListDao;
import net.zalneno.debugcode.frame.entity.cash.CashNote;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListActivity;
import net.zalneno.debugcode.frame.util.Util;

public class CashNoteListActivity extends BaseListActivity<CashNote>{

    @Override
    protected void onInit() {
        // Rows are drawn with no divider between them.
        listView.setDivider(null);
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new CashNoteAdapter();
    }

    @Override
    protected void loadListFromNetWork() {
        // A new DAO is built for each load with the current page index and size, plus this
        // activity.
        CashNoteListDao listDao = new CashNoteListDao(pageIndex, pageSize, this);
        listDao.loadCashNoteList();
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the dataSource index, which matches only while the list has
        // no header views.
        startActivity(new Intent(this, CashApplyDetailActivity.class)
                .putExtra("note", dataSource.get(position)));
    }

    public class CashNoteAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Row count is the current size of dataSource.
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return null and 0; getView and itemClicked never use them and
            // index dataSource directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycles rows: a new row is inflated and tagged with its ViewHolder only when no
            // convertView is offered; otherwise the holder comes back from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_cash_note_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CashNote cn = dataSource.get(position);
            holder.applyDate.setText(cn.getCreateTime());
            holder.cashMoney.setText(Util.getMoneyString(cn.getAmount())+"元");
            int status = cn.getStatus();
            // Same mapping as CashApplyDetailActivity: 0 and unknown codes read auditing, 4 adopt,
            // 2 refuse and 3 received. Only refusal uses cash_status_shape; every other case uses
            // cash_status_ing_shape. Each branch sets both text and background, so a recycled row
            // never keeps an earlier row's look.
            if (status == 0) {
                holder.status.setText(getString(R.string.cash_status_auditing));
                // 审核中
                holder.status.setBackgroundResource(R.drawable.cash_status_ing_shape);
            } else if (status == 4) {
                holder.status.setText(getString(R.string.cash_status_adopt));
                // 审核通过
                holder.status.setBackgroundResource(R.drawable.cash_status_ing_shape);
            } else if (status == 2) {
                holder.status.setText(getString(R.string.cash_status_refuse));
                // 拒绝
                holder.status.setBackgroundResource(R.drawable.cash_status_shape);
            } else if (status == 3) {
                holder.status.setText(getString(R.string.cash_status_received));
                // 到账
                holder.status.setBackgroundResource(R.drawable.cash_status_ing_shape);
            } else {
                holder.status.setText(getString(R.string.cash_status_auditing));
                // 审核中
                holder.status.setBackgroundResource(R.drawable.cash_status_ing_shape);
            }
            return convertView;
        }

        /**
         * Keeps a row's three views so that recycled rows skip the lookups.
         */
        class ViewHolder{
            @Bind(R.id.applyDate)
            TextView applyDate;

            @Bind(R.id.status)
            TextView status;

            @Bind(R.id.cashMoney)
            TextView cashMoney;

            ViewHolder(View itemView) {
                // Binds through the generated ViewBinder, with itemView as the source in which the
                // ids are searched.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
