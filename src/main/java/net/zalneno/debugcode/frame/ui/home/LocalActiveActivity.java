/*
 * Shows the local activities for the current user's area as a screen built on BaseListActivity,
 * which calls the overridden hooks. loadListFromNetWork passes LocalActiveListDao the area id and
 * the inherited pageIndex and pageSize, so it fetches one page at a time. ActiveAdapter draws
 * every row from the inherited dataSource, reusing row views through ViewHolder. itemClicked opens
 * the detail screen for the chosen Active, using the same dataSource position the adapter drew.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.more.LocalActiveListDao;
import net.zalneno.debugcode.frame.entity.Active;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListActivity;

/**
 * 同城活动列表
 */
public class LocalActiveActivity extends BaseListActivity<Active> {

    @Override
    protected void onInit() {
        // A null divider leaves rows with no separator line.
        listView.setDivider(null);
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new ActiveAdapter();
    }

    @Override
    protected void loadListFromNetWork() {
        // The area id comes from the user held by FrameApplication, so the list follows that
        // user's area.
        int eMapId= FrameApplication.getUser_2().getAreaId();
        // This screen is handed to the DAO together with the current paging fields.
        LocalActiveListDao listDao = new LocalActiveListDao(eMapId, pageIndex, pageSize,  this);
        listDao.loadLocalActiveList();
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        Active activity = dataSource.get(position);
        // The Active travels as an Intent extra under the key "Active", so LocalActiveInFoActivity
        // must read that same key.
        startActivity(new Intent(LocalActiveActivity.this , LocalActiveInFoActivity.class).putExtra("Active" , activity));
    }

    private class ActiveAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0, so anything that needs a row's data
            // reads dataSource by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row view is inflated only once, and its holder is stored as the view's tag. A
            // recycled convertView reuses the holder, so findViewById runs only for new rows.
            if (convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.item_mine_activity , null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Active active = dataSource.get(position);
            ImageLoader.getInstance().displayImage(active.getCoverFigure(),viewHolder.activeImage,FrameApplication.getBannerOptions());
            viewHolder.activeTime.setText(active.getActivityName()); //显示 Active 的名字
            // A status of 1 shows the bmz icon, and any other value, such as 0 or 2, shows yjs.
            viewHolder.status.setImageResource(active.getStatus() == 1 ? R.mipmap.bmz : R.mipmap.yjs);

            return convertView;
        }
    }

    class ViewHolder{
        @Bind(R.id.activeImage) ImageView activeImage;
        @Bind(R.id.status) ImageView status;
        @Bind(R.id.activeTime) TextView activeTime;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
