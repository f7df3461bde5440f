/*
 * The real-name variant of ChangeValueActivity. It supplies the layout, the field id and the label
 * for the empty-value message, and sends the value through SobAPI.modifyName. On success the value
 * becomes the user's real name.
 */
package net.zalneno.debugcode.frame.ui.mine;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 修改真实姓名: 不能为空, 保存成功后写回当前用户并返回RESULT_OK
 */
public class ChangeNameActivity extends ChangeValueActivity {
    @Override
    protected int getContentResId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected int getEditId() {
        return R.id.name_edit;
    }

    @Override
    protected String getLabel() {
        return "真实姓名";
    }

    @Override
    protected void send(String value, NormalResultCallback<String, SobResultEntity<String>> callback) {
        SobAPI.modifyName(value, callback);
    }

    @Override
    protected void keep(SobUser user, String value) {
        user.setRealName(value);
    }
}
