package net.zalneno.debugcode.frame.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.cache.DataCache;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.update.UpdateSoftUtil;
import net.zalneno.debugcode.frame.view.MessageBar;

public class SettingActivity extends RootActivity {
    @Bind( R.id.sound_config )
    CheckBox soundConfig;
    @Bind( R.id.shake_config )
    CheckBox shakeConfig;
    @Bind( R.id.push_config )
    CheckBox pushConfig;
    @Bind( R.id.has_new_version ) TextView hasNewVersion;
    @Bind( R.id.cache_size ) TextView cacheSizeView;

    @Override
    protected int getContentResId () {
        return R.layout.activity_setting;
    }

    @Override
    protected void init () {
        // Must run before any bound field is used; the fields stay null until it does.
        ButterKnife.bind( this );
        // A missing key defaults to checked. Listeners are already attached, so a change here
        // writes the value back through setSound, setShake or setPush.
        soundConfig.setChecked( Prefer.getBoolean( "sound_config", true ) );
        shakeConfig.setChecked( Prefer.getBoolean( "shake_config", true ) );
        pushConfig.setChecked( Prefer.getBoolean( "push_config", true ) );

        // INVISIBLE rather than GONE keeps the marker's space in the layout. downNewVerson reads
        // the same key before it starts a download.
        hasNewVersion.setVisibility( !Util.isEmpty( Prefer
                .getString( "new_version_url", null ) ) ? View.VISIBLE
                : View.INVISIBLE );
        try {
            // Adds the sizes of the internal and external cache directories. getExternalCacheDir
            // can return null when external storage is unavailable, and any exception in this
            // block leaves the size label as it is.
            long cache = DataCache.getFileSizes( getCacheDir() )
                    + DataCache.getFileSizes( getExternalCacheDir() );
            cacheSizeView.setText( DataCache.formetFileSize( cache, 3 ) + "M" );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    @OnClick( R.id.call_for_service )
    void callForService () {
        new CustomDialog.Builder( SettingActivity.this )
                .setMessage( "确定要拨打客服热线？" )
                .setNegativeButton( "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick ( DialogInterface dia, int whichcButton ) {
                            }
                        } )
                .setPositiveButton( "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick ( DialogInterface dia, int whichcButton ) {
                                // Removes dashes so the tel: URI holds digits only, for example
                                // "400-123-4567" becomes "4001234567".
                                String numberStr = getString( R.string.hotline_number ).replace( "-", "" );
                                // ACTION_CALL dials at once instead of opening the dialer, which
                                // needs the CALL_PHONE permission.
                                Intent intent = new Intent( "android.intent.action.CALL",
                                        Uri.parse( "tel:" + numberStr ) );
                                startActivity( intent );
                            }
                        } ).setCancelable( true )
                .create().show();
    }

    @OnClick( R.id.suggestion_feedback )
    void suggestionFeedBack () {
        Intent intent = new Intent( this, SuggestionActivity.class );
        startActivity( intent );
    }

    @OnClick( R.id.downNewVerson )
    void downNewVerson () {
        // A null or empty stored URL makes the tap do nothing.
        String url = Prefer.getString( "new_version_url", null );
        if ( !Util.isEmpty( url ) ) {
            new MessageBar( this ).show( "搜巴已加入下载队列，通知栏查看下载进度" );
            UpdateSoftUtil.downLoadApk( url );
        }
    }

    @OnCheckedChanged( R.id.sound_config )
    void setSound ( boolean isChecked ) {
        // The keys here match the ones read in init, which is how the state survives restarts.
        Prefer.put( "sound_config", isChecked );
    }

    @OnCheckedChanged( R.id.shake_config )
    void setShake ( boolean isChecked ) {
        Prefer.put( "shake_config", isChecked );
    }

    @OnCheckedChanged( R.id.push_config )
    void setPush ( boolean isChecked ) {
        Prefer.put( "push_config", isChecked );
    }

    @OnClick( R.id.copy_right )
    void copyRight () {
        startActivity( new Intent( this, CopyrightUI.class ) );
    }

    @OnClick( R.id.cleanCache )
    void cleanCahce ( View view ) {
        // Clears both cache directories and three WebView databases. The label is set to "0M"
        // without measuring again.
        DataCache.cleanInternalCache( this );
        DataCache.cleanExternalCache( this );
        DataCache.cleanDatabaseByName( this, "webview.db" );
        DataCache.cleanDatabaseByName( this, "webviewCookiesChromium.db" );
        DataCache.cleanDatabaseByName( this, "webviewCookiesChromiumPrivate.db" );
        cacheSizeView.setText( "0M" );
    }
}
