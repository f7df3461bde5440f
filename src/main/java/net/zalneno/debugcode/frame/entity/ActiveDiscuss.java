/*
 * Holds one comment on an activity: its text, avatar, time and the phone number used as the name,
 * all read-only through getters.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 活动评论信息
 */
public class ActiveDiscuss {
    /**
     * 评论文字
     */
    private String commentText;
    /**
     * 头像
     */
    private String headImg;
    /**
     * 评论时间
     */
    private String createTime;
    /**
     * 手机号（昵称）
     */
    private String mobilePhone;

    public String getCommentText() {
        return commentText;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
