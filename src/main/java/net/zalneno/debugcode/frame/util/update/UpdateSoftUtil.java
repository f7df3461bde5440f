/*
 * Starts a system download of the update package into the app's external files directory and
 * stores the returned download id in Prefer under "update_download_id". If anything in setting up
 * or enqueueing the download throws, it launches an activity instead. That activity is either the
 * intent built by IntentToMarket or a browser view of a fixed web page, chosen by
 * IntentToMarket.judge. A long toast is shown if that launch also throws.
 */
package net.zalneno.debugcode.frame.util.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.io.File;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.util.cache.Prefer;

public class UpdateSoftUtil {
    public static void downLoadApk(String url) {
        final Context context = FrameApplication.getInstance();
        // An existing sob.apk is removed first because the download below targets the same name in
        // the same directory: getExternalFilesDir with a null type.
        final File saveFile = new File( context.getExternalFilesDir(null) + "/sob.apk");
        if (saveFile.exists()) {
            saveFile.delete();
        }
        try {
            // Any exception from here through enqueue goes to the fallback below, for example
            // Request rejecting a url that is not http or https.
            DownloadManager dManager =(DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            //下载的时候通知栏显示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            }
            //可见
            request.setVisibleInDownloadsUi(true);

            request.setDestinationInExternalFilesDir(context, null, "sob.apk");
            long id = dManager.enqueue(request);
            Prefer.put("update_download_id", id);
        } catch (Exception e) {
            // Fallback path: when judge returns false this intent is started, otherwise the
            // browser intent below is started.
            Intent intent = IntentToMarket.getIntent(context);
            boolean isIntentSafe = IntentToMarket.judge(context, intent);
            if (!isIntentSafe) {
                try {
                    context.startActivity(intent);
                } catch (Exception ee) {
                    Toast.makeText(context, "更新失败请到应用市场上更新", Toast.LENGTH_LONG).show();
                }
            } else {
                Uri uri = Uri.parse("http://www.app-site.example/");// 地址为网站版本地址
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is required because the context is the application, not an Activity,
                // and starting an activity from such a context without it throws.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent1);
                } catch (Exception ee) {
                    Toast.makeText(context, "更新失败请到应用市场上更新", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
