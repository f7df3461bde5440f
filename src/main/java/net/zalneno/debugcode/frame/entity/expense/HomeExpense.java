/*
 * LitePal model for the consumption-ticket home page, holding two lists: tickets and ticket types.
 * Both element classes carry a HomeExpense field pointing back here, which LitePal treats as a
 * one-to-many link. The setters store each list as given and do not set those back-references.
 */
package net.zalneno.debugcode.frame.entity.expense;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 消耗券首页信息
 */
public class HomeExpense extends DataSupport {
    /**
     * consumeTicketList 消耗券列表
     */
    private List<HomeExpenseItem> consumeTicketList;
    private List<HomeExpenseActive> consumeTicketTypeList;

    public List<HomeExpenseItem> getConsumeTicketList() {
        return consumeTicketList;
    }

    public void setConsumeTicketList(List<HomeExpenseItem> consumeTicketList) {
        this.consumeTicketList = consumeTicketList;
    }

    public List<HomeExpenseActive> getConsumeTicketTypeList() {
        return consumeTicketTypeList;
    }

    public void setConsumeTicketTypeList(List<HomeExpenseActive> consumeTicketTypeList) {
        this.consumeTicketTypeList = consumeTicketTypeList;
    }
}
