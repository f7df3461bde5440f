/*
 * Shows a paged list of clubs, each with a picture, a name and two contact fields. loadListData
 * overrides the inherited list activity and asks SobAPI.getClub for the page given by pageIndex
 * and pageSize. It then reports the outcome to the activity's own result methods. ClubAdapter
 * renders the rows from dataSource, which the adapter reads by position.
 */
package net.zalneno.debugcode.frame.ui.home.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.Club;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class ClubActivity extends ListViewRootActivity<Club> {
    @Override
    protected void getCacheData() {

    }

    @Override
    protected void initAnyThings() {

    }

    @Override
    protected void loadListData() {
        // A successful page goes straight to backSuc on this activity, a failure to backFailure.
        SobAPI.getClub(pageIndex, pageSize, new NormalResultCallback<List<Club>, SobResultEntity<List<Club>>>() {
            // The first type argument is what this method receives: the list of clubs for the
            // requested page.
            @Override
            public void reqBackSuccess(List<Club> resultEntity) {
                ClubActivity.this.backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                // The tip message is not passed on, because backFailure takes no arguments.
                ClubActivity.this.backFailure();
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ClubAdapter();
    }

    private class ClubAdapter extends BaseAdapter {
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
                convertView = getLayoutInflater().inflate(R.layout.item_club, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Club club = dataSource.get(position);
            // Club images use the no-disk option set, whereas the advertisement and exchange lists
            // use the normal one.
            ImageLoader.getInstance().displayImage(club.getUrl(), viewHolder.clubImage, FrameApplication.getNoDiskOptions());
            // String concatenation turns the QQ value into text whatever its type. setText given a
            // bare int would treat it as a resource id.
            viewHolder.clubQq.setText(club.getQq() + "");
            viewHolder.clubTitle.setText(club.getName());
            viewHolder.clubWeixin.setText(club.getWeixin());
            return convertView;
        }
    }

    /**
     * Declared static, so the holder keeps no reference to the activity.
     */
    static class ViewHolder {
        @Bind(R.id.club_image)
        ImageView clubImage;
        @Bind(R.id.club_title)
        TextView clubTitle;
        @Bind(R.id.club_qq)
        TextView clubQq;
        @Bind(R.id.club_weixin)
        TextView clubWeixin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
