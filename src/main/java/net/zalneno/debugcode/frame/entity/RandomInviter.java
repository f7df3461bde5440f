/*
 * Invitation candidate with read-only profile fields and a public selected flag that starts false
 * and that callers toggle directly.
 */
package net.zalneno.debugcode.frame.entity;

public class RandomInviter {
	private String headImg;
	private String mobilePhone;
	private String nickName;
	private int memberLevel;

	public boolean selected = false;

	public String getHeadImg() {
		return headImg;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getNickName() {
		return nickName;
	}

	public int getMemberLevel() {
		return memberLevel;
	}
}
