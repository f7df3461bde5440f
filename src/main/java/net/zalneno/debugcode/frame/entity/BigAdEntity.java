/*
 * Holds one large ad: text, phone, brand and ad ids, title, link, cover picture, several counters,
 * the jfStatus and onceJf values, and its list of content pictures. Each field has a getter and
 * setter that only read or store it. Nothing keeps the counters consistent with each other.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;

/**
 * 大广告信息
 */
public class BigAdEntity extends ItemModel {
    private String message;
    private String tel;
    private int brandId;
    private String title;
    /**
     * supportNum, shitsNum, pvNum and gainNum are plain counters set from outside; nothing here
     * bounds them or derives one from another.
     */
    private int supportNum;
    private int shitsNum;
    private int pvNum;
    private String tourl;
    private String coverPic;
    /**
     * jfStatus is kept as a bare int, and this class defines no meaning for its values.
     */
    private int jfStatus;
    private int onceJf;
    private int id;
    /**
     * Holds BigAdContentPics objects, each of which can point back to an ad through its
     * bigAdEntity field.
     */
    private List<BigAdContentPics> contentPics;
    private int gainNum;

    public int getSupportNum() {
        return supportNum;
    }

    public int getShitsNum() {
        return shitsNum;
    }

    public int getPvNum() {
        return pvNum;
    }

    public int getJfStatus() {
        return jfStatus;
    }

    public int getOnceJf() {
        return onceJf;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getTel() {
        return tel;
    }

    public String getTourl() {
        return tourl;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setSupportNum(int supportNum) {
        this.supportNum = supportNum;
    }

    public void setShitsNum(int shitsNum) {
        this.shitsNum = shitsNum;
    }

    public void setPvNum(int pvNum) {
        this.pvNum = pvNum;
    }

    public void setJfStatus(int jfStatus) {
        this.jfStatus = jfStatus;
    }

    public void setOnceJf(int onceJf) {
        this.onceJf = onceJf;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<BigAdContentPics> getContentPics() {
        return contentPics;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up here.
     */
    public void setContentPics(List<BigAdContentPics> contentPics) {
        this.contentPics = contentPics;
    }

    public int getGainNum() {
        return gainNum;
    }

    public void setGainNum(int gainNum) {
        this.gainNum = gainNum;
    }
}
