/*
 * Coupon record. Face value, distance and dates are strings, and expiry appears twice: as an int
 * day count and as a date string. status and account are the only fields with setters, so a coupon
 * can have its status changed and be tagged with its owning phone number in place after loading.
 */
package net.zalneno.debugcode.frame.entity.expense;

import net.zalneno.debugcode.frame.entity.ItemModel;

/**
 * 我的消费券: status 使用状态, account 所属手机号
 */
public class MyExpense extends ItemModel {
    private long consumeTicketId;
    private String consumeTicketName;
    private String faceValue;
    private String descript;
    private String distance;
    /**
     * Days left as a number, alongside expireDate below. The two are not kept in sync by this
     * class.
     */
    private int expireDays;
    private String expireDate;
    private String mainImage;
    /**
     * The coupon's QR code content, kept as a plain string.
     */
    private String qrCode;
    private String statusName;
    private String tel;
    private String address;
    private int status;
    private String account;

    public long getConsumeTicketId() {
        return consumeTicketId;
    }

    public String getConsumeTicketName() {
        return consumeTicketName;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getDescript() {
        return descript;
    }

    public String getDistance() {
        return distance;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Overwrites the int code. statusName is not updated with it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
