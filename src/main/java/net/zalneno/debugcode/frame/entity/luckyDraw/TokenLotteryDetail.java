/*
 * Serializable pairing of an Info summary with a DrawedNote list. Writing it with Java
 * serialization also needs the list and each note in it to be serializable.
 */
package net.zalneno.debugcode.frame.entity.luckyDraw;

import java.io.Serializable;
import java.util.List;

public class TokenLotteryDetail implements Serializable {
    private Info info;
    private List<DrawedNote> list;

    public void setInfo(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }

    public void setList(List<DrawedNote> list) {
        this.list = list;
    }

    public List<DrawedNote> getList() {
        return list;
    }

    /**
     * Static nested, so it serializes without an enclosing instance; its public boxed Longs and
     * strings stay null when absent.
     */
    public static class Info implements Serializable {

        public Long completeStatus;
        public String descript;
        public String redPacketTitle;
        public String redPacketName;
        public String logo;
        public Long usedTime;
        public Long drawAmount;
        public Long drawCount;
        public Long totalCount;
    }
}
