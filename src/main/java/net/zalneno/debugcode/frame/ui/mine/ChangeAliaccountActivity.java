/*
 * The Alipay-account variant of ChangeValueActivity. It supplies the layout, the field id and the
 * label for the empty-value message, and sends the value through SobAPI.modifyAlipay. Once the
 * server accepts it, the value is stored as the user's Alipay account number.
 */
package net.zalneno.debugcode.frame.ui.mine;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 修改支付宝账号: 不能为空, 保存成功后写回当前用户并返回RESULT_OK
 */
public class ChangeAliaccountActivity extends ChangeValueActivity {
    @Override
    protected int getContentResId() {
        return R.layout.activity_change_aliaccount;
    }

    @Override
    protected int getEditId() {
        return R.id.aliaccount_edit;
    }

    @Override
    protected String getLabel() {
        return "支付宝账号";
    }

    @Override
    protected void send(String value, NormalResultCallback<String, SobResultEntity<String>> callback) {
        SobAPI.modifyAlipay(value, callback);
    }

    @Override
    protected void keep(SobUser user, String value) {
        user.setAlipayAccountNo(value);
    }
}
