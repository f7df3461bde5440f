/*
 * Requests one page of exchange entries filtered by province, city and area, then relays the list
 * or the failure message to the callback. All five query values are fixed in the constructor, so
 * loadChangeList resends the same page and region each time it runs.
 */
package net.zalneno.debugcode.frame.dao.more;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.ExchangeInfo;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 兑换列表网络数据请求
 */
public class ChangeListDao {

    private Map<String, Object> params;
    private NetWorkCallBack<List<ExchangeInfo>> callBack;

    public ChangeListDao(int provinceId, int cityId, int areaId, int pageIndex, int pageSize,
                         NetWorkCallBack<List<ExchangeInfo>> callBack) {
        this.callBack = callBack;
        params = new HashMap<>();
        // Page size is sent under the key "limit" here, while the other paged requests shown use
        // "rows".
        params.put("limit", pageSize);
        params.put("page", pageIndex);
        // The region ids are sent as plain ints, and all three region keys are always present.
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("areaId", areaId);
    }

    public void loadChangeList() {
        SobAPI.get("https://api.example/conversion/conversionlist.do",
                params,
                new NormalResultCallback<List<ExchangeInfo>, SobResultEntity<List<ExchangeInfo>>>() {
                    @Override
                    public void reqBackSuccess(List<ExchangeInfo> resultEntity) {
                        callBack.success(resultEntity);
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        callBack.failure(tipMsg);
                    }
                });

    }

}
