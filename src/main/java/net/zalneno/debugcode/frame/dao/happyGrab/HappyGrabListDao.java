/*
 * Fetches a page of the grab-profit red packet list. The constructor stores the page number and
 * size. loadGrabList sends them through SobAPI.getHappyGrabList and relays the list or the failure
 * message to the caller's NetWorkCallBack. A new instance is needed for each page because the
 * parameters never change after construction.
 */
package net.zalneno.debugcode.frame.dao.happyGrab;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.happyGrab.HappyGrab;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 乐抢红包 列表
 */
public class HappyGrabListDao {

    private NetWorkCallBack<List<HappyGrab>> callBack;
    private Map<String, Object> params;

    public HappyGrabListDao(int pageIndex, int pageCount, NetWorkCallBack<List<HappyGrab>> callBack) {
        this.callBack = callBack;
        this.params = new HashMap<>();

        params.put("page", pageIndex);
        // Unlike the other grab request, which uses "rows", the page size here is sent as "limit".
        params.put("limit", pageCount);
    }

    public void loadGrabList() {
        SobAPI.getHappyGrabList("https://api.example/grabprofit/grabprofitlist.do", params, new NormalResultCallback<List<HappyGrab>, SobResultEntity<List<HappyGrab>>>() {
            @Override
            public void reqBackSuccess(List<HappyGrab> resultEntity) {

                callBack.success(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                callBack.failure(tipMsg);

            }
        });

    }
}
