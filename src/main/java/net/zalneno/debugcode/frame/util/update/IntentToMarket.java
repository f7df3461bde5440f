package net.zalneno.debugcode.frame.util.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 打开应用市场中本应用的页面
 */
public class IntentToMarket {
    public static Intent getIntent(Context context) {
        // NEW_TASK lets the intent start from a context that is not an Activity.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 有能处理这个Intent的应用时返回true
     */
    public static boolean judge(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
