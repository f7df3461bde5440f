/*
 * Read-only grab record: the phone number and avatar of the person who grabbed, the amount as a
 * long and the time as a string.
 */
package net.zalneno.debugcode.frame.entity.happyGrab;

import net.zalneno.debugcode.frame.entity.ItemModel;

/**
 * 抢到红包的记录
 */
public class GrabedNote extends ItemModel {
    private String mobilePhone;
    private String headImg;
    private long money;
    private String createTime;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
