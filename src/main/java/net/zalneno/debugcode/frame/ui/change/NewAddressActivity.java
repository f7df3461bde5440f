/*
 * Lets the user create a shipping address, or edit one passed in under RECEIVE_ADDRESS, with the
 * region picked in BaiduAreaSelectActivity. init fills the form when an address arrives and
 * otherwise starts from a new ReceiveAddress. Submitting from the menu checks the fields and,
 * depending on the address's isNew flag, saves it or updates it through SobAPI. On success it
 * mirrors the change in the LitePal table and closes once the loading dialog finishes.
 * getAreaString turns a region id into a name path, and touching outside a focused EditText hides
 * the soft keyboard.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.ReceiveAddress;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.LoadingCheckDialog;
import net.zalneno.debugcode.frame.util.baidu.BaiduAreaSelectActivity;
import net.zalneno.debugcode.frame.util.baidu.BaiduDBHelper;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

import org.litepal.crud.DataSupport;

/**
 * 添加新收货地址
 */
public class NewAddressActivity extends RootActivity {

    // 接收收获地址了
    public static final String RECEIVE_ADDRESS = "receive_address";

    public static final String BACK_ADDRESS = "back_address";

    @Bind(R.id.receive_name)
    EditText receiveName;
    @Bind(R.id.receive_phone)
    EditText receivePhone;
    @Bind(R.id.receive_area)
    TextView receiveArea;
    @Bind(R.id.receive_detail_address)
    EditText receiveDetailAddress;
    @Bind(R.id.set_default)
    CheckBox setDefault;

    @Bind(R.id.receive_area_select)
    LinearLayout receiveAreaSelect;

    // 地址选择
    public static final int REQUESTCODE_AREA_SELECT = 1;

    public static final int RESULTCODE_TO_CONFIRM_EXCHANGE = 1;

    /**
     * The address being edited or created; the form values are copied into it on submit, and the
     * area id is set on it when a region comes back.
     */
    private ReceiveAddress _address = null;

