/*
 * Starts background services in response to two system broadcasts. When the user unlocks the
 * device, ADService is started unless DensityUtil reports it already running. When connectivity
 * changes, DownloadService is started if NetWork classifies the current connection as "wifi". Any
 * other action is ignored.
 */
package net.zalneno.debugcode.frame.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import net.zalneno.debugcode.frame.service.ADService;
import net.zalneno.debugcode.frame.service.DownloadService;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.device.NetWork;

/**
 * 网络状态监听
 */
public class NetWorkBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action is read and compared again in each branch, so an intent carrying neither
        // action falls through both checks without starting anything.
        if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {

            //判断服务是否在后台运行
            if (!DensityUtil.isServiceRunning(context, ADService.class.getName())) {
                //启动后台服务
                context.startService(new Intent(context, ADService.class));
            }

        }else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            // Only the "wifi" result starts the download service, so a change to mobile data or a
            // lost connection starts nothing.
            if (NetWork.getNetWorkType(context) == "wifi") {

                context.startService(new Intent(context, DownloadService.class));

            }


        }

    }

}
