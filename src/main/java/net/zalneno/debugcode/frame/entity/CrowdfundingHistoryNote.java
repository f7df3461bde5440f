/*
 * One past draw: the winning number, the winner's location, the phone used as the name, avatar,
 * issue number, participation count and draw time, all readable through getters only.
 */
package net.zalneno.debugcode.frame.entity;

public class CrowdfundingHistoryNote {

    /**
     * 中奖号码
     */
    private String awardNum;
    /**
     * 地址
     */
    private String location;
    /**
     * 昵称
     */
    private String mobilePhone;
    /**
     * 期号
     */
    private int issueNumber;
    /**
     * 参与人次
     */
    private int buyCount;
    /**
     * 头像
     */
    private String headImg;
    /**
     * 开奖时间
     */
    private String createTime;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLocation() {
        return location;
    }

    /**
     * The winning number is a string, so leading zeros or separators are kept as sent.
     */
    public String getAwardNum() {
        return awardNum;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getIssueNumber() {
        return issueNumber;
    }
}
