/*
 * Holds only the member's score balance, as an int.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 会员概况
 */
public class MemberBase {
    private int scoreBalance;

    public int getScoreBalance() {
        return scoreBalance;
    }
}
