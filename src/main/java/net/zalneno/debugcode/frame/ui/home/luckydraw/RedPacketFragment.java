/*
 * Shows a paged list of HappyGrab red-packet entries, each row an ad image with a title; tapping a
 * row opens HappyGrabADActivity with that entry. The data lives in the inherited dataSource list:
 * loadListFromNetWork starts a HappyGrabListDao request for the current page, the adapter renders
 * dataSource, and getDataSource exposes that same list.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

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

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.happyGrab.HappyGrabListDao;
import net.zalneno.debugcode.frame.entity.happyGrab.HappyGrab;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListFragment;
import net.zalneno.debugcode.frame.ui.home.happyGrab.HappyGrabADActivity;

/**
 * 红包列表
 */
public class RedPacketFragment extends BaseListFragment<HappyGrab> {

    @Override
    protected void onInit() {
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return new HappyGrabListAdapter();
    }

    private class HappyGrabListAdapter extends BaseAdapter {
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
            ViewHolder holder;
            // Rows are recycled: a new row is inflated only when the list has none to reuse, and
            // its ViewHolder is kept in the view tag so reused rows skip the id lookups.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_happy_grab_list_activity, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every call rebinds the text and image for the current position, because a reused row
            // still shows the previous entry's data.
            HappyGrab happyGrab = dataSource.get(position);
            holder.redPacketInfo.setText(happyGrab.getTitle());
            ImageLoader.getInstance().displayImage(happyGrab.getCover(), holder.adImage, FrameApplication.getBannerOptions());
            return convertView;
        }
    }

    @Override
    protected void loadListFromNetWork() {
        // Paging comes from the inherited pageIndex and pageSize, and the fragment itself is
        // handed to the DAO.
        HappyGrabListDao happyGrabListDao = new HappyGrabListDao(pageIndex, pageSize, this);
        happyGrabListDao.loadGrabList();
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        super.itemClicked(parent, view, position, id);
        // The tapped entry is passed whole under the "happyGrab" extra, with request code 1.
        startActivityForResult(new Intent(getActivity(),HappyGrabADActivity.class).putExtra("happyGrab", dataSource.get(position)),1);
    }

    public List<HappyGrab> getDataSource() {
        return dataSource;
    }


    /**
     * Binding runs in the constructor, so a holder is usable as soon as its row is inflated.
     */
    class ViewHolder {
        @Bind(R.id.adImage)
        ImageView adImage;
        @Bind(R.id.redPacketInfo)
        TextView redPacketInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
