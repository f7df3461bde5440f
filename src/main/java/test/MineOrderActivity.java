/*
 * Shows the user's orders in three tabs: waiting to be sent, waiting to be received and waiting
 * for a comment. Each tab is a list fragment that requests pages of orders for one numeric state
 * code and fills a row per MineOrder. The activity builds tab titles and fragments in the same
 * order. A tap on a row opens the order detail screen with an action chosen from the order's own
 * state string. The options menu adds one item that opens the full order list.
 */
package test;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnotor.phone.R;

import java.util.Arrays;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.entity.MineOrder;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.TabLayoutActivity;
import net.zalneno.debugcode.frame.ui.mine.MineAllOrdersActivity;
import net.zalneno.debugcode.frame.ui.mine.OrderDetailActivity;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.IFragmentAdapter;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.RecycleItemClickListener;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.RecyclerViewFragment;
import net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment.SimpleItemClickListener;
import net.zalneno.debugcode.frame.util.request.SobAPI;

public class MineOrderActivity extends TabLayoutActivity {

  /**
   * Equals the number of tabs and fragments built below.
   */
  public static final int STATE_NUM = 3;
  /**
   * These numeric codes are sent with the order request and compared in bindData. They differ from
   * the string codes such as OR_03 that the click listener reads.
   */
  public static final int STATE_WAIT_SEND = 2;
  public static final int STATE_WAIT_RECEIVE = 3;
  public static final int STATE_WAIT_COMMENT = 4;

  @NonNull
  @Override
  protected List<String> getTabTitles() {
    // This order must match getFragmentInstances: send, receive, then comment.
    return Arrays.asList(getString(R.string.wait_sending), getString(R.string.wait_recieve),
        getString(R.string.wait_comment));
  }

  @NonNull
  @Override
  protected List<RecyclerViewFragment> getFragmentInstances() {
    // One listener is shared by all three fragments. It takes the tapped order from the adapter
    // and passes its code as the "order_code" extra.
    RecycleItemClickListener<MineOrder> itemListener = new SimpleItemClickListener<MineOrder>() {
      @Override public void onItemClick(View view, int position, IFragmentAdapter<MineOrder> dataAdapter) {
        Intent intent = new Intent(MineOrderActivity.this, OrderDetailActivity.class);
        MineOrder order = dataAdapter.getData(position);
        intent.putExtra("order_code", order.getORDERCODE());
        String orderstate = order.getSTATE();
        // The order's state string picks the action: OR_01 pay, OR_03 confirm receipt, OR_04
        // comment. Any other state opens the detail screen with no action. A null state throws
        // here.
        if (orderstate.equals("OR_01")) {
          intent.setAction("action_order_pay");
        } else if (orderstate.equals("OR_03")) {
          intent.setAction("action_order_confirm_receive");
        } else if (orderstate.equals("OR_04")) {
          intent.setAction("action_order_comment");
        }
        startActivity(intent);
      }
    };

    // Each fragment gets its own state code but the same click listener.
    RecyclerViewFragment orderWait = OrderFragment.newInstance(STATE_WAIT_SEND);
    orderWait.setItemClickListener(itemListener);
    RecyclerViewFragment orderRecieve = OrderFragment.newInstance(STATE_WAIT_RECEIVE);
    orderRecieve.setItemClickListener(itemListener);
    RecyclerViewFragment orderComment = OrderFragment.newInstance(STATE_WAIT_COMMENT);
    orderComment.setItemClickListener(itemListener);
    return Arrays.asList(orderWait, orderRecieve, orderComment);
  }

  /**
   * Lists orders of one state. The state is kept both in a field and in the arguments bundle, so a
   * fragment re-created by the system recovers it in onCreate.
   */
  public static class OrderFragment extends RecyclerViewFragment<MineOrder, OrderViewHolder> {

    private static final String ARGKEY_ORDER_STATE = "order_state";
    private int orderState;

    public static OrderFragment newInstance(int orderState) {
      OrderFragment fragment = new OrderFragment();
      // Setting the field directly makes the state usable even before onCreate runs.
      fragment.setOrderState(orderState);
      Bundle args = new Bundle();
      args.putInt(ARGKEY_ORDER_STATE, orderState);
      fragment.setArguments(args);
      return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
        // The current field value is the default when the key is missing, so a missing key keeps
        // the state set by newInstance.
        orderState = getArguments().getInt(ARGKEY_ORDER_STATE, orderState);
      }
    }

