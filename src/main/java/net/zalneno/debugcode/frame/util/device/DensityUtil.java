/*
 * Converts dp to whole pixels using the screen density, and checks whether a service with a given
 * class name is among the running services that ActivityManager reports.
 */
package net.zalneno.debugcode.frame.util.device;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 11 dp at
        // density 1.5 gives 16.5 + 0.5 = 17.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * 服务是否在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            // The class name is compared exactly, so callers must pass the fully qualified name.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
