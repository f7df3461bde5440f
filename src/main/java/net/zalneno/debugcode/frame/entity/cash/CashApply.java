/*
 * Read-only data for one cash-withdrawal request. Every field has only a getter, and no
 * constructor or setter in the class assigns one, so values can get in only by reflection or Java
 * deserialization, which Serializable allows.
 */
package net.zalneno.debugcode.frame.entity.cash;

import java.io.Serializable;

public class CashApply implements Serializable {

    private String accountNo;
    private long amount;
    /**
     * Both times are kept as the raw strings received; nothing here parses them or checks their
     * format.
     */
    private String createTime;
    private String expectedDate;
    private String memberDrawCashId;
    private String memberId;
    private String tradeNo;
    private int drawCashWay;
    private int status;
    private String reason;
    private int isDrawed;

    public String getCreateTime() {
        return createTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public long getAmount() {
        return amount;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getMemberDrawCashId() {
        return memberDrawCashId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getDrawCashWay() {
        return drawCashWay;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public int getIsDrawed() {
        return isDrawed;
    }
}
