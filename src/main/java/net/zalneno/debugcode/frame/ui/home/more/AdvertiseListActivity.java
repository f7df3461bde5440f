/*
 * Shows a list of advertisements, each row with a thumbnail and a title, and opens a
 * score-collecting screen for the ad that is tapped. The inherited list base supplies dataSource,
 * the refresh layout sr and the click hook, and onInit tunes them. loadListFromNetWork hands
 * loading to AdvertiseListDao, passing this activity. AdvertiseAdapter renders whatever dataSource
 * holds. itemClicked and getView both read dataSource by position, so the list order decides which
 * ad a tapped row opens.
 */
package net.zalneno.debugcode.frame.ui.home.more;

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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.more.AdvertiseListDao;
import net.zalneno.debugcode.frame.entity.Advertise;
import net.zalneno.debugcode.frame.ui.CollectScoreActivity;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListActivity;

/**
 * 广告基础
 */
public class AdvertiseListActivity extends BaseListActivity<Advertise> {

    @Override
    protected void onInit() {
        // TOP limits the swipe-refresh gesture to pulling down from the top edge.
        sr.setDirection(SwipyRefreshLayoutDirection.TOP);
        canUseCache = false;
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new AdvertiseAdapter();
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        Advertise advertise = dataSource.get(position);
        // The large picture, target URL, phone and ad id travel as string-keyed extras, and
        // collectScoreType is 1 for this list. The receiving activity must read the same keys.
        Intent intent = new Intent(this, CollectScoreActivity.class);
        intent.putExtra("imageUrl", advertise.getLargepic());
        intent.putExtra("web", advertise.getTourl());
        intent.putExtra("tel", advertise.getTel());
        intent.putExtra("adId", advertise.getAdid());
        intent.putExtra("collectScoreType", 1);
        startActivity(intent);
    }

    @Override
    protected void loadListFromNetWork() {
        // A new DAO is built for each load, with this activity as its constructor argument.
        AdvertiseListDao listDao = new AdvertiseListDao(this);
        listDao.loadAdvertiseList();
    }

    /**
     * 适配器
     */
    private class AdvertiseAdapter extends BaseAdapter {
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
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered. The holder is then kept
                // in the view's tag, so reusing that view skips the id lookups.
                convertView = getLayoutInflater().inflate(R.layout.item_more_ad_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Advertise advertise = dataSource.get(position);
            // The thumbnail uses the small picture URL, while a click passes the large one.
            ImageLoader.getInstance().displayImage(advertise.getSlpic(), viewHolder.adThumb, FrameApplication.getNormalOptions());
            viewHolder.adTitle.setText(advertise.getTitle());
            return convertView;
        }
    }

    /**
     * 视图绑定
     */
    class ViewHolder {
        /**
         * Each annotated id is filled by AdvertiseListActivity$ViewHolder$$ViewBinder when the
         * constructor calls ButterKnife.bind.
         */
        @Bind(R.id.ad_thumb)
        ImageView adThumb;
        @Bind(R.id.ad_title)
        TextView adTitle;
        @Bind(R.id.ad_des)
        TextView adDes;
        @Bind(R.id.ad_score)
        TextView adScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
