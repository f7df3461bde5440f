/*
 * Loads one page of the lucky tickets the member has taken part in, filtered by a cash flag. The
 * constructor builds the request parameters. loadJoinedLuckyTicketList sends them with a GET
 * through SobAPI and passes the RedNote list or the failure text to the caller's NetWorkCallBack.
 */
package net.zalneno.debugcode.frame.dao.luckyDraw;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.RedNote;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 参与领取列表
 */
public class JoinedLuckyTicketListDao {

    private NetWorkCallBack<List<RedNote>> callBack;
    private Map<String, Object> params;

    public JoinedLuckyTicketListDao(int pageIndex, int pageCount, int isCash, NetWorkCallBack<List<RedNote>> callBack) {
        this.callBack = callBack;
        this.params = new HashMap<>();

        params.put("page", pageIndex);
        params.put("rows", pageCount);
        // isCash is sent unchanged under the lowercase key "iscash". Its allowed values are set by
        // the server, not checked here.
        params.put("iscash", isCash);
    }

    /**
     * The parameters are reused unchanged, so each call asks for the same page and filter.
     */
    public void loadJoinedLuckyTicketList() {
        SobAPI.get("https://api.example/red/getmemberbuyjuanlist.do", params, new NormalResultCallback<List<RedNote>, SobResultEntity<List<RedNote>>>() {
            @Override
            public void reqBackSuccess(List<RedNote> resultEntity) {

                callBack.success(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                callBack.failure(tipMsg);
            }
        });

    }
}
