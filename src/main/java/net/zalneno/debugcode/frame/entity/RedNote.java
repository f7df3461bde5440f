/*
 * Red-packet list item on the ItemModel base, so it is LitePal-storable and Serializable. Every
 * field has a setter, so items can be built locally. status and isCash are plain ints whose 0/1
 * meanings come only from their notes and are not enforced.
 */
package net.zalneno.debugcode.frame.entity;

public class RedNote extends ItemModel {
    private int issueCount;//总次数
    private int buyCount;//用户参与的次数
    private int status;//1可打开0不可
    private String lastTime;
    private String title;
    /**
     * A long id, set through setRedPacketIssueId and read back unchanged.
     */
    private long redPacketIssueId;
    private int isCash;//是否可以提现 红包提现0未，1可以

    public long getRedPacketIssueId() {
        return redPacketIssueId;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getStatus() {
        return status;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setRedPacketIssueId(long id){
        redPacketIssueId = id;
    }

    public void setIssueCount(int count){
        issueCount = count;
    }

    /**
     * No check against issueCount, so buyCount may be set above it.
     */
    public void setBuyCount(int count) {
        buyCount = count;
    }
    public void setStatus(int status){
        this.status = status;
    }
    public void setLastTime(String time){
        lastTime = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsCash() {
        return isCash;
    }

    public void setIsCash(int isCash) {
        this.isCash = isCash;
    }
}
