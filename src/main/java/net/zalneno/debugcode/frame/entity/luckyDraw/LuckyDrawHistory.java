/*
 * Read-only participation entry: the participant's phone number and avatar, how many times they
 * bought, as an int, and when.
 */
package net.zalneno.debugcode.frame.entity.luckyDraw;

import net.zalneno.debugcode.frame.entity.ItemModel;

/**
 * 某期的参与记录
 */
public class LuckyDrawHistory extends ItemModel {
    private String mobilePhone;
    private String headImg;
    private int buyCount;
    private String createTime;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
