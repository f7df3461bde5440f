/*
 * Shows a paged list of comments for one exchangeable product. The base list activity drives the
 * flow: initAnyThings reads the product ID from the launching Intent, and loadListData fetches a
 * page through SobAPI and passes it to backSuc. The adapter from getAdapter then renders
 * dataSource. Paging uses the shared pageIndex field, which after each non-empty page holds the
 * last comment's ID rather than a page number.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.ExchangeComment;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * Discription: 兑换商品评论
 */
public class ExchangeCommentActivity extends ListViewRootActivity {
    public static String PRODUCT_ID = "product_id";
    private long productId = 0L;

    /**
     * 初始化其他变量
     */
    @Override
    protected void initAnyThings() {
        Intent intent = getIntent();
        // Without the extra the ID stays 0, and every request then sends that value.
        productId = intent.getLongExtra(PRODUCT_ID,0);
    }

    /**
     * 获取缓存数据
     */
    @Override
    protected void getCacheData() {

    }


    /**
     * 加载列表数据
     */
    @Override
    protected void loadListData() {
        // The offset sent is pageIndex minus one, and once a page has loaded pageIndex is a
        // comment ID, so a last ID of 120 makes the next request send 119.
        SobAPI.getProductComment(productId, pageIndex-1, pageSize,
                new NormalResultCallback<List<ExchangeComment>, SobResultEntity<List<ExchangeComment>>>() {
                    @Override
                    public void reqBackSuccess(List<ExchangeComment> resultEntity) {
                        // An empty page leaves pageIndex as it was.
                        if (resultEntity.size() > 0) {
                            // 以最后一条评论的ID作为下一页的起点
                            ExchangeComment exchangeComment = resultEntity.get(resultEntity.size() - 1);
                            pageIndex = exchangeComment.getCOMMENTID();
                        }

                        // Called for empty pages too, so the base class sees every result.
                        backSuc(resultEntity);
                    }
                });
    }

    /**
     * 获取adaper
     */
    @Override
    protected BaseAdapter getAdapter() {
        return new ExchangeCommentAdater();
    }

    private class ExchangeCommentAdater extends BaseAdapter {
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
            ViewHolder viewHolder = null;
            // Inflates a row and builds a holder only when no recycled row is given, and either
            // way the holder is then read back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(ExchangeCommentActivity.this).inflate(R.layout.item_exchange_comment, null);
                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);
            }

            viewHolder = (ViewHolder) convertView.getTag();
            // The cast assumes every item in dataSource is an ExchangeComment.
            ExchangeComment exchangeComment = (ExchangeComment) dataSource.get(position);
            viewHolder.commentPhone.setText(exchangeComment.getYHZH());
            // The time is shown with a slash in front of it.
            viewHolder.commentTime.setText("/" + exchangeComment.getADDTIME());
            viewHolder.commentContent.setText(exchangeComment.getCONTENT());

            return convertView;
        }

    }


    static class ViewHolder {
        @Bind(R.id.comment_phone)
        TextView commentPhone;
        @Bind(R.id.comment_time)
        TextView commentTime;
        @Bind(R.id.comment_content)
        TextView commentContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
