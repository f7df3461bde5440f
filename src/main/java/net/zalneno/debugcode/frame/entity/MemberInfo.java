/*
 * Member profile answers. Each choice is kept as an id plus a display value, and interests are a
 * list of inner id/value items. getAllId flattens the chosen ids into one list.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.ArrayList;

public class MemberInfo {
	private int ageId;
	private String ageVal;
	private ArrayList<Insterest> avocations;
	private int memberId;
	private int metiersId;
	private String metiersVal;
	private int revenueId;
	private String revenueVal;
	private int sexId;
	private String sexVal;

	public int getAgeId() {
		return ageId;
	}

	public String getAgeVal() {
		return ageVal;
	}

	/**
	 * Returns the avocations list itself, not a copy.
	 */
	public ArrayList<Insterest> getInterests() {
		return avocations;
	}

	public int getMemberId() {
		return memberId;
	}

	public int getMetiersId() {
		return metiersId;
	}

	public String getMetiersVal() {
		return metiersVal;
	}

	public int getRevenueId() {
		return revenueId;
	}

	public String getRevenueVal() {
		return revenueVal;
	}

	public int getSexId() {
		return sexId;
	}

	public String getSexVal() {
		return sexVal;
	}

	// 返回所有已填写的ID
	public ArrayList<Integer> getAllId() {
		// The order is fixed: age, metiers, revenue, then one id per interest. For example, two
		// interests give five entries, [ageId, metiersId, revenueId, i1, i2]. Unset ids are added
		// as 0, and sexId is never included. If avocations is null, the loop throws a
		// NullPointerException.
		ArrayList<Integer> result = new ArrayList<Integer>();
		result.add(ageId);
		result.add(metiersId);
		result.add(revenueId);
		for (Insterest item : avocations)
			result.add(item.getId());
		return result;
	}

	/**
	 * Non-static inner class, so each instance carries a reference to an enclosing MemberInfo.
	 */
	public class Insterest {
		private int id;
		private String val;

		public int getId() {
			return id;
		}

		public String getVal() {
			return val;
		}
	}
}
