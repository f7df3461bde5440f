/*
 * Delivery address stored with LitePal. saveAddress replaces any stored row with the same addrId
 * and account by deleting it first and then saving this object.
 */
package net.zalneno.debugcode.frame.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class ReceiveAddress extends DataSupport implements Serializable {
    private long addrId = 0;
    private String contact = "";
    private String tell = "";
    private int isDefault = 0;
    private String ads = "";
    private String account;
    private String area = "";
    /**
     * Public, yet also reached through getAreaId and setAreaId, so writes can come by either path.
     */
    public String areaId;// 区域ID井号值
    public boolean isNew;// 保存时标识是新建地址

    /**
     * The only constructor. New objects start with areaId "1", an empty account, addrId 0,
     * isDefault 0 and empty text fields. isNew is taken from the argument.
     */
    public ReceiveAddress(boolean isnew) {
        isNew = isnew;
        areaId = "1";
        account = "";
    }

    public String getAds() {
        return ads;
    }

    public String getContact() {
        return contact;
    }

    public long getAddrId() {
        return addrId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getTell() {
        return tell;
    }

    /**
     * Returns the public areaId field.
     */
    public String getAreaId() {
        return areaId;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    /**
     * Writes the public areaId field.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setTell(String tell) {
        this.tell = tell;
    }

    public void setAddrId(long addrId) {
        this.addrId = addrId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void saveAddress(){
        try {
            // Deletes rows matching this addrId (as a string) and account before inserting, so
            // saving twice leaves one row; for example, addrId 12 removes every stored row with 12
            // and the same account. Errors from the delete are printed and ignored, so save()
            // still runs afterwards.
            deleteAll(getClass(),"addrId=? and account=?", getAddrId()+"",getAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        save();
    }
}
