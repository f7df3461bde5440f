/*
 * Merchant record. storeid and commentnum are ints, while distance, score, like and browse counts
 * and coordinates are all strings and must be parsed before any arithmetic. Only distance and
 * likeNum have setters, so these are the only fields that can change on the client after the
 * record is loaded.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 商户
 */
public class Store extends ItemModel {
    private int storeid;
    private String name;
    private String headImage;
    private String address;
    private String phone;
    private String distance;
    private String discount;
    private String score;
    private String scorededu;
    private String likeNum;
    private String browsenum;
    private int commentnum;
    private String charge;
    /**
     * The coordinates are kept as text. Convert them to numbers before any distance or map
     * calculation.
     */
    private String longitude;
    private String latitude;
    private String imageurls;
    private String detailsurl;
    private String website;

    public int getStoreid() {
        return storeid;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Replaces the distance text shown for this store. The stored value is used as given, without
     * any formatting.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDiscount() {
        return discount;
    }

    public String getScore() {
        return score;
    }

    public String getScorededu() {
        return scorededu;
    }

    public String getLikeNum() {
        return likeNum;
    }

    /**
     * The like count is stored as a string, so a changed count must be written back as text.
     */
    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getBrowsenum() {
        return browsenum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public String getCharge() {
        return charge;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getImageurls() {
        return imageurls;
    }

    public String getDetailsurl() {
        return detailsurl;
    }

    public String getWebsite() {
        return website;
    }
}
