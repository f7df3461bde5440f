/*
 * Loads one page of users who grabbed a given red packet, together with a descriptive message for
 * it. The constructor fixes the page, row count and packet id. loadGrabedNoteList requests them
 * through SobAPI.getHappyGrabList. On success it splits the combined response between two
 * listeners: the message goes to the activity's GrabedInfoCallBack and the list goes to the
 * NetWorkCallBack.
 */
package net.zalneno.debugcode.frame.dao.happyGrab;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.happyGrab.GrabedNote;
import net.zalneno.debugcode.frame.entity.happyGrab.GrabedNoteAndDesc;
import net.zalneno.debugcode.frame.ui.home.happyGrab.GetPacketSuccessActivity;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 *
 * 红包参与者列表
 */
public class GrabedListDao {

    private NetWorkCallBack<List<GrabedNote>> callBack;
    private Map<String, Object> params;
    /**
     * Receives only the packet description; it is not told about failures.
     */
    private GetPacketSuccessActivity.GrabedInfoCallBack infoCallBack;

    public GrabedListDao(int pageIndex, int pageCount, long redPacketId, NetWorkCallBack<List<GrabedNote>> callBack, GetPacketSuccessActivity.GrabedInfoCallBack infoCallBack) {
        this.callBack = callBack;
        this.infoCallBack = infoCallBack;
        this.params = new HashMap<>();

        params.put("page", pageIndex);
        params.put("rows", pageCount);
        // The packet id is sent under the plain key "id".
        params.put("id", redPacketId);
    }

    public void loadGrabedNoteList() {
        SobAPI.getHappyGrabList("https://api.example/grabprofit/grabusersbyad.do", params, new NormalResultCallback<GrabedNoteAndDesc, SobResultEntity<GrabedNoteAndDesc>>() {
            @Override
            public void reqBackSuccess(GrabedNoteAndDesc resultEntity) {
                // The description is delivered before the list, so the activity has it by the time
                // the list callback fires.
                infoCallBack.pagecketDesc(resultEntity.getMessage());
                callBack.success(resultEntity.getList());
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure only the list callback gets the message; infoCallBack keeps whatever
                // description it had before.
                callBack.failure(tipMsg);

            }
        });

    }
}
