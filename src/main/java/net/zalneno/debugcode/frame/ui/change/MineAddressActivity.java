/*
 * Shows the signed-in user's shipping addresses in a pull-to-refresh list. It serves either for
 * managing them or, when started with ACTION_FROM_CONFIRM_ORDER, as a picker that returns the
 * tapped address. getCacheData fills the list from the LitePal copy stored under the user's phone
 * number. getMineAllAddress fetches the server list, moves the default address first, marks the
 * preselected one and rewrites that local copy. Long-pressing a row deletes it on the server and
 * then locally, while the menu and each row's edit icon open NewAddressActivity, and any returning
 * result triggers a full reload.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.ReceiveAddress;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.ListViewRootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

import org.litepal.crud.DataSupport;

/**
 * 我的收货地址管理类
 */
public class MineAddressActivity extends ListViewRootActivity<ReceiveAddress> {

    /**
     * Intent action a caller sets to open this screen as a picker; initAnyThings compares the
     * action with it to set isFromOrder.
     */
    public static String ACTION_FROM_CONFIRM_ORDER = "action_from_confirm_order";
    public static String SELECT_ADDRESS_ID = "select_address_id";

    // 选择返回的地址值
    public static String BACK_ADDRESS = "back_address";

    // 编辑收货地址数据存储key
    private static String EDIT_ADDRESS_POSITION = "edit_address_position";

    /**
     * Request codes for the create and edit flows; onActivityResult does not check them and
     * reloads either way.
     */
    private static int REQUEST_CODE_EDIT = 1;
    private static int REQUEST_CODE_NEW = 2;

    /**
     * Result code sent back with the picked address stored under BACK_ADDRESS.
     */
    private static int RESULT_CODE_SELECT = 1;

    ListView addressListView;

    /**
     * Index in dataSource of the address marked as chosen; stays -1 until getMineAllAddress finds
     * selectAddressId or a row is tapped.
     */
    private int selected_position = -1;
    /**
     * Read once when the activity object is created; getCacheData filters on this user's phone
     * number.
     */
    private SobUser user = FrameApplication.getUser_2();

    /**
     * Appends every cached ReceiveAddress whose account equals the user's mobile number, without
     * clearing dataSource first.
     */
    protected void getCacheData() {

        dataSource.addAll(
                DataSupport.where("account=" + user.getMobilePhone()).find(ReceiveAddress.class)
        );
    }

