/*
 * Lists the comments for one local activity on top of ListViewRootActivity. initAnyThings reads
 * which activity's comments to show from the launching Intent. loadListData asks SobAPI for one
 * page of comments for that activity, using the inherited pageIndex and pageSize. A successful
 * result goes to the inherited backSuc, and a failure goes to the inherited backFailure.
 * DiscussAdapter draws each comment row from dataSource.
 */
package net.zalneno.debugcode.frame.ui.home;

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
import net.zalneno.debugcode.frame.entity.ActiveDiscuss;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 同城活动评论列表
 */
public class LocalActiveDiscussListActivity extends ListViewRootActivity<ActiveDiscuss> {

    private int activityInfoId;

    @Override
    protected void initAnyThings() {
        // If the Intent has no "activityInfoId" extra, the id is 0, and that 0 is sent in every
        // request.
        activityInfoId = getIntent().getIntExtra("activityInfoId" , 0);
        // The divider height is given in pixels, so rows are separated by a 1 px line.
        refreshList.setDividerHeight(1);
    }

    /**
     * This method is left empty, so no cached comments are shown before the network result
     * arrives.
     */
    @Override
    protected void getCacheData() {

    }

    @Override
    protected void loadListData() {

        // The callback's first type parameter, List<ActiveDiscuss>, is what reqBackSuccess
        // receives. The second is the wrapper entity around it.
        SobAPI.localActiveDiscussList(activityInfoId,pageIndex,pageSize,new NormalResultCallback<List<ActiveDiscuss>,SobResultEntity<List<ActiveDiscuss>>>() {
            @Override
            public void reqBackSuccess(List<ActiveDiscuss> resultEntity) {
                // The page of comments is handed to the inherited backSuc.
                backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure, only the refresh spinner, dialog and page are reset. This callback
                // does not touch dataSource, so rows already shown stay.
                LocalActiveDiscussListActivity.this.backFailure();
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new DiscussAdapter();
    }

    private class DiscussAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0, so any lookup of a comment must read
            // dataSource by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once with a null parent, and the holder is cached in the view's
            // tag for recycling.
            if (convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.item_activity_comment , null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ActiveDiscuss active = dataSource.get(position);
            viewHolder.content.setText(active.getCommentText());
            // The creation time is shown as the text the entity returns, without any formatting
            // here.
            viewHolder.time.setText(active.getCreateTime());
            // The nickname view shows the commenter's mobile phone value.
            viewHolder.nickname.setText(active.getMobilePhone());
            ImageLoader.getInstance().displayImage(active.getHeadImg(),viewHolder.headView,FrameApplication.getHeadOptions());
            return convertView;
        }
    }

    class ViewHolder{
        @Bind(R.id.headView) ImageView headView;
        @Bind(R.id.nickname) TextView nickname;
        @Bind(R.id.content) TextView content;
        @Bind(R.id.time) TextView time;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
