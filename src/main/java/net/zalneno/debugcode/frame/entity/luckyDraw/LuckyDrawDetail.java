/*
 * Mutable bean for one lucky-draw issue: title, description, rules, contact number, price, counts
 * and ids. Each field has a plain setter and getter with no checks, so values pass through
 * unchanged.
 */
package net.zalneno.debugcode.frame.entity.luckyDraw;

public class LuckyDrawDetail {

    /**
     * buyCount, interval and both ids are boxed Long, so they read as null when unset, and
     * unboxing one into a long then throws NullPointerException; the int fields default to 0
     * instead.
     */
    private Long buyCount;
    /**
     * completeStatus is a bare int; the class defines no named values for it.
     */
    private int completeStatus;
    private Long interval;
    private String descript;
    private Long redPacketIssueId;
    private Long redPacketOptionId;
    /**
     * Rule text and description are separate strings; nothing here trims or checks them.
     */
    private String ruleContent;
    private int scorePrice;
    private String title;
    private String tel;

    public void setRedPacketOptionId(Long redPacketOptionId) {
        this.redPacketOptionId = redPacketOptionId;
    }

    public Long getRedPacketOptionId() {
        return redPacketOptionId;
    }

    public void setRedPacketIssueId(Long redPacketIssueId) {
        this.redPacketIssueId = redPacketIssueId;
    }

    public Long getRedPacketIssueId() {
        return redPacketIssueId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getDescript() {
        return descript;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public Long getInterval() {
        return interval;
    }

    public void setScorePrice(int scorePrice) {
        this.scorePrice = scorePrice;
    }

    public int getScorePrice() {
        return scorePrice;
    }

    public void setBuyCount(Long buyCount) {
        this.buyCount = buyCount;
    }

    public Long getBuyCount() {
        return buyCount;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
