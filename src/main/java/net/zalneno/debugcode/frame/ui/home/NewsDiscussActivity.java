/*
 * Shows the comments for one news item and lets a logged-in user post a new comment from an input
 * bar pinned below the list. loadListData fetches one page of comments for newsId, using the
 * inherited pageIndex and pageSize, and passes it to backSuc; DiscussListAdapter renders
 * dataSource. A successful post does not reload the list. Instead it prepends a comment built
 * locally to dataSource and sets addDiscussed, so that leaving through the back key or
 * closeActivity returns result code 1. initAnyThings sets imm and the layout rules that
 * hideSoftInput and the list position depend on.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.NewsComment;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 读资讯（评论）
 */
public class NewsDiscussActivity extends ListViewRootActivity<NewsComment> {
    private int newsId = -1;
    EditText commentEdittext;
    InputMethodManager imm;

    @Override
    protected void initAnyThings() {

        // The id is read from the "news_id" extra, with 0 when the extra is missing, and every
        // request below sends it.
        newsId = getIntent().getIntExtra("news_id", 0);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //列表样式
        ListView listView = (ListView) refreshList;
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.line_color)));
        listView.setDividerHeight(1);

        //消息输入悬浮布局
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        // -1 is RelativeLayout.TRUE, so the bar sticks to the bottom of rootLayout. The params
        // make it MATCH_PARENT wide (-1) and WRAP_CONTENT tall (-2).
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        View weiget_discuss = getLayoutInflater().inflate(R.layout.weiget_discuss, null);
        // The id is set here because the list's ABOVE rule at the end of this method refers to it;
        // without the id the list would not be placed above the bar.
        weiget_discuss.setId(R.id.writeDiscussLayout);
        weiget_discuss.setLayoutParams(params);
        rootLayout.addView(weiget_discuss, 0);
        commentEdittext = (EditText) weiget_discuss.findViewById(R.id.discussContent);

        //发表评论
        weiget_discuss.findViewById(R.id.submitDiscuss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens if the user is not logged in or if the text is blank after
                // trimming, for example three spaces: no message is shown and no request is sent.
                if (FrameApplication.getUser_2().isLogin()) {
                    // The text is captured once into a final local, so the comment added to the
                    // list is exactly the text that was sent, even though the field is cleared on
                    // success.
                    final String comment = commentEdittext.getText().toString();
                    if (!comment.trim().equals("")) {
                        final MaterialDialog dialog = ProgressDialog.show(NewsDiscussActivity.this, true);
                        // The untrimmed text is posted. The progress dialog stays up until one of
                        // the callbacks below dismisses it.
                        SobAPI.pushNewsComment(newsId, comment, new NormalResultCallback<Integer, SobResultEntity<Integer>>() {
                            @Override
                            public void reqBackSuccess(Integer resultEntity) {
                                // The returned integer is ignored, and success is handled by
                                // backSuccess.
                                backSuccess(null);
                            }

                            @Override
                            public void backSuccess(String tipMsg) {

                                commentEdittext.setText(null);   //清空消息输入框

                                dialog.dismiss();

                                SobUser user = FrameApplication.getUser_2();
                                // Builds the new row from the current user: accountNo receives the
                                // mobile phone number, which the adapter shows as the nickname,
                                // and the time is set to a fixed text.
                                NewsComment comma = new NewsComment();
                                comma.setAccountNo(FrameApplication.getUser_2().getMobilePhone());
                                comma.setCommentText(comment);
                                comma.setHeadImg(user.getHeadImg());
                                comma.setCreatetime("刚刚");
                                // Index 0 puts the new comment at the top, and
                                // notifyDataSetChanged makes getCount and getView read the larger
                                // dataSource.
                                dataSource.add(0,comma);
                                adapter.notifyDataSetChanged(); //刷新列表
                                // This is set only here and never reset, so a single successful
                                // post is enough for closeActivity to return result code 1.
                                addDiscussed = true;
                            }

                            @Override
                            public void backFailure(String tipMsg) {
                                // Shows the returned message and dismisses the dialog. The input
                                // text is kept, so the user can send it again.
                                new MessageBar(NewsDiscussActivity.this).show(tipMsg);
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        //悬浮布局作用
        RelativeLayout.LayoutParams refreshListView_params = new RelativeLayout.LayoutParams(-1, -1);
        // The list is full size but its ABOVE rule ends it at the top edge of the input bar, so
        // the bar never covers the last rows.
        refreshListView_params.addRule(RelativeLayout.ABOVE, weiget_discuss.getId());
        refreshListView.setLayoutParams(refreshListView_params);
    }


    /**
     * Called by the debounced click listener that NewsDiscussActivity$$ViewBinder sets on the
     * refreshListView view. It closes the keyboard using the window token of the clicked view.
     */
    @OnClick(R.id.refreshListView)
    public void hideSoftInput(View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override protected void getCacheData() {}


    @Override
    protected void loadListData() {
        SobAPI.getNewsComments(newsId, pageIndex, pageSize, new NormalResultCallback<List<NewsComment>, SobResultEntity<List<NewsComment>>>() {
            @Override
            public void reqBackSuccess(List<NewsComment> resultEntity) {
                // Each page of comments is passed to backSuc unchanged.
                backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                // Failure only ends the loading state and gives back a failed next page;
                // dataSource is left unchanged.
                NewsDiscussActivity.this.backFailure();
            }
        });
    }


    @Override
    protected BaseAdapter getAdapter() {
        return new DiscussListAdapter();
    }

    private boolean addDiscussed; //true->退出页面时返回数据

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through closeActivity, so the result is set before the activity
        // finishes. Returning true stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void closeActivity() {
        // Without a successful post no result is set, so the caller receives the default cancelled
        // result.
        if (addDiscussed) setResult(1);
        finish();
    }

    /**
     * The fields are package-private so that NewsDiscussActivity$ViewHolder$$ViewBinder can assign
     * them; the constructor fills them from the row view.
     */
    class ViewHolder {
        @Bind(R.id.discusserAvatar) ImageView discusserAvatar;
        @Bind(R.id.nickname) TextView nickname;
        @Bind(R.id.top) LinearLayout top;
        @Bind(R.id.secendDiscussContent) TextView secendDiscussContent;
        @Bind(R.id.comment_time) TextView commentTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class DiscussListAdapter extends BaseAdapter {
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
            // Rows are recycled. A new row is inflated, and its holder stored as the tag, only
            // when convertView is null; otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_home_read_discuss_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NewsComment newsComment = dataSource.get(position);

            // The avatar, nickname, time and text are overwritten on every call, so a recycled row
            // does not keep these values from its previous position.
            ImageLoader.getInstance().displayImage(newsComment.getHeadImg(), viewHolder.discusserAvatar, FrameApplication.getHeadOptions());

            viewHolder.nickname.setText(newsComment.getAccountNo());
            viewHolder.commentTime.setText(newsComment.getCreatetime());
            viewHolder.secendDiscussContent.setText(newsComment.getCommentText());

            return convertView;
        }
    }

}
