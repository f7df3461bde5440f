/*
 * Red-packet state stored with LitePal: issue and buy counts, amount, score price and remaining
 * interval, exposed through getters only.
 */
package net.zalneno.debugcode.frame.entity;

import org.litepal.crud.DataSupport;

public class Red extends DataSupport {
    private int issueCount;//总次数
    private int buyCount;//用户参与的次数
    private int amount;//总金额
    private int scorePrice;
    /**
     * A long with no unit fixed in this code.
     */
    private long interval;//剩余时间

    public long getInterval() {
        return interval;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public int getScorePrice() {
        return scorePrice;
    }

    public int getAmount() {
        return amount;
    }

    public int getBuyCount() {
        return buyCount;
    }
}