    /**
     * In management mode a tap does nothing; rows are edited only through their edit icon.
     */
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        // 来自订单中，选择的地址
        if (isFromOrder) {
            // Store the choice and redraw so the mark moves, then reuse the launching intent as
            // the result data carrying the chosen ReceiveAddress.
            selected_position = position;
            adapter.notifyDataSetChanged();
            Intent data = getIntent();
            data.putExtra(BACK_ADDRESS, dataSource.get(position));
            setResult(RESULT_CODE_SELECT, data);
            finish();
        }
    }

    // 来自下单页面中
    private boolean isFromOrder = true;
    /**
     * Id of the address to preselect, read from SELECT_ADDRESS_ID; 0 when the caller passed none.
     */
    private long selectAddressId = 0;

    @Override
    protected void initAnyThings() {
        Intent intent = getIntent();
        selectAddressId = intent.getLongExtra(SELECT_ADDRESS_ID, 0);
        // Any other action, including none, selects management mode, where the adapter hides the
        // selection mark.
        isFromOrder = ACTION_FROM_CONFIRM_ORDER.equals(intent.getAction());
        // Pull-to-refresh only works by pulling down from the top.
        refreshListView.setDirection(SwipyRefreshLayoutDirection.TOP);
        addressListView = refreshList;
        // the header row that the long press's position - 1 steps over
        addressListView.addHeaderView(new View(this), null, false);
        {
            adapter = new ReceiveAddressAdapter();
        }

        addressListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final ReceiveAddress _address = dataSource.get(position - 1);
                new CustomDialog.Builder(MineAddressActivity.this)
                        .setTitle("删除地址")
                        .setMessage("确认删除地址：\"" + _address.getContact() + " " + _address.getTell() + "\n" + _address.getAds() + "\"?")
                        .setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The id is read again when the user confirms, and the same
                                // position - 1 index is removed once the server reports success.
                                final long _addrId = dataSource.get(position - 1).getAddrId();
                                SobAPI.delShopAddress(
                                        _addrId,
                                        new NormalResultCallback<String, SobResultEntity<String>>(){
                                            @Override
                                            public void reqBackSuccess(String resultEntity) {

                                            }

                                            @Override
                                            public void backSuccess(String tipMsg) {
                                                super.backSuccess(tipMsg);
                                                // The local row is removed only after the server
                                                // call succeeds; on failure only the reason is shown
                                                // in a MessageBar.
                                                SobAPI.delLocalAddress(_addrId, FrameApplication.getUser_2().getMobilePhone());
                                                dataSource.remove(position - 1);
                                                // Keeps selected_position on the same address when a
                                                // row above it is removed. For example, with
                                                // selected_position 3, deleting index 1 shifts it to
                                                // 2.
                                                if (position - 1 < selected_position) {
                                                    selected_position--;
                                                }
                                                adapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void backFailure(String tipMsg) {
                                                super.backFailure(tipMsg);
                                                new MessageBar(MineAddressActivity.this).show("删除失败：" + tipMsg);
                                            }
                                        }
                                );
                            }
                        })
                        .setNegativeButton("取消删除", null)
                        .setCancelable(true)
                        .create()
                        .show();
                // Returning true consumes the long press, so the item click handler does not also
                // run for it.
                return true;
            }
        });
    }

    protected void loadListData() {

        getMineAllAddress();
    }

    protected BaseAdapter getAdapter() {
        return new ReceiveAddressAdapter();
    }

    // 获取全部地址信息
    private void getMineAllAddress() {

        // The list is emptied before the request, so the callback's data replaces the current rows
        // instead of adding to them.
        dataSource.clear();
        SobAPI.getAllShopAdrress(
                new NormalResultCallback<CopyOnWriteArrayList<ReceiveAddress>, SobResultEntity<CopyOnWriteArrayList<ReceiveAddress>>>() {
                    @Override
                    public void reqBackSuccess(CopyOnWriteArrayList<ReceiveAddress> resultEntity) {
                        SobUser user = FrameApplication.getUser_2();

                        String mobile = user.getMobilePhone();

                        ReceiveAddress address = null;
                        // 对返回的数据进行总筛选
                        for (int i = 0; i < resultEntity.size(); i++) {
                            address = resultEntity.get(i);
                            // 将默认地址添加到第一条
                            if (address.getIsDefault() == 1) {
                                // Only the first address with isDefault == 1 moves to index 0, and
                                // the rest keep their order. For example, [A, B, C] with C as
                                // default becomes [C, A, B] after remove(2) and add(0, C).
                                resultEntity.add(0, resultEntity.remove(i));
                                break;
                            }
                        }
                        for (ReceiveAddress item : resultEntity) {
                            // Tagging each address with the user's phone lets getCacheData's
                            // account filter find these rows once they are saved below.
                            item.setAccount(mobile);
                        }
                        // 默认选择的是且仅的是待订单的快递地址
                        if (selected_position == -1) { // 外界传入的是默认选择的值
                            // Runs after the reorder, so the index matches the shown order: if
                            // selectAddressId is A's id in [C, A, B], selected_position becomes 1.
                            // Once set, later reloads keep the old index.
                            for (int i = 0; i < resultEntity.size(); i++) {
                                if (resultEntity.get(i).getAddrId() == selectAddressId) {
                                    selected_position = i;
                                    break;
                                }
                            }
                        }
                        // After backSuc, this account's cached rows are deleted and replaced with
                        // whatever dataSource then holds.
                        backSuc(resultEntity);
                        DataSupport.deleteAll(ReceiveAddress.class, "account=" + mobile);
                        DataSupport.saveAll(dataSource);
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        super.backFailure(tipMsg);
                        // Closes the inherited loading dialog so a failed load does not leave it
                        // on screen.
                        dialog.dismiss();
                    }
                }
        );
        adapter.notifyDataSetChanged();
    }


    protected void createMenu(Menu menu) {

        // setShowAsAction exists only from API 11, so on older versions the item is added without
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add("添加").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add("添加");
        }
    }

    /**
     * Every selected menu item opens NewAddressActivity in create mode, since no extra address is
     * passed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // 新建收货地址
        Intent intent = new Intent(this, NewAddressActivity.class);
        startActivityForResult(intent, REQUEST_CODE_NEW);
        return true;
    }

    /**
     * Reloads from the server whatever the request and result codes and even when data is null, so
     * both the create and edit flows refresh the list on return.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        getMineAllAddress();
    }

    /**
     * Holds one row's views and is stored in the row view's tag, so recycled rows skip the id
     * lookups.
     */
    static class ViewHolder {
        @Bind(R.id.address_select)
        ImageView addressSelect;
        @Bind(R.id.default_tag)
        TextView defaultTag;
        @Bind(R.id.receive_name)
        TextView receiveName;
        @Bind(R.id.receive_phone)
        TextView receivePhone;
        @Bind(R.id.receive_address)
        TextView receiveAddress;
        @Bind(R.id.edit)
        ImageView edit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class ReceiveAddressAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            // The header view added in initAnyThings is handled by the ListView and not counted
            // here.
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

            // A row is inflated and given a new holder only when there is no view to recycle.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_mine_address, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 复用的条目也要绑定当前位置
            viewHolder.edit.setOnClickListener(new EditOnclick(position));

            ReceiveAddress address = dataSource.get(position);
            if (address.getIsDefault() == 1) {
                viewHolder.defaultTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.defaultTag.setVisibility(View.GONE);
            }
            // In picker mode the mark is VISIBLE on the chosen row and INVISIBLE elsewhere, so
            // every row keeps the same layout space; in management mode it is GONE.
            if (isFromOrder && position == selected_position) {
                viewHolder.addressSelect.setVisibility(View.VISIBLE);
            } else if (isFromOrder) {
                viewHolder.addressSelect.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.addressSelect.setVisibility(View.GONE);
            }
            viewHolder.receiveName.setText(address.getContact());
            // The area text and the detail address are joined with one space.
            viewHolder.receiveAddress.setText(address.getArea() + " " + address.getAds());
            viewHolder.receivePhone.setText(address.getTell());
            return convertView;
        }
    }

    // 编辑收货地址
    private class EditOnclick implements View.OnClickListener {
        /**
         * Row index fixed when getView creates this listener.
         */
        private int position;

        public EditOnclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(MineAddressActivity.this, NewAddressActivity.class);
            // The address is passed as a Serializable under RECEIVE_ADDRESS, and
            // NewAddressActivity treats its presence as edit mode.
            intent.putExtra(NewAddressActivity.RECEIVE_ADDRESS, (Serializable) dataSource.get(position));
            intent.putExtra(EDIT_ADDRESS_POSITION, position);
            startActivityForResult(intent, REQUEST_CODE_EDIT);
        }

    }

}
