/*
 * Lists the comments for one store, paged by the ListViewRootActivity base class, and lets the
 * user add a comment. loadListData fetches a page using the base class's pageIndex and pageSize.
 * It passes results to backSuc and failures to backFailure. The menu item opens StoreCommentAddUI
 * with the same store id. When that screen returns result code 1, the new comment is inserted at
 * the head of dataSource and the adapter refreshes, without reloading from the server.
 * StoreCommentAdapter draws each entry through a ViewHolder.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.StoreComment;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 门店评论列表
 */
public class StoreCommentUI extends ListViewRootActivity<StoreComment> {

    /**
     * Store id, 0 when the intent has no mId extra. It is set in initAnyThings and sent to both
     * the list request and the add screen.
     */
    public int mId;//门店id

    @Override
    protected void createMenu(Menu menu) {
        super.createMenu(menu);
        // setShowAsAction exists only from API 11. On newer devices the entry is an always-visible
        // action with an icon; on older ones it is a plain text menu item.
        if (Build.VERSION.SDK_INT >= 11) {
            menu.add(getString(R.string.discuss)).setIcon(R.drawable.store_comment_title_selector).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(getString(R.string.discuss));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The handler does not look at item, so the selected entry opens the add screen with
        // request code 1.
        Intent in = new Intent(this, StoreCommentAddUI.class);
        in.putExtra("mId", mId);
        startActivityForResult(in, 1);
        return true;
    }

    /**
     * 处理 评论完成的返回数据 添加到头部就行了
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1, which StoreCommentAddUI sets after a successful send, adds the
        // returned comment. Any other code, such as a back press, leaves the list as it is.
        if (resultCode == 1) {
            dataSource.add(0, (StoreComment) data.getSerializableExtra("StoreComment"));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing is restored from a cache for this screen.
     */
    @Override
    protected void getCacheData() {
    }

    @Override
    protected void initAnyThings() {
        mId = getIntent().getIntExtra("mId", 0);
    }

    @Override
    protected void loadListData() {
        SobAPI.storeDiscussList(mId, pageIndex, pageSize, new NormalResultCallback<List<StoreComment>, SobResultEntity<List<StoreComment>>>() {
            @Override
            public void reqBackSuccess(List<StoreComment> resultEntity) {
                backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                StoreCommentUI.this.backFailure();
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new StoreCommentAdapter();
    }

    public class StoreCommentAdapter extends BaseAdapter {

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

            ViewHolder holder = null;
            // Row reuse: a new row is inflated and its holder is stored as the tag. A recycled row
            // gives back its existing holder through getTag, so the views are not looked up again.
            if (convertView == null) {
                convertView = StoreCommentUI.this.getLayoutInflater().inflate(R.layout.list_item_store_comment, null);

                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            StoreComment data = dataSource.get(position);

            // Falls back to the account when Util.isEmpty reports the name empty.
            holder.userName.setText(Util.isEmpty(data.name) ? data.account : data.name);
            holder.commentContext.setText(data.content);
            holder.commentTime.setText(data.addtime);
            holder.storeName.setText(data.storeName);

            // 动态添加分数（图标）
            holder.commentScore.removeAllViews();//一定要先移除 因为ListView的复用

            // Example: vall 3 adds three icons, each 15 by 15 dp converted to pixels for the
            // screen density, all with the down image. When Util.isEmpty reports the score empty,
            // the row shows no icons.
            if (!Util.isEmpty(data.vall)) {
                int vall = data.vall;
                for (int i = 0; i < vall; i++) {
                    ImageView iv = new ImageView(StoreCommentUI.this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(StoreCommentUI.this, 15), DensityUtil.dp2px(StoreCommentUI.this, 15));
                    iv.setLayoutParams(layoutParams);
                    iv.setBackgroundResource(R.mipmap.store_comment_score_down);
                    holder.commentScore.addView(iv);
                }
            }

            return convertView;
        }

    }

    /**
     * 解析绑定ListView的View
     */
    class ViewHolder {
        @Bind(R.id.userName)
        TextView userName;//用户昵称
        @Bind(R.id.commentScore)
        LinearLayout commentScore;//评价分值
        @Bind(R.id.commentContext)
        TextView commentContext;//评价内容
        @Bind(R.id.commentTime)
        TextView commentTime;//评价时间
        @Bind(R.id.storeName)
        TextView storeName;//店铺名称

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
