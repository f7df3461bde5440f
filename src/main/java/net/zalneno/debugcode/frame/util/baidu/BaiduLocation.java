/*
 * Wraps a location client. startLocation keeps the callback and starts a new client with this
 * object as its listener. Each fix from GPS or the network is passed on as a success; any other
 * fix becomes a failure carrying its type code.
 */
package net.zalneno.debugcode.frame.util.baidu;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位: 定位成功回调baiduSuccess, 失败回调baiduFailure(定位结果码)
 */
public class BaiduLocation implements BDLocationListener {
    private LocationClient client;
    private BaiduLocationCallBack callBack;

    public void startLocation(Context context, BaiduLocationCallBack callBack) {
        this.callBack = callBack;
        client = new LocationClient(context);
        client.registerLocationListener(this);
        client.start();
    }

    /**
     * Before startLocation there is no client, and stop does nothing.
     */
    public void stop() {
        if (client != null) {
            client.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        int type = location.getLocType();
        if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
            callBack.baiduSuccess(location);
        } else {
            callBack.baiduFailure(type);
        }
    }
}
