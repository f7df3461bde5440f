/*
 * Read-only crowdfunding product: ids, names, main picture and the progress of the current round.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 众筹商品: 当前一期的进度百分比
 */
public class CrowdFundingCommodity extends ItemModel {
    private long productId;
    private String productName;
    private int productTypeId;
    private String productTypeName;
    private String mainPicture;
    /**
     * A whole-number percentage, so 45 means 45%. Fractions cannot be stored.
     */
    private int percent;

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public int getPercent() {
        return percent;
    }
}
