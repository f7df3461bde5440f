/*
 * Feedback screen. Its submit menu item sends the typed text, with the logged-in user's phone
 * number, through SobAPI.suggestion, and shows a thank-you dialog on success. If the user is not
 * logged in, or the text is blank after trimming, nothing is sent.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.DialogInterface;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;

/**
 * 建议反馈
 *
 */
public class SuggestionActivity extends RootActivity {

    @Bind( R.id.add_content )
    EditText contentEdit;
    @Bind( R.id.phoneNum )
    TextView phoneNumEdit;

    @Override
    protected int getContentResId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void createMenu( Menu menu ) {
        // Keeps the base class's menu items and adds the submit entry after them.
        super.createMenu( menu );
        if ( Build.VERSION.SDK_INT >= 11 ) {
            menu.add( getString( R.string.submit ) ).setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS );
        } else {
            menu.add( getString( R.string.submit ) );
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        // getUser_2 is called twice, once here and once to read the phone.
        if ( FrameApplication.getUser_2().isLogin() ) {
            String phoneNum = FrameApplication.getUser_2().getMobilePhone();
            String str = contentEdit.getText().toString();
            // Text that is empty after trimming sends nothing and shows no message.
            if ( !str.trim().equals( "" ) ) {
                // Long.parseLong throws NumberFormatException if the stored phone is null or not
                // all digits.
                SobAPI.suggestion( str, Long.parseLong( phoneNum ), new MapResultCallback() {
                    @Override
                    public void reqBackSuccess( Map<String, Object> resultEntity ) {
                    }

                    // The thank-you dialog is shown from backSuccess, and reqBackSuccess ignores
                    // the result map.
                    @Override
                    public void backSuccess( String tipMsg ) {
                        new CustomDialog.Builder( SuggestionActivity.this ).setTitle( "万分感谢" )
                                .setMessage( "感谢您的建议,我们将做得更好" )
                                .setPositiveButton( "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick( DialogInterface dialog, int which ) {
                                    }
                                } ).create().show();
                    }
                } );

            }
        }
        // The item is always consumed, whether or not a request was sent.
        return true;
    }

    @Override
    protected void init() {
        ButterKnife.bind( this );
    }
}
