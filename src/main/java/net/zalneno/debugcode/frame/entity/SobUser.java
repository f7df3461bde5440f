/*
 * The logged-in user's profile, stored in the local database through LitePal's DataSupport and
 * Serializable as well. saveUser makes this object the application's current user and then writes
 * it. deleteUser clears the current user and removes every stored row of this class. isLogin
 * treats a null access token as logged out, and in that case it also opens the login screen. Most
 * profile fields have plain getters and setters, but getMemberLevel rewrites an unset level.
 */
package net.zalneno.debugcode.frame.entity;

import android.content.Intent;

import java.io.Serializable;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.ui.LoginActivity;

import org.litepal.crud.DataSupport;

public class SobUser extends DataSupport implements Serializable {

    private String realName;

    private String nickName;

    private int memberLevel;

    /**
     * Login state rests on this alone: isLogin treats null as logged out and any non-null value,
     * even an empty string, as logged in.
     */
    private String accessToken;

    private String headImg;

    private String mobilePhone;

    private String idCode;

    private String email;

    private String memberExp;

    private int scoreBalance;

    private int coinBalance;

    private int localBalance;

    private String lastTime;

    private String alipayAccountNo;

    /**
     * Latitude and longitude are doubles that default to 0.0 until they are set.
     */
    private double latitude;

    private double longitude;

    private int provinceId;

    private int cityId;

    private int areaId;

    // 省
    public int getProvinceId() {
        return provinceId;
    }

    // 省
    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    // 市
    public int getCityId() {
        return cityId;
    }

    // 市
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    // 区
    public int getAreaId() {
        return areaId;
    }

    // 区
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getEmail() {
        return email;
    }

    public int getScoreBalance() {
        return scoreBalance;
    }

    public void setScoreBalance(int scoreBalance) {
        this.scoreBalance = scoreBalance;
    }

    public int getCoinBalance() {
        return coinBalance;
    }

    public int getLocalBalance() {
        return localBalance;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getMemberLevel() {
        // An unset level reads as the int default 0. It is reported as 1 and the field itself is
        // changed to 1, so a later save stores 1. For example, a fresh user returns 1, while a
        // stored level of 3 comes back as 3.
        if (memberLevel == 0) {
            memberLevel = 1;
        }
        return memberLevel;
    }

    public String getMemberExp() {
        return memberExp;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }


    /**
     * The application-wide user reference is set before save() writes this row, so code reading
     * FrameApplication sees the new user at once.
     */
    public void saveUser() {

        FrameApplication.setUser(this);

        save();
    }

    public void deleteUser() {

        FrameApplication.setUser(null);

        // LitePal's deleteAll(Class) removes every stored row of this class, not just this user's.
        // Together with setUser(null), this wipes the locally kept login.
        deleteAll(getClass());

    }

    /**
     * Has a side effect: when the token is null it starts LoginActivity from the application
     * context and then returns false. FLAG_ACTIVITY_NEW_TASK is required because a non-Activity
     * context is starting an activity, and the action "result" is passed on to that screen.
     */
    public boolean isLogin() {
        if (accessToken == null) {
            FrameApplication.getInstance().startActivity(new Intent(FrameApplication.getInstance(), LoginActivity.class).setFlags
                    (Intent.FLAG_ACTIVITY_NEW_TASK).setAction("result"));

        }
        return accessToken != null;
    }


    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCoinBalance(int coinBalance) {
        this.coinBalance = coinBalance;
    }

    public void setLocalBalance(int localBalance) {
        this.localBalance = localBalance;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setMemberExp(String memberExp) {
        this.memberExp = memberExp;
    }

    public String getAlipayAccountNo() {
        return alipayAccountNo;
    }

    public void setAlipayAccountNo(String alipayAccountNo) {
        this.alipayAccountNo = alipayAccountNo;
    }
}
