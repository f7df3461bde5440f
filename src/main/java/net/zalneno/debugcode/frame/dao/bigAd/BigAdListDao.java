/*
 * Loads a page of brand ads and caches it locally. The constructor stores the page parameters and
 * the refresh direction. getBigAdList sends a GET through SobAPI and hands the list to the
 * caller's callback. On a refresh from the top it then rebuilds the LitePal tables on a background
 * thread. Loading further pages passes results to the callback without touching the stored copy.
 */
package net.zalneno.debugcode.frame.dao.bigAd;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.BigAdContentPics;
import net.zalneno.debugcode.frame.entity.BigAdEntity;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

import org.litepal.crud.DataSupport;

/**
 * 获取大牌广告列表，获取数据后进行本地存储
 */
public class BigAdListDao {

    private NetWorkCallBack<List<BigAdEntity>> callBack;
    private Map<String, Object> params;
    /**
     * Decides whether a successful result replaces the local cache; only TOP does.
     */
    private com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection direction;


    public BigAdListDao(int mapId, int pageIndex, int pageCount, final NetWorkCallBack<List<BigAdEntity>> callBack, SwipyRefreshLayoutDirection direction) {
        this.callBack = callBack;
        this.direction = direction;
        this.params = new HashMap<>();
        params.put("mapId", mapId);
        params.put("page", pageIndex);
        params.put("rows", pageCount);
    }

    public void getBigAdList() {
        SobAPI.get("https://api.example/ad/brand.do", params, new NormalResultCallback<List<BigAdEntity>, SobResultEntity<List<BigAdEntity>>>() {
            @Override
            public void reqBackSuccess(final List<BigAdEntity> resultEntity) {

                // The callback runs before any storage work starts, so the UI is not held up by
                // the database writes.
                callBack.success(resultEntity);

                // A pull from the top reloads from the start, so its page replaces the cached
                // data. A BOTTOM load only appends on screen and leaves the cache as it was.
                if (direction == SwipyRefreshLayoutDirection.TOP) {

                    //存入本地
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The picture rows are cleared before the ad rows, so no picture row
                            // is left pointing at a deleted ad while the tables are rebuilt.
                            DataSupport.deleteAll(BigAdContentPics.class);
                            DataSupport.deleteAll(BigAdEntity.class);

                            for (BigAdEntity bigAdEntity : resultEntity) {
                                List<BigAdContentPics> contentPicses = bigAdEntity.getContentPics();
                                for (BigAdContentPics pics : contentPicses) {
                                    // Each picture gets its owning ad set before saving, so
                                    // LitePal can store the link between them. The ad itself is
                                    // saved only after all of its pictures.
                                    pics.setBigAdEntity(bigAdEntity);
                                    pics.save();
                                }
                                bigAdEntity.save();
                            }

                        }
                    }).start();
                }
            }

            @Override
            public void backFailure(String tipMsg) {
                callBack.failure(tipMsg);

            }
        });
    }


}
