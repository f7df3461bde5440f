/*
 * One shared win post: the poster's phone and avatar, time, issue number, text and pictures. The
 * fields are public, so they can be changed directly even though getters are also offered.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;
import java.util.Map;

public class CrowdFundingShowWinShare {
    /**
     * 手机号
     */
    public String mobilePhone;
    /**
     * 头像
     */
    public String headImg;
    /**
     * 评论时间
     */
    public String createTime;
    /**
     * 期号
     */
    public int issueNumber;
    /**
     * 评论内容
     */
    public String commentText;
    /**
     *晒单图片列表
     */
    public List<Map<String, String>> pictures;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIssueNumber() {
        return issueNumber;
    }

    public String getCommentText() {
        return commentText;
    }

    /**
     * Returns the same list the public field holds, not a copy.
     */
    public List<Map<String, String>> getPictures() {
        return pictures;
    }
}
