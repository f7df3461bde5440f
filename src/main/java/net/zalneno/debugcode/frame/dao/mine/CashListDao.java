/*
 * Requests one page of balance detail records and forwards the result to the caller's callback.
 * The constructor fixes the page index and row count into a map, and each call to getHappyGrabList
 * sends that same map through SobAPI.get. The typed list or the failure message is then passed
 * straight through.
 */
package net.zalneno.debugcode.frame.dao.mine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.BalanceDetail;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 提现列表网络请求
 */
public class CashListDao {

    /**
     * Built once in the constructor, so fetching a different page needs a new instance.
     */
    private Map<String, Object> params;
    private NetWorkCallBack<List<BalanceDetail>> callBack;

    public CashListDao(int pageIndex, int pageSize, NetWorkCallBack<List<BalanceDetail>> callBack) {
        this.callBack = callBack;
        params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("rows", pageSize);
    }

    public void getHappyGrabList() {
        SobAPI.get("https://api.example/grabprofit/getlocalbalancedetail.do",
                params,
                new NormalResultCallback<List<BalanceDetail>, SobResultEntity<List<BalanceDetail>>>() {
                    @Override
                    public void reqBackSuccess(List<BalanceDetail> resultEntity) {
                        // The list goes to the caller as received, with no filtering.
                        callBack.success(resultEntity);

                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        callBack.failure(tipMsg);
                    }
                });

    }

}
