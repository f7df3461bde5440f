/*
 * LitePal model pairing a red-package id with a password string and a mobile phone number, each
 * held as given and changeable through setters.
 */
package net.zalneno.debugcode.frame.entity.luckyDraw;

import org.litepal.crud.DataSupport;

public class TokenLotteryPwd extends DataSupport {
    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long redPackageId;
    private String pwd;
    private String mobilePhone;

    /**
     * Stores the three arguments as given, with no null or format checks.
     */
    public TokenLotteryPwd(long redPackageId, String pwd, String mobilePhone) {
        this.redPackageId = redPackageId;
        this.pwd = pwd;
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public long getRedPackageId() {
        return redPackageId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setRedPackageId(long redPackageId) {
        this.redPackageId = redPackageId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
