/*
 * Share screen. It fetches a share text from the server, lets the user edit it and hands it to
 * WXEntryActivity. init binds the views and fetches at once. Each change tap fetches again,
 * replacing the text and storing the content id in shareId. The submit menu item packs the current
 * text and that id into a ShareContent. Touching outside the focused text field hides the soft
 * keyboard.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnotor.phone.wxapi.ShareContent;
import com.ralnotor.phone.wxapi.WXEntryActivity;

import java.util.Map;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 说明: 分享
 */
public class ShareToFriendsActivity extends RootActivity {
    @Bind( R.id.add_content )
    EditText addContent;

    /**
     * Progress dialog for the current fetch, dismissed in both the success and failure callbacks.
     */
    private MaterialDialog dialog;
    /**
     * Id of the last fetched content. It stays 0 until a fetch succeeds.
     */
    private int shareId;

    @Override
    protected int getContentResId() {
        return R.layout.activity_shareto_friends;
    }

    @Override
    protected void init() {
        ButterKnife.bind( this );
        // Fetching during init means the field is filled without the user tapping anything.
        changeContent();
    }

    @Override
    protected void createMenu( Menu menu ) {
        // setShowAsAction only exists from API 11, so older devices get a plain menu entry.
        if ( Build.VERSION.SDK_INT >= 11 ) {
            menu.add( "提交" ).setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS );
        } else {
            menu.add( "提交" );
        }
    }

    /**
     * Every selected item is handled the same way and consumed by returning true.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        Intent intent = new Intent( this, WXEntryActivity.class );
        ShareContent content = new ShareContent( 2 );
        content.setImagePath( "launcher.png" );
        content.setShareUrl( "http://www.app-home.example/" );
        content.setTitle( "搜巴分享" );
        // The text is read when the item is tapped, so the user's edits are what get shared.
        content.setText( addContent.getText().toString() );
        content.setContentId( shareId );
        intent.putExtra( "share_content", content );
        startActivity( intent );
        return true;
    }

    @OnClick( R.id.change_share_text )
    void changeContent() {
        // Reassigned on each call, so only the newest dialog is dismissed by its callback.
        dialog = ProgressDialog.show( ShareToFriendsActivity.this, true );
        SobAPI.changeShareContent( new MapResultCallback() {
            @Override
            public void reqBackSuccess( Map<String, Object> resultEntity ) {
                dialog.dismiss();
                addContent.setText( "" );
                addContent.append( (String)resultEntity.get( "srcontent" ) );
                // Numbers in the result map arrive as Double and are cut down to int, so 12.0
                // becomes 12. A missing "id" key makes the unboxing throw.
                double shareIdValue = (Double)resultEntity.get( "id" );
                shareId = ( (int)shareIdValue );
            }

            @Override
            public void backFailure( String tipsMsg ) {
                dialog.dismiss();
                // The base class handles the failure first, then the tip is also shown in a
                // message bar.
                super.backFailure( tipsMsg );
                new MessageBar( ShareToFriendsActivity.this ).show( tipsMsg );
            }
        } );
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev ) {
        // Only ACTION_DOWN is checked, and the event is always passed on afterwards.
        if ( ev.getAction() == MotionEvent.ACTION_DOWN ) {
            View v = getCurrentFocus();
            if ( isShouldHideKeyboard( v, ev ) ) {
                hideKeyboard( v.getWindowToken() );
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Returns true only when the focused view is an EditText and the touch is strictly outside its
     * bounds in the window. Example: a field at left 0, top 200, 300 wide and 100 high has its
     * bottom at 300, so a touch at (150, 350) returns true.
     */
    private boolean isShouldHideKeyboard( View v, MotionEvent event ) {
        if ( ( v != null ) && ( v instanceof EditText ) ) {
            int[] l = { 0, 0 };
            v.getLocationInWindow( l );
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if ( ( event.getX() > left ) && ( event.getX() < right ) && ( event.getY() > top ) && ( event.getY() < bottom ) ) {
                return false;
            } else
                return true;
        }
        return false;
    }

    private void hideKeyboard( IBinder token ) {
        // A null token means the view is not attached to a window, so there is nothing to hide.
        if ( token != null ) {
            InputMethodManager im = (InputMethodManager)getSystemService( INPUT_METHOD_SERVICE );
            im.hideSoftInputFromWindow( token, InputMethodManager.HIDE_NOT_ALWAYS );
            //隐藏输入法
        }
    }
}