    public void setOrderState(int orderState) {
      this.orderState = orderState;
    }

    @Override protected int getItemLayoutId() {
      return R.layout.item_mine_order;
    }

    /**
     * History caching is off, so the cache getter returns null and the saver does nothing.
     */
    @Override protected boolean historyAble() {
      return false;
    }

    @Override protected List<MineOrder> getHistoryCache() {
      return null;
    }

    @Override protected void saveHistoryCache(List<MineOrder> newDatas) {

    }

    @Override protected void loadListData() {
      // Asks for page number `page`, 20 orders per page, filtered by this fragment's state. The
      // listener body overrides nothing, so the response is handled by ResponseListener itself.
      SobAPI.getMyOrders(page, 20, orderState,
          new ResponseListener<List<MineOrder>, SobResultEntity<List<MineOrder>>>(){

          });
    }

    @Override protected OrderViewHolder getViewHolder(View itemView) {
      return new OrderViewHolder(itemView);
    }

    @Override protected void bindData(OrderViewHolder viewHolder, MineOrder order) {
      // Loads the image URL or id through ImageLoader with the application's no-disk options.
      ImageLoader.getInstance().displayImage(order.getIMAGEID(), viewHolder.orderImage, FrameApplication.getNoDiskOptions());
      viewHolder.orderName.setText(order.getNAME());
      // The order_num string resource is used as a format pattern with the order code as its
      // argument.
      viewHolder.orderCode.setText(String.format(getString(R.string.order_num), order.getORDERCODE()));
      // A zero score or price clears that field's text. A price of 12.5 shows as
      // "+12.50元".
      if (order.getPAY_SCORE() != 0) {viewHolder.orderScore.setText(order.getPAY_SCORE() + "积分");} else {viewHolder.orderScore.setText("");}
      if (order.getPAY_MONEY() != 0) {viewHolder.orderPrice.setText(
          "+" + String.format("%.2f", order.getPAY_MONEY()) + "元"
      );} else {viewHolder.orderPrice.setText("");}
      // The button follows the fragment's state, not the order's. It is hidden for wait-send and
      // labelled confirm-receipt or comment otherwise. Any other state leaves the button as the
      // layout or an earlier bind set it.
      if (orderState == STATE_WAIT_SEND) {
        viewHolder.orderButton.setVisibility(View.GONE);
      } else if (orderState == STATE_WAIT_RECEIVE) {
        viewHolder.orderButton.setVisibility(View.VISIBLE);
        viewHolder.orderButton.setText(getString(R.string.confirm_receive));
      } else if (orderState == STATE_WAIT_COMMENT) {
        viewHolder.orderButton.setVisibility(View.VISIBLE);
        viewHolder.orderButton.setText(getString(R.string.right_to_comment));
      }
    }
  }

  static class OrderViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.order_image) ImageView orderImage;
    @Bind(R.id.order_name) TextView orderName;
    @Bind(R.id.order_code) TextView orderCode;
    @Bind(R.id.order_score) TextView orderScore;
    @Bind(R.id.order_price) TextView orderPrice;
    @Bind(R.id.order_button) TextView orderButton;

    public OrderViewHolder(View itemView) {
      super(itemView);
      orderImage = (ImageView) itemView.findViewById(R.id.order_image);
      orderName = (TextView) itemView.findViewById(R.id.order_name);
      orderCode = (TextView) itemView.findViewById(R.id.order_code);
      orderScore = (TextView) itemView.findViewById(R.id.order_score);
      orderPrice = (TextView) itemView.findViewById(R.id.order_price);
      orderButton = (TextView) itemView.findViewById(R.id.order_button);
    }
  }

  @Override protected void createMenu(Menu menu) {
    // setShowAsAction is only available from API 11, so older versions add a plain menu item.
    if (Build.VERSION.SDK_INT >= 11) {
      menu.add("全部订单").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    } else {
      menu.add("全部订单");
    }
  }

  /**
   * Any selected item opens the full order list and is reported as handled; the item is never
   * checked.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    Intent intent = new Intent(this, MineAllOrdersActivity.class);
    startActivity(intent);
    return true;
  }


}
