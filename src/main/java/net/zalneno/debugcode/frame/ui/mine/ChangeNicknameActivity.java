/*
 * The nickname variant of ChangeValueActivity. It supplies the layout, the field id and the label
 * for the empty-value message, and sends the value through SobAPI.modifyNickName. On success the
 * value becomes the user's nickname.
 */
package net.zalneno.debugcode.frame.ui.mine;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 修改昵称: 不能为空, 保存成功后写回当前用户并返回RESULT_OK
 */
public class ChangeNicknameActivity extends ChangeValueActivity {
    @Override
    protected int getContentResId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    protected int getEditId() {
        return R.id.nickname_edit;
    }

    @Override
    protected String getLabel() {
        return "昵称";
    }

    @Override
    protected void send(String value, NormalResultCallback<String, SobResultEntity<String>> callback) {
        SobAPI.modifyNickName(value, callback);
    }

    @Override
    protected void keep(SobUser user, String value) {
        user.setNickName(value);
    }
}
