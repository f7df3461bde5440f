package net.zalneno.debugcode.frame.entity;

@SuppressWarnings("unused")
public class MineOrder {
	private String DELIVERY;
	private long ID;
	private String IMAGEID;
	private String LOGISTICS;
	private String NAME;
	private int NUM;
	private String ORDERCODE;
	private double PAY_MONEY;
	private int PAY_SCORE;
	private String PAYDATE;
	private long PUBLICID;
	private String STATE;

	public String getDELIVERY() {
		return DELIVERY;
	}

	public long getID() {
		return ID;
	}

	public String getIMAGEID() {
		return IMAGEID;
	}

	public String getLOGISTICS() {
		return LOGISTICS;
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

	public double getPAY_MONEY() {
		return PAY_MONEY;
	}

	public int getPAY_SCORE() {
		return PAY_SCORE;
	}

	public String getPAYDATE() {
		return PAYDATE;
	}

	public long getPUBLICID() {
		return PUBLICID;
	}

	public String getSTATE() {
		return STATE;
	}

	@Override
	public boolean equals(Object o) {
		// Equal only when the other object is a MineOrder whose ORDERCODE equals this one; other
		// fields are ignored. A null argument gives false. Two null ORDERCODEs are equal.
		return o instanceof MineOrder && (ORDERCODE == null ? ((MineOrder) o).ORDERCODE == null
				: ORDERCODE.equals(((MineOrder) o).ORDERCODE));
	}

	@Override
	public int hashCode() {
		return ORDERCODE == null ? 0 : ORDERCODE.hashCode();
	}

}
