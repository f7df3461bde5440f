/*
 * Loads one page of the users who took part in a red packet draw. The constructor sets the page,
 * the row count and the draw id. loadDrawedNoteList sends them through SobAPI.getHappyGrabList and
 * forwards the result list or error message to the given NetWorkCallBack. Parameters are fixed, so
 * paging means building a new instance.
 */
package net.zalneno.debugcode.frame.dao.luckyDraw;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.luckyDraw.DrawedNote;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 参与用户列表
 */
public class DrawedListDao {

    private NetWorkCallBack<List<DrawedNote>> callBack;
    private Map<String, Object> params;

    public DrawedListDao(int pageIndex, int pageCount, long redPacketIssueId, NetWorkCallBack<List<DrawedNote>> callBack) {
        this.callBack = callBack;
        this.params = new HashMap<>();

        params.put("page", pageIndex);
        params.put("rows", pageCount);
        // The draw id passed as redPacketIssueId is sent under the server key "redPacketPwdId".
        params.put("redPacketPwdId", redPacketIssueId);
    }

    /**
     * Each call resends the same page, so reloading with these parameters cannot move to the next
     * page.
     */
    public void loadDrawedNoteList() {
        SobAPI.getHappyGrabList("https://api.example/red/getredpacketpwddetaillist.do", params, new NormalResultCallback<List<DrawedNote>, SobResultEntity<List<DrawedNote>>>() {
            @Override
            public void reqBackSuccess(List<DrawedNote> resultEntity) {

                callBack.success(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                callBack.failure(tipMsg);

            }
        });

    }
}