    @Override
    protected int getContentResId() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void init() {
        // A null extra means create mode.
        _address = (ReceiveAddress) getIntent().getSerializableExtra(RECEIVE_ADDRESS);

        // Binding comes after reading the extra but before any view is touched below.
        ButterKnife.bind(this);

        if (_address != null) {
            title.setText("修改收货地址");
            receiveName.setText(_address.getContact());
            receivePhone.setText(_address.getTell());
            receiveArea.setText(_address.getArea());
            receiveDetailAddress.setText(_address.getAds());
            setDefault.setChecked(_address.getIsDefault() == 1);
            // An address that is already the default cannot be unchecked here, while a non-default
            // one can be made default.
            setDefault.setEnabled(!setDefault.isChecked());
        } else {
            _address = new ReceiveAddress(true);
            title.setText("新建收货地址");
        }

        receiveAreaSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewAddressActivity.this, BaiduAreaSelectActivity.class);
                startActivityForResult(intent, REQUESTCODE_AREA_SELECT);
            }
        });
    }

    @Override
    protected void createMenu(Menu menu) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            menu.add(getString(R.string.submit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.add(getString(R.string.submit));
        }
    }

    /**
     * Every menu item submits. Fields are read as typed, with no trimming.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String receive_name = receiveName.getText().toString();
        String receive_phone = receivePhone.getText().toString();
        String receive_area = receiveArea.getText().toString();
        String receive_address_detail = receiveDetailAddress.getText().toString();

        // receiveArea still showing the please_select_area text means no region has been picked
        // yet.
        if (receive_name.equals("") ||
                receive_address_detail.equals("") ||
                receive_phone.equals("") ||
                receive_area.equals(getResources().getString(R.string.please_select_area))) {

            new MessageBar(this).show("内容不能为空");
        } else if (!receive_phone.startsWith("1") || receive_phone.length() != 11
                || !receive_phone.matches("\\d+")) {

            // The phone must be exactly 11 digits and start with 1: "12345678901" passes,
            // "2345678901" fails the first digit and the length, and "1234567890a" fails the digit
            // check.
            new MessageBar(this).show("手机号格式不正确");
        } else {
            _address.setContact(receive_name);
            _address.setTell(receive_phone);
            _address.setIsDefault(setDefault.isChecked() ? 1 : 0);
            _address.setAds(receive_address_detail);
            _address.setArea(receive_area);

            // One loading dialog spans the request, and each callback acts on it only while it is
            // still showing.
            final LoadingCheckDialog dialog = new LoadingCheckDialog(this);
            dialog.show();
            if (_address.isNew) {
                // The phone has passed the 11-digit check, so Long.valueOf parses it and the value
                // fits in a long.
                SobAPI.saveShopAddress(
                        _address.getContact(),
                        _address.getArea(),
                        Long.valueOf(_address.getTell()),
                        _address.getIsDefault(),
                        _address.getAds(),
                        new NormalResultCallback<Long, SobResultEntity<Long>>() {
                            @Override
                            public void reqBackSuccess(Long resultEntity) {
                                // The id returned by the server becomes addrId, which later
                                // updates and deletes use.
                                _address.setAddrId(resultEntity);
                                SobUser user = FrameApplication.getUser_2();
                                _address.setAccount(user.getMobilePhone());
                                // The local row is written only after the server has accepted the
                                // address.
                                newDefaultAddress(_address);
                                if (dialog.isShowing()) {
                                    // The activity closes only through this finish listener, which
                                    // is attached before OnOk; if the dialog was already
                                    // dismissed, the screen stays open.
                                    dialog.setFinishListener(
                                            new LoadingCheckDialog.OnFinishListener() {
                                                @Override
                                                public void onFinish() {
                                                    NewAddressActivity.this.finish();
                                                }
                                            }
                                    );
                                    dialog.OnOk();
                                }
                            }

                            @Override
                            public void backFailure(String tipMsg) {
                                super.backFailure(tipMsg);
                                if (dialog.isShowing()) {
                                    // OnError shows the reason, and the form keeps its values for
                                    // another try.
                                    dialog.OnError("新建地址失败:" + tipMsg, NewAddressActivity.this);
                                }
                            }
                        }
                );
            } else {
                // Update mode sends the existing addrId with the edited fields; reqBackSuccess is
                // empty, so the success work happens in backSuccess.
                SobAPI.updateShopAdrress(_address.getAddrId(),
                        _address.getContact(), _address.getArea(),
                        Long.valueOf(_address.getTell()),
                        _address.getIsDefault(), _address.getAds(),
                        new NormalResultCallback<String, SobResultEntity<String>>() {
                            @Override
                            public void reqBackSuccess(String resultEntity) {

                            }

                            @Override
                            public void backSuccess(String tipMsg) {

                                // Replaces the local row with the edited address before the screen
                                // closes.
                                updateDefaultAddress(_address);
                                if (dialog.isShowing()) {
                                    dialog.setFinishListener(
                                            new LoadingCheckDialog.OnFinishListener() {
                                                @Override
                                                public void onFinish() {
                                                    NewAddressActivity.this.finish();
                                                }
                                            }
                                    );
                                    dialog.OnOk();
                                }
                            }

                            @Override
                            public void backFailure(String tipMsg) {
                                super.backFailure(tipMsg);
                                if (dialog.isShowing()) {
                                    dialog.OnError("修改地址失败:" + tipMsg, NewAddressActivity.this);
                                }
                            }
                        }
                );
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result with no data leaves the area unchanged.
        if (data != null) {
            switch (requestCode) {
                case REQUESTCODE_AREA_SELECT:
                    // A missing area extra defaults to 1, which getAreaString turns into an empty
                    // string.
                    int areaId = data.getIntExtra(BaiduAreaSelectActivity.BACK_BAIDU_AREA, 1);
                    // The id is stored on the address as a string, while the field shows the full
                    // region path.
                    _address.setAreaId(String.valueOf(areaId));
                    receiveArea.setText(getAreaString(this, areaId));
                    break;
            }
        }
    }

    /**
     * Builds the region path by following PARENTID links in EMAP until the id reaches 1, putting
     * each IMAGENAME in front. For example, id 30 with parent 20, whose parent is 1, gives "name20
     * name30 " with a trailing space, and id 1 gives an empty string. Any exception is printed,
     * and the names gathered so far are returned.
     */
    public static String getAreaString(Context context, int areaId) {
        if (areaId == 1) {
            return "";
        }
        String result = "";
        BaiduDBHelper dbHelper = new BaiduDBHelper(context);
        SQLiteDatabase db = null;
        try {
            dbHelper.createDataBase();
            db = dbHelper.getWritableDatabase();
            while (areaId != 1) {
                Cursor cursor = db.rawQuery("select PARENTID,IMAGENAME from EMAP e where e.MAPID=" + areaId, null);
                cursor.moveToFirst();
                result = cursor.getString(1) + " " + result;
                areaId = cursor.getInt(0);
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The database is closed whether the walk finished or failed.
            if (db != null) {
                db.close();
            }
        }

        return result;
    }

    // 保存新建地址信息
    private void newDefaultAddress(ReceiveAddress ads) {
        // A new default first sets isDefault to 0 on every stored row that has it set to 1, before
        // the new address is saved.
        if (ads.getIsDefault() == 1) {
            ContentValues values = new ContentValues();
            values.put("isDefault", "0");
            DataSupport.updateAll(ReceiveAddress.class, values, "isDefault=1");
        }
        ads.saveAddress();
    }

    // 更新地址操作
    private void updateDefaultAddress(ReceiveAddress ads) {
        if (ads.getIsDefault() == 1) {
            ContentValues values = new ContentValues();
            values.put("isDefault", "0");
            DataSupport.updateAll(ReceiveAddress.class, values, "isDefault=1");
        }
        // The old row for this addrId is deleted and the address is saved again, instead of being
        // updated in place.
        DataSupport.deleteAll(ReceiveAddress.class, "addrId=?", "" + ads.getAddrId());
        ads.saveAddress();
    }

    /**
     * On each finger-down, hides the keyboard when the focused view is an EditText and the touch
     * falls outside it. The event always goes on to super, so taps still reach their views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's window position and size, using strict bounds. For
     * an EditText at (100, 200) sized 300x50, a touch at (150, 220) returns false, while one at
     * (50, 220) or on the edge x = 100 returns true. A null or non-EditText view returns false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // getWindowToken is null for a view that is not attached, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
