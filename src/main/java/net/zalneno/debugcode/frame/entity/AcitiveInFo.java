/*
 * Holds the detail of one activity: its text, times, place, images, sign-up and comment counts,
 * whether the current user has signed up, and coordinates. It has getters only, so once it is
 * filled its values cannot be changed through this class.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;
import java.util.Map;

public class AcitiveInFo {

    /**
     * 活动内容
     */
    private String activityContent;
    /**
     * 报名数
     */
    private int signTotal;
    /**
     * 活动开始时间
     */
    private String activityStartTime;
    /**
     * 活动结束时间
     */
    private String activityEndTime;
    /**
     * 活动地址
     */
    private String activityAddress;
    /**
     * 活动图片
     */
    private List<Map<String, String>> imageArrays;
    /**
     * 评论数
     */
    private int commentTotal;
    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 当前用户是否报名
     */
    private int isSign;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;


    public String getActivityContent() {
        return activityContent;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    /**
     * Each image is a string-to-string map, and this class does not fix which keys it holds.
     */
    public List<Map<String, String>> getImageArrays() {
        return imageArrays;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * Sign-up state is an int, not a boolean, so callers must compare it to a number rather than
     * test it as true or false.
     */
    public int getIsSign() {
        return isSign;
    }

    /**
     * Longitude and latitude are strings, so any numeric use needs parsing by the caller.
     */
    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
