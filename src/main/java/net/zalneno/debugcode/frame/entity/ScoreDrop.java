/*
 * Score summary holding a score balance, a coin balance as longs, and a list of ScoreAccount
 * entries, each with an account, creation time and detail string; nothing here sets the fields.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.ArrayList;

public class ScoreDrop {
    long scoreBalance;
    long coinBalance;
    /**
     * The getter hands back this list itself rather than a copy, so changes made by a caller show
     * up here. It stays null if nothing assigns it.
     */
    ArrayList<ScoreAccount> scoreAccountList;

    public long getCoinBalance() {
        return coinBalance;
    }

    public ArrayList<ScoreAccount> getScoreAccountList() {
        return scoreAccountList;
    }

    public long getScoreBalance() {
        return scoreBalance;
    }

    /**
     * Non-static inner class, so every ScoreAccount instance is tied to an enclosing ScoreDrop.
     */
    public class ScoreAccount {
        String scoreAccount;
        String createTime;
        String scoreDetail;

        public String getCreateTime() {
            return createTime;
        }

        public String getScoreAccount() {
            return scoreAccount;
        }

        public String getScoreDetail() {
            return scoreDetail;
        }
    }
}
