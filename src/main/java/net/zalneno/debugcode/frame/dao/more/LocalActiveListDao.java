/*
 * Fetches one page of activities for a given eMapId and passes the list or the failure message to
 * the callback. The constructor stores eMapId, page and row count in one map. loadLocalActiveList
 * sends that map unchanged on every call, so paging forward means building a new instance.
 */
package net.zalneno.debugcode.frame.dao.more;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.Active;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class LocalActiveListDao {

    private Map<String, Object> params;
    private NetWorkCallBack<List<Active>> callBack;

    public LocalActiveListDao(int eMapId, int pageIndex, int pageSize, NetWorkCallBack<List<Active>> callBack) {
        this.callBack = callBack;
        params = new HashMap<>();
        // A HashMap keeps no insertion order, so the order of eMapId, page and rows in the map is
        // not fixed.
        params.put("eMapId", eMapId);
        params.put("page", pageIndex);
        params.put("rows", pageSize);
    }

    public void loadLocalActiveList() {
        SobAPI.get("https://api.example/activity/activitylist.do",
                params,
                new NormalResultCallback<List<Active>, SobResultEntity<List<Active>>>() {
                    @Override
                    public void reqBackSuccess(List<Active> resultEntity) {
                        callBack.success(resultEntity);
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        callBack.failure(tipMsg);
                    }
                });

    }

}
