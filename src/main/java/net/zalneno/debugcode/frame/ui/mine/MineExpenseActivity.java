/*
 * Lists the user's consumption tickets in four tabs built on TabLayoutActivity. Each tab is an
 * ExpenseFragment created with a useStatus from 0 to 3, in the order of getTabTitles. Each
 * fragment loads pages from SobAPI.getMyExpenseList using the stored user's coordinates and its
 * status. All four fragments share one ItemClickListener, which opens AlreadyBuyExpenseInFo with
 * the tapped ticket.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Arrays;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.expense.MyExpense;
import net.zalneno.debugcode.frame.ui.abstrct.TabLayoutActivity;
import net.zalneno.debugcode.frame.ui.home.expense.AlreadyBuyExpenseInFo;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.IFragmentAdapter;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.RecyclerViewFragment;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.SimpleItemClickListener;
import net.zalneno.debugcode.frame.util.request.SobAPI;

public class MineExpenseActivity extends TabLayoutActivity {
    @NonNull
    @Override
    protected List<String> getTabTitles() {
        // The order follows the useStatus values given in getFragmentInstances: title n goes with
        // status n.
        return Arrays.asList("未使用", "已使用", "已过期", "全部");
    }

    @NonNull
    @Override
    protected List<RecyclerViewFragment> getFragmentInstances() {
        RecyclerViewFragment fragment1 = ExpenseFragment.getInstance(0);
        RecyclerViewFragment fragment2 = ExpenseFragment.getInstance(1);
        RecyclerViewFragment fragment3 = ExpenseFragment.getInstance(2);
        RecyclerViewFragment fragment4 = ExpenseFragment.getInstance(3);
        // One listener serves all four tabs; it keeps no state and reads the item from the adapter
        // it is given.
        ItemClickListener listener = new ItemClickListener();
        fragment1.setItemClickListener(listener);
        fragment2.setItemClickListener(listener);
        fragment3.setItemClickListener(listener);
        fragment4.setItemClickListener(listener);
        return Arrays.asList(fragment1, fragment2, fragment3, fragment4);
    }

    public static class ExpenseFragment
            extends RecyclerViewFragment<MyExpense, ViewHolder> {
        /**
         * Sent as the status filter of every list request; getInstance sets it right after
         * construction.
         */
        private int useStatus;

        protected void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }

        /**
         * Creating fragments here keeps the status set before the fragment is used.
         */
        static ExpenseFragment getInstance(int useStatus) {
            ExpenseFragment fragment = new ExpenseFragment();
            fragment.setUseStatus(useStatus);
            return fragment;
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_home_expense_list_new;
        }

        /**
         * This, getHistoryCache and saveHistoryCache together turn off the history cache for this
         * list: nothing is read or saved.
         */
        @Override
        protected boolean historyAble() {
            return false;
        }

        @Override
        protected List<MyExpense> getHistoryCache() {
            return null;
        }

        @Override
        protected void saveHistoryCache(List<MyExpense> newDatas) {

        }

        @Override
        protected ViewHolder getViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected void bindData(ViewHolder holder, MyExpense expense) {
            // getDescript and getDistance must not be null, since both are called on directly.
            holder.ticketTitle.setText(expense.getConsumeTicketName());
            holder.discount.setText(expense.getFaceValue());
            // Every literal "%s" is removed from the description, not filled in.
            holder.discountDes.setText(expense.getDescript().replace("%s", ""));
            holder.distance.setText(expense.getDistance().trim());
            // The expiry day count gets 天 appended; for example, 7 shows as "7天".
            holder.newsDigest.setText(expense.getExpireDays() + "天");
            ImageLoader.getInstance().displayImage(expense.getMainImage(), holder.storeThumbnail,
                    FrameApplication.getNormalOptions());
        }

        @Override
        protected void loadListData() {
            // getUser_2 must return a stored user, whose latitude and longitude go with every
            // request.
            SobUser user = FrameApplication.getUser_2();
            // page is narrowed to int for the API, and the page size is fixed at 20. The listener
            // overrides nothing, so results go through the handling inherited from
            // ResponseListener.
            SobAPI.getMyExpenseList(user.getLatitude(), user.getLongitude(), useStatus,
                    (int) page, 20, new ResponseListener<List<MyExpense>,
                            SobResultEntity<List<MyExpense>>>() {

                    });
        }

    }

    /**
     * Finds the six views once per item view; RecyclerViewFragment gets it through getViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView ticketTitle;
        ImageView storeThumbnail;
        TextView newsDigest;
        TextView distance;
        TextView discount;
        TextView discountDes;

        public ViewHolder(View itemView) {
            super(itemView);
            distance = (TextView) itemView.findViewById(R.id.distance);
            discount = (TextView) itemView.findViewById(R.id.discount);
            discountDes = (TextView) itemView.findViewById(R.id.discountDes);
            newsDigest = (TextView) itemView.findViewById(R.id.newsDigest);
            storeThumbnail = (ImageView) itemView.findViewById(R.id.storeThumbnail);
            ticketTitle = (TextView) itemView.findViewById(R.id.ticketTitle);
        }
    }

    /**
     * An inner class so it can start an activity from MineExpenseActivity. The "ticket" extra
     * carries the item at the tapped position of whichever tab's adapter fired.
     */
    class ItemClickListener extends SimpleItemClickListener<MyExpense> {

        @Override
        public void onItemClick(View view, int position, IFragmentAdapter<MyExpense> adapter) {
            startActivity(new Intent(MineExpenseActivity.this, AlreadyBuyExpenseInFo.class)
                    .putExtra("ticket", adapter.getData(position)));
        }
    }
}
