/*
 * Winning record of a password draw. redPackageId is the only field with a setter, so each record
 * can be tagged with its draw id before it is cached.
 */
package net.zalneno.debugcode.frame.entity.luckyDraw;

import net.zalneno.debugcode.frame.entity.ItemModel;

/**
 * 口令抽奖的中奖记录, 按redPackageId缓存
 */
public class DrawedNote extends ItemModel {
    private long redPackageId;
    private String mobilePhone;
    private String headImg;
    private long amount;
    private String createTime;

    public long getRedPackageId() {
        return redPackageId;
    }

    public void setRedPackageId(long redPackageId) {
        this.redPackageId = redPackageId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
