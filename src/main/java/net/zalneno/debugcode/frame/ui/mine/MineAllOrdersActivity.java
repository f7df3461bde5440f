/*
 * Lists all of the user's orders page by page on ListViewRootActivity. Each page is loaded with
 * SobAPI.getMyOrders, and the results or the failure go to the base class's backSuc or
 * backFailure. An order's state code decides both the label on its row button and the intent
 * action used to open OrderDetailActivity, which also receives the order code. Rows reuse
 * MineOrderActivity.ViewHolder with the item_mine_order layout.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MineOrder;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class MineAllOrdersActivity extends ListViewRootActivity<MineOrder> {
    /**
     * Passed as getMyOrders's third argument for this all-orders list.
     */
    public static final int ALL_MINE_ORDERS = 0;
    /**
     * State codes compared with MineOrder.getSTATE() in both itemClicked and getView.
     */
    public static final String STATE_WAIT_RECEIVE = "OR_03";
    public static final String STATE_WAIT_SEND = "OR_02";
    public static final String STATE_WAIT_COMMENT = "OR_04";
    public static final String STATE_COMPLETE = "OR_09";
    public static final String STATE_WAIT_PAY = "OR_01";


    /**
     * Nothing is served from cache here.
     */
    @Override
    protected void getCacheData() {

    }

    @Override
    protected void loadListData() {

       SobAPI.getMyOrders(pageIndex,pageSize,ALL_MINE_ORDERS,new NormalResultCallback<List<MineOrder>, SobResultEntity<List<MineOrder>>>() {
           @Override
           public void reqBackSuccess(List<MineOrder> resultEntity) {
               backSuc(resultEntity);
           }

           @Override
           public void backFailure(String tipMsg) {
               // Qualified to reach the activity's backFailure(), not this callback's
               // backFailure(String).
               MineAllOrdersActivity.this.backFailure();
           }
       });

    }

    @Override
    protected BaseAdapter getAdapter() {
        return new AllOrderAdapter();
    }

    /**
     * No extra list setup is needed.
     */
    @Override
    protected void initAnyThings() {

    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this, OrderDetailActivity.class);
        MineOrder order = dataSource.get(position);
        intent.putExtra("order_code",order.getORDERCODE());
        // Each known state picks a matching action, so "OR_03" sets action_order_confirm_receive.
        // An unknown state leaves the action unset, but the detail screen still opens with the
        // order code.
        String orderstate = order.getSTATE();
        if (orderstate.equals(STATE_WAIT_PAY)) {
            intent.setAction("action_order_pay");
        } else if (orderstate.equals(STATE_WAIT_RECEIVE)) {
            intent.setAction("action_order_confirm_receive");
        } else if (orderstate.equals(STATE_WAIT_COMMENT)) {
            intent.setAction("action_order_comment");
        } else if (orderstate.equals(STATE_WAIT_SEND)) {
            intent.setAction("action_order_wait_send");
        } else if (orderstate.equals(STATE_COMPLETE)) {
            intent.setAction("action_order_complete");
        }
        startActivity(intent);

    }

    private class AllOrderAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return dataSource.size();
        }

        /**
         * Placeholders, because rows read dataSource by position instead.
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
            MineOrderActivity.ViewHolder viewHolder;
            MineOrder order = dataSource.get(position);
            // A new row is inflated, with its holder stored in the tag, only when no recycled view
            // is given.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_mine_order,null);
                viewHolder = new MineOrderActivity.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (MineOrderActivity.ViewHolder) convertView.getTag();
            }

            ImageLoader.getInstance().displayImage(order.getIMAGEID(),viewHolder.orderImage, FrameApplication.getNoDiskOptions());
            viewHolder.orderName.setText(order.getNAME());
            // The order code is filled into the order_num format string.
            viewHolder.orderCode.setText(String.format(getString(R.string.order_num),order.getORDERCODE()));
            // The score text is written only when it is non-zero and cleared otherwise; for
            // example, 120 shows as "120积分".
            if (order.getPAY_SCORE() != 0) {
                viewHolder.orderScore.setText(order.getPAY_SCORE()+"积分");
            } else {
                viewHolder.orderScore.setText("");
            }
            // Money follows the same rule as the score: zero clears the text, and any other amount
            // shows with a plus sign and two decimals, so 12.5 becomes "+12.50元".
            if (order.getPAY_MONEY() != 0.0) {
                viewHolder.orderPrice.setText("+"+String.format("%.2f",order.getPAY_MONEY())+"元");
            } else {
                viewHolder.orderPrice.setText("");
            }
            // Visibility is reset on every bind because a recycled row may have been hidden
            // earlier for an unknown state.
            viewHolder.orderButton.setVisibility(View.VISIBLE);
            String statue = order.getSTATE();
            // Known states set the button label, and any other state hides the button.
            if (statue.equals(STATE_WAIT_SEND)){
                viewHolder.orderButton.setText(getString(R.string.wait_send));
            }else if (statue.equals(STATE_WAIT_RECEIVE)){
                viewHolder.orderButton.setText(getString(R.string.confirm_receive));
            }else if (statue.equals(STATE_WAIT_COMMENT)){
                viewHolder.orderButton.setText(getString(R.string.right_to_comment));
            }else if (statue.equals(STATE_COMPLETE)) {
                viewHolder.orderButton.setText(getString(R.string.order_complete));
            }else if (statue.equals(STATE_WAIT_PAY)) {
                viewHolder.orderButton.setText(getString(R.string.wait_pay));
            } else {
                viewHolder.orderButton.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

}
