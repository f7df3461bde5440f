/*
 * Fetches one page of news for a region and news type. The constructor turns its arguments into
 * the request parameters, and loadNewsList sends them with a GET through SobAPI. It passes the
 * parsed list or the failure message to the NetWorkCallBack given at construction. Parameters are
 * fixed once built, so each page or region change needs a new instance.
 */
package net.zalneno.debugcode.frame.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.News;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 *
 * 新闻列表
 */
public class NewsListDao {

    private NetWorkCallBack<List<News>> callBack;
    private Map<String, Object> params;

    /**
     * Server keys differ from argument names: pageCount goes to "limit", newstype to "label", and
     * the three codes to provinceId, cityId and areaId.
     */
    public NewsListDao(int provinceCode, int cityCode, int districtCode, int pageIndex, int pageCount, int newstype, NetWorkCallBack<List<News>> callBack) {
        this.callBack = callBack;
        this.params = new HashMap<>();
        params.put("limit", pageCount);
        params.put("page", pageIndex);
        params.put("label", newstype);
        params.put("provinceId", provinceCode);
        params.put("cityId", cityCode);
        params.put("areaId", districtCode);
    }

    /**
     * Each call sends the same parameters again, so calling it twice asks for the same page twice.
     */
    public void loadNewsList() {
        SobAPI.get("https://api.example/news/newslist.do", params, new NormalResultCallback<List<News>, SobResultEntity<List<News>>>() {
            @Override
            public void reqBackSuccess(List<News> resultEntity) {

                callBack.success(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                callBack.failure(tipMsg);

            }
        });

    }
}
