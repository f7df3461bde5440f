/*
 * Pairs one CashApply with a long local balance; with no setters, only reflection can fill either
 * field.
 */
package net.zalneno.debugcode.frame.entity.cash;

public class CashIndexEntity {
    private CashApply drawCashEntity;
    private long localBalance;

    public CashApply getDrawCashEntity() {
        return drawCashEntity;
    }

    public long getLocalBalance() {
        return localBalance;
    }
}
