/*
 * Holds one participant's entry: phone, number of purchases, last time and avatar, all readable
 * through getters only.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 参与记录信息
 */
public class CrowdfundingNote {
    /**
     * 手机号
     */
    private String mobilePhone;
    /**
     * 购买次数
     */
    private int buyCount;
    /**
     * 最后时间
     */
    private String lastTime;
    /**
     * 头像
     */
    private String headImg;


    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getBuyCount() {
        return buyCount;
    }

    /**
     * The last time is a string, and no date parsing happens here.
     */
    public String getLastTime() {
        return lastTime;
    }

    public String getHeadImg() {
        return headImg;
    }
}
