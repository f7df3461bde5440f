/*
 * Lists HappyGrab items page by page and opens the selected one in HappyGrabADActivity. Loading is
 * delegated to HappyGrabListDao with the base class's paging values, and each row shows the item's
 * title and cover image. When the ad activity returns result code 1 with an ad id, the matching
 * item is marked as grabbed today. A later visit to that item then skips the countdown.
 */
package net.zalneno.debugcode.frame.ui.home.happyGrab;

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
import net.zalneno.debugcode.frame.dao.happyGrab.HappyGrabListDao;
import net.zalneno.debugcode.frame.entity.happyGrab.HappyGrab;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListActivity;

public class HappyGrabListActivity extends BaseListActivity<HappyGrab> {

    @Override
    protected void onInit() {

    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new HappyGrabListAdapter();
    }

    @Override
    protected void loadListFromNetWork() {
        // The DAO receives the current pageIndex and pageSize together with this activity.
        HappyGrabListDao grabListDao = new HappyGrabListDao(pageIndex, pageSize, this);
        grabListDao.loadGrabList();
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        super.itemClicked(parent, view, position, id);
        // The item is sent as the Serializable "happyGrab" extra that HappyGrabADActivity reads in
        // initialize. Request code 1 is not checked on return; only the result code is.
        startActivityForResult(new Intent(this, HappyGrabADActivity.class).putExtra("happyGrab", dataSource.get(position)), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is set by HappyGrabADActivity only after a successful grab, and always
        // with an "adId" extra. Other outcomes, such as leaving with back, skip this block. Only
        // the first item with a matching ad id is marked.
        if (resultCode == 1) {
            long adId = data.getLongExtra("adId", 0);
            for (HappyGrab g : dataSource) {
                if (g.getAdid() == adId) {
                    g.setTodayGrabed(true);
                    break;
                }
            }
        }
    }

    private class HappyGrabListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataSource.size();
        }

        /**
         * Both return placeholders; getView reads dataSource directly by position instead.
         */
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
            ViewHolder viewHolder = null;
            // Each row is inflated once and its holder is kept in the view's tag, so recycled rows
            // skip inflation and view lookup.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_happy_grab_list_activity, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            HappyGrab grab = dataSource.get(position);
            viewHolder.redPacketInfo.setText(grab.getTitle());
            // The list shows the cover image, while the ad screen loads the item's content URI as
            // its full image.
            ImageLoader.getInstance().displayImage(grab.getCover(), viewHolder.adImage, FrameApplication.getBannerOptions());
            return convertView;
        }
    }

    /**
     * Holds one row's views, which ButterKnife binds from the row's root view in the constructor.
     */
    class ViewHolder {

        @Bind(R.id.redPacketInfo)
        TextView redPacketInfo;
        @Bind(R.id.adImage)
        ImageView adImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
