/*
 * Shows the user's activities as a paged list on ListViewRootActivity, using its dataSource,
 * pageIndex, pageSize, refreshList, backSuc and backFailure. loadListData requests the current
 * page with SobAPI.getMineActive and hands the list, or the failure, back to the base class. The
 * adapter draws rows from dataSource, and tapping a row opens LocalActiveInFoActivity with that
 * Active.
 */
package net.zalneno.debugcode.frame.ui.mine;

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
import net.zalneno.debugcode.frame.entity.Active;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.ui.home.LocalActiveInFoActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class MineActivitiesActivity extends ListViewRootActivity<Active> {


    /**
     * No cached data is shown, so the list fills only from the request.
     */
    @Override
    protected void getCacheData() {

    }

    @Override
    protected void initAnyThings() {
        // Removes the dividers between rows.
        refreshList.setDivider(null);
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        Active active = dataSource.get(position);
        // The tapped Active is passed under the extra key "Active".
        startActivity(new Intent(this, LocalActiveInFoActivity.class).putExtra("Active",active));
    }

    @Override
    protected void loadListData() {
        SobAPI.getMineActive(pageIndex,pageSize,new NormalResultCallback<List<Active>, SobResultEntity<List<Active>>>() {
            @Override
            public void reqBackSuccess(List<Active> resultEntity) {
                backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                // Qualified so that the activity's backFailure() is called, not this callback's
                // own backFailure(String).
                MineActivitiesActivity.this.backFailure();
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ActiveAdapter();
    }

   private class ActiveAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return dataSource.size();
        }

        /**
         * getItem and getItemId are placeholders. Rows and clicks index dataSource directly.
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
            ViewHolder holder;
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered, and its holder is kept
                // in the view's tag.
                convertView = getLayoutInflater().inflate(R.layout.item_mine_activity, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Active active = dataSource.get(position);

            ImageLoader.getInstance().displayImage(active.getCoverFigure(),holder.activeImage, FrameApplication.getNormalOptions());
            // Only the text before the first space of each start and end time goes into the
            // activity_time string. A value with no space is used whole.
            holder.activeTime.setText(getString(R.string.activity_time,active.getActivityStartTime().split(" ")[0],active.getActivityEndTime().split(" ")[0]));
            //判断活动状态
            holder.status.setImageResource(active.getStatus() == 1 ? R.mipmap.bmz : R.mipmap.yjs);

            return convertView;
        }
    }

    class ViewHolder{
        @Bind(R.id.activeImage)
        ImageView activeImage;
        @Bind(R.id.status)
        ImageView status;
        @Bind(R.id.activeTime)
        TextView activeTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
