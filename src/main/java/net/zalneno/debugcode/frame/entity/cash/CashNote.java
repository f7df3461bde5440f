/*
 * Read-only withdrawal record. The amount is a long. status and drawCashWay are int codes that
 * callers map to text. The creation, expected and reason values are kept as strings.
 */
package net.zalneno.debugcode.frame.entity.cash;

import net.zalneno.debugcode.frame.entity.ItemModel;

/**
 * 提现记录: status 审核状态, drawCashWay 提现方式
 */
public class CashNote extends ItemModel {
    private String tradeNo;
    private long amount;
    private int status;
    private int drawCashWay;
    private String createTime;
    private String expectedDate;
    private String reason;

    public String getTradeNo() {
        return tradeNo;
    }

    public long getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public int getDrawCashWay() {
        return drawCashWay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getReason() {
        return reason;
    }
}
