/*
 * Full detail of one order: buyer address and contact, payment amounts and types, product price
 * and score, seller details, state and logistics. Fields are upper-case and have only getters.
 * Values therefore arrive by reflective filling keyed on the exact field names, or stay at
 * defaults.
 */
package net.zalneno.debugcode.frame.entity;

@SuppressWarnings("unused")
public class OrderDetail {
	private String ADDR;
	private String ADDRID;
	private String ALIPAYURL;
	private String BUYERMESSAGE;
	private String CONTACT;
	private String CONVERSIONTYPE;
	/**
	 * ID is an int while PRODID is a long. Keep these types as declared when mapping input.
	 */
	private int ID;
	private String IMAGEURL;
	private String LOGISTICS;
	private String NAME;
	private int NUM;
	private String ORDERCODE;
	private String ORDERTIME;
	/**
	 * The PAY_ fields and the PROD_ fields are separate sets. No code here computes one from the
	 * other.
	 */
	private double PAY_MONEY;
	private String PAY_PAYTYPE;
	private int PAY_SCORE;
	private String PROD_PAYTYPE;
	private double PROD_PRICE;
	private int PROD_SCORE;
	private long PRODID;
	private String SELLERADDRESS;
	private String SELLERCONTACT;
	private String SELLERNAME;
	/**
	 * STATE is a String, so readers compare it as text.
	 */
	private String STATE;
	private String TEL;

	public String getBUYERMESSAGE() {
		return BUYERMESSAGE;
	}

	public String getCONTACT() {
		return CONTACT;
	}

	public String getCONVERSIONTYPE() {
		return CONVERSIONTYPE;
	}

	public int getID() {
		return ID;
	}

	public String getIMAGEURL() {
		return IMAGEURL;
	}

	public String getNAME() {
		return NAME;
	}

	public int getNUM() {
		return NUM;
	}

	public String getORDERCODE() {
		return ORDERCODE;
	}

	public String getORDERTIME() {
		return ORDERTIME;
	}

	public double getPAY_MONEY() {
		return PAY_MONEY;
	}

	public String getPAY_PAYTYPE() {
		return PAY_PAYTYPE;
	}

	public int getPAY_SCORE() {
		return PAY_SCORE;
	}

	public String getPROD_PAYTYPE() {
		return PROD_PAYTYPE;
	}

	public double getPROD_PRICE() {
		return PROD_PRICE;
	}

	public int getPROD_SCORE() {
		return PROD_SCORE;
	}

	public long getPRODID() {
		return PRODID;
	}

	public String getSELLERADDRESS() {
		return SELLERADDRESS;
	}

	public String getSELLERCONTACT() {
		return SELLERCONTACT;
	}

	public String getSELLERNAME() {
		return SELLERNAME;
	}

	public String getSTATE() {
		return STATE;
	}

	public String getTEL() {
		return TEL;
	}

	public String getADDRID() {
		return ADDRID;
	}

	public String getALIPAYURL() {
		return ALIPAYURL;
	}

	public String getLOGISTICS() {
		return LOGISTICS;
	}

	public String getADDR() {
		return ADDR;
	}
}
