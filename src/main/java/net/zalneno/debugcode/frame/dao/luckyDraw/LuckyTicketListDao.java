/*
 * Fetches one page of lucky tickets in a given category. The constructor maps the category, page
 * number and size into request parameters. loadLuckyTicketList sends them with a GET through
 * SobAPI and hands the resulting items, or the failure message, to the NetWorkCallBack supplied at
 * construction.
 */
package net.zalneno.debugcode.frame.dao.luckyDraw;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.luckyDraw.LuckyDrawItem;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 乐券赠票列表
 */
public class LuckyTicketListDao {

    private NetWorkCallBack<List<LuckyDrawItem>> callBack;
    private Map<String, Object> params;

    public LuckyTicketListDao(int pageIndex, int pageCount, int type, NetWorkCallBack<List<LuckyDrawItem>> callBack) {
        this.callBack = callBack;
        this.params = new HashMap<>();

        // The type argument is sent as "categoryId", so callers choose the category by passing its
        // id as type.
        params.put("categoryId", type);
        params.put("page", pageIndex);
        params.put("rows", pageCount);
    }

    /**
     * Parameters never change after construction, so showing another page or category takes a new
     * instance.
     */
    public void loadLuckyTicketList() {
        SobAPI.get("https://api.example/red/categorylist.do", params, new NormalResultCallback<List<LuckyDrawItem>, SobResultEntity<List<LuckyDrawItem>>>() {
            @Override
            public void reqBackSuccess(List<LuckyDrawItem> resultEntity) {

                callBack.success(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                callBack.failure(tipMsg);

            }
        });

    }
}
