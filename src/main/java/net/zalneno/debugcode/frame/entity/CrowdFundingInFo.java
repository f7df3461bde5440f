/*
 * Carries the detail of one prize issue: issue and product ids, names, time, issue number,
 * pictures, description, participation counts, scores and coins amounts, a percent value and the
 * product category. It offers getters only, so the values are fixed once the object is filled.
 * Nothing here computes percent from the counts.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;
import java.util.Map;

/**
 * 夺宝详情
 */
public class CrowdFundingInFo {
    /**
     * 期号id
     */
    private long issueId;
    /**
     * 产品id
     */
    private long productId;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 时间
     */
    private String createTime;
    /**
     * 期号
     */
    private int issueNumber;
    /**
     * 主图
     */
    private String mainPicture;
    /**
     * 产品介绍
     */
    private String descript;
    /**
     * 参与人次
     */
    private int peopleCount;
    /**
     * 所需人次
     */
    private int amount;
    /**
     * 已付款人数
     */
    private int buyCount;
    /**
     * 积分
     */
    private int scores;
    /**
     * 金币
     */
    private int coins;
    /**
     * 百分比
     */
    private float percent;
    /**
     *产品所在分类id
     */
    private int productTypeId;
    /**
     * 产品分类名称
     */
    private String productTypeName;
    /**
     *产品图片列表
     */
    private List<Map<String, String>> pictures;
    /**
     * The ids are longs, while the counts and issueNumber are ints.
     */
    public long getProductId() {
        return productId;
    }

    public long getIssueId() {
        return issueId;
    }

    public String getProductName() {
        return productName;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    /**
     * percent is returned as stored, with no rounding or range check.
     */
    public float getPercent() {
        return percent;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    /**
     * Each picture is a string-to-string map, as in the activity detail record.
     */
    public List<Map<String, String>> getPictures() {
        return pictures;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIssueNumber() {
        return issueNumber;
    }

    /**
     * amount and peopleCount are separate fields read as given, so any remaining count must be
     * worked out by the caller.
     */
    public int getAmount() {
        return amount;
    }

    public int getScores() {
        return scores;
    }

    public int getCoins() {
        return coins;
    }

    public String getDescript() {
        return descript;
    }
}
