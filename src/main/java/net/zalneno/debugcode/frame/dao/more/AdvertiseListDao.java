/*
 * Loads the ad list and hands the ads to a callback. The request sends an empty parameter map and
 * goes through SobAPI.getHappyGrabList rather than SobAPI.get. The response arrives typed as an
 * AdvertiseBack wrapper, and its inner list is what the caller receives.
 */
package net.zalneno.debugcode.frame.dao.more;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.Advertise;
import net.zalneno.debugcode.frame.entity.AdvertiseBack;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 广告信息网络请求
 */
public class AdvertiseListDao {

    private Map<String, Object> params;
    private NetWorkCallBack<List<Advertise>> callBack;

    public AdvertiseListDao(NetWorkCallBack<List<Advertise>> callBack) {
        this.callBack = callBack;
        // Left empty because the ad list request sends no parameters.
        params = new HashMap<>();
    }

    public void loadAdvertiseList() {
        SobAPI.getHappyGrabList("https://api.example/ad/list.do",
                params,
                new NormalResultCallback<AdvertiseBack, SobResultEntity<AdvertiseBack>>() {
                    @Override
                    public void reqBackSuccess(AdvertiseBack resultEntity) {
                        // Only the wrapper's list is forwarded, so callers see List<Advertise>,
                        // not AdvertiseBack.
                        callBack.success(resultEntity.getList());
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        callBack.failure(tipMsg);
                    }
                });

    }
}
