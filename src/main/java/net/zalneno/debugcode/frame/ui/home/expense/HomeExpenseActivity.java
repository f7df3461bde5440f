/*
 * Lists consume tickets for the user's location in a refreshable list, with a header row of
 * ticket-type entries. initAnyThings builds that header from LitePal-cached HomeExpenseActive
 * rows. loadListData requests a page using the user's latitude, longitude, pageIndex and pageSize.
 * On a refresh, the cached types are replaced with the server's, and each item is stamped with the
 * datatype and searchorders values that the conditions filter matches. Tapping a type opens
 * HomeExpenseSecLevelActivity, tapping an item opens ExpenseDetailActivity, and the menu entry
 * opens HomeMyExpenseActivity for a logged-in user.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.expense.HomeExpense;
import net.zalneno.debugcode.frame.entity.expense.HomeExpenseActive;
import net.zalneno.debugcode.frame.entity.expense.HomeExpenseItem;
import net.zalneno.debugcode.frame.ui.abstrct.SobRootListViewActivity;
import net.zalneno.debugcode.frame.ui.adapter.ExpenseAdapter;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

import org.litepal.crud.DataSupport;

public class HomeExpenseActivity extends SobRootListViewActivity<HomeExpenseItem> implements View.OnClickListener {
    private LinearLayout activeLayout;
    private LinearLayout.LayoutParams activeParams;
    private SobUser user;

    @Override
    protected void initAnyThings() {
        // Inflated without a parent because addHeaderView attaches it, so the type row scrolls
        // with the list.
        View inflate = getLayoutInflater().inflate(R.layout.head_of_home_expense, null);
        activeLayout = (LinearLayout) inflate.findViewById(R.id.activeLayout);
        // Zero width with weight 1 shares the row equally, so four types each get a quarter of the
        // width.
        activeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        activeParams.weight = 1;
        refreshList.addHeaderView(inflate);
        refreshListView.setBackgroundColor(getResources().getColor(R.color.white));

        user = FrameApplication.getUser_2();
        // Matches rows whose datatype is 0 and whose searchorders is empty, the values
        // loadListData sets on refreshed items.
        conditions = new String[]{"datatype = 0 and searchorders = '' "};

        // Cached types fill the header right away, before any request returns.
        List<HomeExpenseActive> homeExpenseActiveList = DataSupport.findAll(HomeExpenseActive.class);

        initActives(homeExpenseActiveList);
    }

    @Override
    protected void createMenu(Menu menu) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(getString(R.string.mine_expense)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(getString(R.string.mine_expense));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is handled as the single added entry. When the user is not logged in,
        // the tap is consumed and nothing opens.
        if (FrameApplication.getUser_2().isLogin()) {
            startActivity(new Intent(this, HomeMyExpenseActivity.class));
        }
        return true;
    }

    @Override
    protected void loadListData() {
        SobAPI.getExpenseHomeList(user.getLatitude(), user.getLongitude(), 0
                , "", "", pageIndex, pageSize, new NormalResultCallback<HomeExpense, SobResultEntity<HomeExpense>>() {
                    @Override
                    public void reqBackSuccess(HomeExpense resultEntity) {
                        List<HomeExpenseItem> appResultEntities = resultEntity.getConsumeTicketList();
                        // Only a refresh replaces the cached types and stamps the items. Later
                        // pages go straight to backSuc.
                        if (isRefresh) {
                            DataSupport.deleteAll(HomeExpenseActive.class);
                            List<HomeExpenseActive> actives = resultEntity.getConsumeTicketTypeList();
                            // A header already built from the cache is left as is. The newly saved
                            // types only reach it when initAnyThings reads them back from the
                            // database.
                            if (activeLayout.getChildCount() == 0) {
                                initActives(actives);
                            }
                            DataSupport.saveAll(actives);
                            for (HomeExpenseItem hotSearchEntity : appResultEntities) {
                                hotSearchEntity.setDataType(0);
                                hotSearchEntity.setSearchOrders("");
                            }
                        }
                        backSuc(appResultEntities);
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        // Dismisses the loading dialog and stops the refresh spinner before
                        // showing the tip.
                        dialog.dismiss();
                        refreshListView.setRefreshing(false);
                        new MessageBar(HomeExpenseActivity.this).show(tipMsg);
                    }

                    @Override
                    public void backSuccess(String tipMsg) {
                        dialog.dismiss();
                        refreshListView.setRefreshing(false);
                    }
                });
    }

    private void initActives(List<HomeExpenseActive> homeExpenseActiveList) {
        // Cleared first so a rebuild does not stack a second set of entries. An empty list leaves
        // the row empty.
        activeLayout.removeAllViews();
        if (homeExpenseActiveList.size() == 0) {
            return;
        }
        for (HomeExpenseActive active : homeExpenseActiveList) {
            final TextView tv = new TextView(this);
            tv.setLayoutParams(activeParams);
            tv.setCompoundDrawablePadding(3);
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            // The tag carries the type to onClick, which reads its name and id from it.
            tv.setTag(active);
            tv.setOnClickListener(this);
            tv.setText(active.getConsumeTicketTypeName());
            activeLayout.addView(tv);

            // Icons load asynchronously, and each listener captures its own tv, so each image
            // lands on its matching entry.
            ImageLoader.getInstance().loadImage(active.getIcon(), FrameApplication.getNormalOptions()
                    , new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
                            // setCompoundDrawables uses the drawable's existing bounds, so they
                            // are set to the bitmap's size first. With empty bounds, no icon is
                            // drawn.
                            bd.setBounds(0, 0, bd.getMinimumWidth(), bd.getMinimumHeight());
                            tv.setCompoundDrawables(null, bd, null, null);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ExpenseAdapter(this, dataSource);
    }

    @Override
    protected Class getDataCacheClass() {
        return HomeExpenseItem.class;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because initActives registers this listener only on type entries, each
        // with its type as the tag.
        HomeExpenseActive active = (HomeExpenseActive) v.getTag();
        Intent intent = new Intent(this, HomeExpenseSecLevelActivity.class);
        intent.putExtra("active", active.getConsumeTicketTypeName());
        intent.putExtra("activeId", active.getConsumeTicketTypeId());
        startActivity(intent);
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        // After the base handling, the item at position supplies the storeId and consumeTicketId
        // that ExpenseDetailActivity reads from its intent.
        super.itemClicked(parent, view, position, id);

        HomeExpenseItem expenseItem = dataSource.get(position);

        startActivity(new Intent(this, ExpenseDetailActivity.class)
                .putExtra("storeId", expenseItem.getStoreId())
                .putExtra("consumeTicketId", expenseItem.getConsumeTicketId()));
    }
}
