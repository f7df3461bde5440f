/*
 * Detail view of one crowd-funding entry. It has the summary's fields plus an ownership flag, two
 * share-circle flags and the user's number ranges. Unlike the summary class it is not
 * Serializable, so ObjectOutputStream rejects it as is.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;

public class MineCrowdFunDetail {
    private long productId;//商品id
    private long issueId;//期数Id
    private int issueNumber;//期数
    private String productName;//商品名称
    private String mainPicture;//商品图片
    /**
     * For boolean fields named isX the getter is isX() itself, for example isMine(). Reflective
     * filling sets the field by its exact name isMine.
     */
    private boolean isMine;//是否是我的
    private int peopleCount;//参与人数
    private int buyCount;//购买份数
    /**
     * status and awardStatus are separate ints. This class does nothing to keep them consistent
     * with each other.
     */
    private int status;//状态（0未公布，1已公布）
    private int awardStatus;//状态（0未领取，1已领取）
    private String buyTime;//购买时间
    private String awardNum;//中奖号码
    private String awardTime;//中奖时间
    private String expireDate;//到期配送时间
    private boolean isDraw;//晒单圈是否已经发表晒单
    private boolean isComment;//晒单圈是否已经发表评论
    /**
     * Holds one string per bought number range. It is null until filled, and getNumbers returns
     * this list itself rather than a copy.
     */
    private List<String> numbers;//用户购买的号码段

    public boolean isMine() {
        return isMine;
    }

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

    public boolean isDraw() {
        return isDraw;
    }

    public boolean isComment() {
        return isComment;
    }

    public List<String> getNumbers() {
        return numbers;
    }
}
