/*
 * Fetches the award notice list for one red packet issue and relays it to a callback the caller
 * supplies. Unlike the page-based requests, it keeps only the issue id. It builds a fresh
 * parameter map inside loadWinedNoticeList on each call, so every call sends the current id along
 * with a fixed version value.
 */
package net.zalneno.debugcode.frame.dao.mine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.RedPackageWinedNote;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 获奖通知列表网络请求
 */
public class WinedNoticeListDao {

    private long redPacketIssueId;
    private NetWorkCallBack<List<RedPackageWinedNote>> callBack;

    public WinedNoticeListDao(long redPacketIssueId, NetWorkCallBack<List<RedPackageWinedNote>> callBack) {
        this.redPacketIssueId = redPacketIssueId;
        this.callBack = callBack;
    }

    public void loadWinedNoticeList() {
        // A new map per call means nothing from an earlier request carries over.
        Map<String, Object> params = new HashMap<>();
        params.put("redPacketIssueId", redPacketIssueId);
        params.put("version", "4.0.3");
        SobAPI.get("https://api.example/red/getredpacketawardlist.do",
                params,
                new NormalResultCallback<List<RedPackageWinedNote>, SobResultEntity<List<RedPackageWinedNote>>>() {
                    @Override
                    public void reqBackSuccess(List<RedPackageWinedNote> resultEntity) {
                        callBack.success(resultEntity);
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        // Failure passes only the message text, and no list is delivered.
                        callBack.failure(tipMsg);
                    }
                });
    }


}
