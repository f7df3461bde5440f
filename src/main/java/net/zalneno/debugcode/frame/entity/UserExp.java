/*
 * Read-only experience summary with the member's experience, member level, other experience and
 * score, all as ints.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 我的经验值Bean类
 * 
 */
public class UserExp {
	private int memberExp;

	private int memberLevel;

	private int otherExp;

	private int score;

	public int getMemberExp() {
		return memberExp;
	}

	public int getMemberLevel() {
		return memberLevel;
	}

	public int getOtherExp() {
		return otherExp;
	}

	public int getScore() {
		return score;
	}

}
