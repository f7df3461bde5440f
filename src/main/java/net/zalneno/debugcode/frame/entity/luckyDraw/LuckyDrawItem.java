/*
 * Read-only draw round: redPacketId identifies it, while title and image are for display.
 */
package net.zalneno.debugcode.frame.entity.luckyDraw;

import net.zalneno.debugcode.frame.entity.ItemModel;

/**
 * 抽奖分类中的一期
 */
public class LuckyDrawItem extends ItemModel {
    private long redPacketId;
    private String title;
    private String image;

    public long getRedPacketId() {
        return redPacketId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
