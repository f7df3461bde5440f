/*
 * Read-only record of an invited sub-member: mobile phone, head image, nickname, integer member
 * level and invite time kept as a string.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 我的分享次级会员实体类
 * 
 */
public class ShareMember {

	private String mobilePhone;

	private String headImg;

	private String nickName;

	private int memberLevel;

	/**
	 * Kept as a string; nothing here parses it into a date.
	 */
	private String inviteTime;

	public String getHeadImg() {
		return headImg;
	}

	public String getInviteTime() {
		return inviteTime;
	}

	public int getMemberLevel() {
		return memberLevel;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getNickName() {
		return nickName;
	}

}
