/*
 * Public-field data for one join entry, read and written directly without getters or setters.
 */
package net.zalneno.debugcode.frame.entity.luckyDraw;

public class CashJoinNote {
    public String createTime;
    public String mobilePhone;
    public String headImg;
    public int buyCount;
}
