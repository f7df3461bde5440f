/*
 * Read-only record of one red-packet win, adding a head image, mobile phone, award level, integer
 * amount and buy count to the members inherited from ItemModel; fields have getters but no
 * setters.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 我的中红包记录实体类
 * 
 */
public class RedPackageWinedNote extends ItemModel {
	private String headImg;

	private String mobilePhone;

	private String awardLevel;

	private int amount;

	private int buyCount;

	public String getHeadImg() {
		return headImg;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getAwardLevel() {
		return awardLevel;
	}

	public int getAmount() {
		return amount;
	}

	public int getBuyCount() {
		return buyCount;
	}

}
