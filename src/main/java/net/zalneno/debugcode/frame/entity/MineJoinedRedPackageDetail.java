/*
 * Serializable record of the user's part in one red-packet round: totals, a percent string, time
 * strings, text fields and a buy list of string maps. Most fields have only getters. buyList alone
 * has a setter, so it is the one field callers can replace. toString prints every field, which
 * suits logging.
 */
package net.zalneno.debugcode.frame.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MineJoinedRedPackageDetail implements Serializable {
    private int issueCount;//总次数
    private int buyCount;//用户参与的次数
    private int amount;//总金额
    /**
     * Kept as a string exactly as received. No code here computes it from buyCount and issueCount.
     */
    private String percent;//百分比
    private String processTime;
    private String title;
    private String descript;
    private String tips;
    private String uuid;
    private int isuse;
    private String starttime;
    private String endtime;
    /**
     * Each entry is a String-to-String map. getBuyList returns this list and setBuyList replaces
     * it whole, with no copy in either direction.
     */
    private List<Map<String, String>> buyList;

    public int getIssueCount() {
        return issueCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getAmount() {
        return amount;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getPercent() {
        return percent;
    }

    public String getProcessTime() {
        return processTime;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields, with string fields in single quotes and buyList through
        // List.toString, for example buyList=[{k=v}]. A null string field prints as 'null'.
        return "MineJoinedRedPackageDetail{" +
                "issueCount=" + issueCount +
                ", buyCount=" + buyCount +
                ", amount=" + amount +
                ", percent='" + percent + '\'' +
                ", processTime='" + processTime + '\'' +
                ", title='" + title + '\'' +
                ", descript='" + descript + '\'' +
                ", tips='" + tips + '\'' +
                ", uuid='" + uuid + '\'' +
                ", isuse=" + isuse +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", buyList=" + buyList +
                '}';
    }

    public String getDescript() {
        return descript;
    }

    public List<Map<String, String>> getBuyList() {
        return buyList;
    }

    public void setBuyList(List<Map<String, String>> buyList) {
        this.buyList = buyList;
    }

    public String getTips() {
        return tips;
    }

    public String getUuid() {
        return uuid;
    }

    public int getIsuse() {
        return isuse;
    }
}
