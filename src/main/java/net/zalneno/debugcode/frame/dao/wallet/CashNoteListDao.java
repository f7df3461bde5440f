/*
 * Requests one page of withdrawal records and relays them to a callback. The page index and row
 * count are fixed in the constructor. loadCashNoteList sends them through SobAPI.getHappyGrabList
 * and passes the typed list or the failure text back.
 */
package net.zalneno.debugcode.frame.dao.wallet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.cash.CashNote;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 提现记录列表网络请求
 */
public class CashNoteListDao {

    /**
     * Shared by every call to loadCashNoteList, and nothing here changes it after construction.
     */
    private Map<String, Object> params;
    private NetWorkCallBack<List<CashNote>> callBack;

    public CashNoteListDao(int pageIndex, int pageSize, NetWorkCallBack<List<CashNote>> callBack) {
        this.callBack = callBack;
        params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("rows", pageSize);
    }

    public void loadCashNoteList() {
        SobAPI.getHappyGrabList("https://api.example/member/darwcashlist.do",
                params,
                new NormalResultCallback<List<CashNote>, SobResultEntity<List<CashNote>>>() {
                    @Override
                    public void reqBackSuccess(List<CashNote> resultEntity) {
                        // The list is forwarded as received, and this class does no merging across
                        // pages.
                        callBack.success(resultEntity);

                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        callBack.failure(tipMsg);
                    }
                });

    }

}
