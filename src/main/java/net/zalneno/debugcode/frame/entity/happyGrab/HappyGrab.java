/*
 * Grab entry linking its own id to an ad id, with a title, cover, content and an int type code.
 * todayGrabed is the only field with a setter, so an item can be marked as grabbed without
 * rebuilding it.
 */
package net.zalneno.debugcode.frame.entity.happyGrab;

import net.zalneno.debugcode.frame.entity.ItemModel;

/**
 * 欢乐抢: 一条广告及今天是否已抢过
 */
public class HappyGrab extends ItemModel {
    private long happyGrabId;
    private long adid;
    private String title;
    private String cover;
    private String content;
    /**
     * Int type code. Its values are interpreted by callers.
     */
    private int type;
    private boolean todayGrabed;

    public long getHappyGrabId() {
        return happyGrabId;
    }

    public long getAdid() {
        return adid;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public boolean isTodayGrabed() {
        return todayGrabed;
    }

    public void setTodayGrabed(boolean todayGrabed) {
        this.todayGrabed = todayGrabed;
    }
}
