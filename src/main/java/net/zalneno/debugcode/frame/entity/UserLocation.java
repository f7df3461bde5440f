/*
 * The user's province, city and district. The field names match the upper-case keys exactly. The
 * codes are ints and the names are strings, whereas UserAreaData keeps the same codes as strings.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 用户所在地Bean类
 */
public class UserLocation {
	/**
	 * Holds the province code as an int.
	 */
	private int SHENGEMAP;

	private int SHIEMAP;

	private int QUEMAP;

	private String SHENGEMAPNAME;

	private String SHIEMAPNAME;

	private String QUEMAPNAME;

	public int getSHENGEMAP() {
		return SHENGEMAP;
	}

	public int getSHIEMAP() {
		return SHIEMAP;
	}

	public int getQUEMAP() {
		return QUEMAP;
	}

	public String getSHENGEMAPNAME() {
		return SHENGEMAPNAME;
	}

	public String getSHIEMAPNAME() {
		return SHIEMAPNAME;
	}

	public String getQUEMAPNAME() {
		return QUEMAPNAME;
	}

}
