/*
 * Shows a paged list of shared members. loadListData asks SobAPI for one page and passes the
 * result to the base class's backSuc or backFailure. The adapter then draws each entry of
 * dataSource as a row with an avatar, nickname, phone and invite time. initAnyThings and
 * getCacheData do nothing, so nothing appears before the first request returns.
 */
package net.zalneno.debugcode.frame.ui.mine;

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
import net.zalneno.debugcode.frame.entity.ShareMember;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class ShareFriendsActivity extends ListViewRootActivity<ShareMember> {


    /**
     * No extra setup is needed beyond what the base class does.
     */
    @Override
    protected void initAnyThings() {
    }

    /**
     * Nothing is cached, so the list starts empty until loadListData succeeds.
     */
    @Override
    protected void getCacheData() {
    }

    /**
     * pageIndex and pageSize are fields of the base class, which decides which page is fetched.
     */
    @Override
    protected void loadListData() {
        // Fetches one page. A successful result goes to backSuc, a failure to backFailure.
        SobAPI.getMembersShare( pageIndex, pageSize,
                                new NormalResultCallback<List<ShareMember>, SobResultEntity<List<ShareMember>>>() {
                                    @Override
                                    public void reqBackSuccess( List<ShareMember> resultEntity ) {
                                        backSuc( resultEntity );
                                    }

                                    @Override
                                    public void backFailure( String tipMsg ) {
                                        // Must be qualified: inside the callback, a plain
                                        // backFailure refers to the callback's own one-argument
                                        // method. The tip message is dropped here.
                                        ShareFriendsActivity.this.backFailure();
                                    }
                                } );
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ShareFriendsAdapter();
    }

    private class ShareFriendsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count follows dataSource, so dataSource must be non-null whenever the list
            // asks for it.
            return dataSource.size();
        }

        /**
         * Returns null for every position; getView reads rows from dataSource directly.
         */
        @Override
        public Object getItem( int position ) {
            return null;
        }

        @Override
        public long getItemId( int position ) {
            return 0;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view. Its holder is stored as
            // the tag, so reused rows skip the view lookups.
            if ( convertView == null ) {
                convertView = getLayoutInflater().inflate( R.layout.item_share_friend, null );
                viewHolder = new ViewHolder( convertView );
                convertView.setTag( viewHolder );
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            ShareMember item = dataSource.get( position );

            // A recycled ImageView gets a new load request for this row's avatar URL.
            ImageLoader.getInstance().displayImage( item.getHeadImg(), viewHolder.image, FrameApplication.getHeadOptions() );
            viewHolder.nickName.setText( item.getNickName() );
            viewHolder.phone.setText( item.getMobilePhone() );
            viewHolder.time.setText( item.getInviteTime() );

            return convertView;
        }
    }

    /**
     * Holds one row's views, filled by the generated ViewHolder binder when the constructor runs.
     */
    class ViewHolder {
        @Bind( R.id.image )
        ImageView image;
        @Bind( R.id.nick_name )
        TextView nickName;
        @Bind( R.id.phone )
        TextView phone;
        @Bind( R.id.time )
        TextView time;

        ViewHolder( View view ) {
            ButterKnife.bind( this, view );
        }
    }
}
