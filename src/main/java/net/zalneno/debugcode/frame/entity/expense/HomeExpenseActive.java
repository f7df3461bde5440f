/*
 * LitePal model for one consumption-ticket type, with plain getters and setters. The expense field
 * links the type back to its owning HomeExpense, and it must be set on each element, because
 * HomeExpense's list setter does not set it.
 */
package net.zalneno.debugcode.frame.entity.expense;

import org.litepal.crud.DataSupport;

public class HomeExpenseActive extends DataSupport {

    /**
     * consumeTicketTypeId  消耗券类型id
     * consumeTicketTypeName   消耗券类型名称
     * icon 消耗券类型图标
     */

    private int consumeTicketTypeId;
    private String consumeTicketTypeName;
    private String icon;
    /**
     * iconClick is a second icon string stored beside icon; nothing here chooses between the two.
     */
    private String iconClick;
    private HomeExpense expense;

    public HomeExpense getExpense() {
        return expense;
    }

    public void setExpense(HomeExpense expense) {
        this.expense = expense;
    }

    public int getConsumeTicketTypeId() {
        return consumeTicketTypeId;
    }

    public void setConsumeTicketTypeId(int consumeTicketTypeId) {
        this.consumeTicketTypeId = consumeTicketTypeId;
    }

    public String getConsumeTicketTypeName() {
        return consumeTicketTypeName;
    }

    public void setConsumeTicketTypeName(String consumeTicketTypeName) {
        this.consumeTicketTypeName = consumeTicketTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconClick() {
        return iconClick;
    }

    public void setIconClick(String iconClick) {
        this.iconClick = iconClick;
    }

}
