/*
 * Product summary for exchange lists. It extends ItemModel, which makes it Serializable and
 * storable through LitePal. Unlike the upper-case detail classes it has a setter for every field,
 * so code can build instances by hand as well as have them filled from JSON.
 */
package net.zalneno.debugcode.frame.entity;

import com.google.gson.annotations.SerializedName;

public class ExchangeInfo extends ItemModel {
	private int buyNum;
	/**
	 * Gson reads the JSON key "id" into productId. Without this annotation that key would be
	 * ignored and productId would stay 0.
	 */
	@SerializedName("id")
	private long productId;
	private String imageId;
	private int label;
	private String name;
	private String payType;
	private double price;
	private int score;

	public int getBuyNum() {
		return buyNum;
	}

	public long getProductId() {
		return productId;
	}

	public String getImageId() {
		return imageId;
	}

	public int getLabel() {
		return label;
	}

	public String getName() {
		return name;
	}

	public String getPayType() {
		return payType;
	}

	public double getPrice() {
		return price;
	}

	public int getScore() {
		return score;
	}

	public void setProductId(long productId){
		this.productId = productId;
	}
	public void setName(String name){
		this.name = name;
	}
	public void setPrice(double price){
		this.price = price;
	}
	public void setScore(int score){
		this.score = score;
	}
	public void setPayType(String type){
		payType = type;
	}
	public void setBuyNum(int buyNum){
		this.buyNum = buyNum;
	}
	public void setImageId(String id) {
		imageId = id;
	}
	public void setLabel(int type) {
		label = type;
	}
}
