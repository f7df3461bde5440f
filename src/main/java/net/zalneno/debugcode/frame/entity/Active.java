/*
 * Describes one activity in a list: its id, start and end times, cover image, status and name.
 * Unlike the detail record, it has a setter for every field. It extends ItemModel, so it can be
 * used wherever that base type is expected.
 */
package net.zalneno.debugcode.frame.entity;

public class Active extends ItemModel{


    /**
     * 活动id
     */
    private int activityInfoId;
    /**
     * 活动开始时间
     */
    private String activityStartTime;
    /**
     * 活动结束时间
     */
    private String activityEndTime;
    /**
     * 封面图片
     */
    private String coverFigure;

    /**
     *活动状态
     */
    private int status;

    /**
     * 活动名称
     */
    private String activityName;

    public int getActivityInfoId() {
        return activityInfoId;
    }

    /**
     * Times stay strings, so any parsing or comparison is up to the caller.
     */
    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getCoverFigure() {
        return coverFigure;
    }

    /**
     * Status is a bare int, and this class gives its values no meaning.
     */
    public int getStatus() {
        return status;
    }

    public void setActivityInfoId(int activityInfoId) {
        this.activityInfoId = activityInfoId;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setCoverFigure(String coverFigure) {
        this.coverFigure = coverFigure;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
