/*
 * Read-only balance row: a title, an amount held as a long and a creation time kept as a string.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 余额明细的一行
 */
public class BalanceDetail extends ItemModel {
    private String title;
    private long amount;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
