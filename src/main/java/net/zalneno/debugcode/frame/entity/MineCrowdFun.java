/*
 * Serializable summary of one crowd-funding entry the user bought into: product and issue ids,
 * issue number, people and share counts, two status flags and several time strings. There are only
 * getters, so values are set reflectively or stay at defaults. Because the class is Serializable,
 * instances can be written through Java serialization as a whole.
 */
package net.zalneno.debugcode.frame.entity;

import java.io.Serializable;

public class MineCrowdFun implements Serializable {
    private long productId;//商品id
    private long issueId;//期数id
    private int issueNumber;//期数
    private String productName;//商品名称
    private String mainPicture;//商品图片
    private int peopleCount;//参与人数
    private int buyCount;//购买份数
    private int status;//状态（0未公布，1已公布）
    /**
     * status and awardStatus are independent ints, and no code here keeps them consistent with
     * each other.
     */
    private int awardStatus;//状态（0未领取，1已领取）
    /**
     * buyTime, awardTime and expireDate are kept as unparsed strings; any date handling is up to
     * the reader.
     */
    private String buyTime;//购买时间
    /**
     * awardNum is a String, so it keeps its text exactly as received.
     */
    private String awardNum;
    private String awardTime;//中奖时间
    private String expireDate;//到期配送时间

    public long getProductId() {
        return productId;
    }

    public long getIssueId() {
        return issueId;
    }

    public int getIssueNumber() {
        return issueNumber;
    }

    public String getProductName() {
        return productName;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getStatus() {
        return status;
    }

    public int getAwardStatus() {
        return awardStatus;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getAwardNum() {
        return awardNum;
    }

    public String getAwardTime() {
        return awardTime;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
