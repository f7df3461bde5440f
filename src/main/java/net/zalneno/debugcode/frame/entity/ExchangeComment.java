/*
 * Read-only holder for one product comment. It has five private fields with getters and no
 * setters, so values are only set reflectively or stay at Java defaults.
 */
package net.zalneno.debugcode.frame.entity;

public class ExchangeComment {
	private String ADDTIME;
	private int COMMENTID;
	private String CONTENT;
	private long PRODID;
	private String YHZH;

	public String getADDTIME() {
		return ADDTIME;
	}

	public int getCOMMENTID() {
		return COMMENTID;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public long getPRODID() {
		return PRODID;
	}

	public String getYHZH() {
		return YHZH;
	}
}
