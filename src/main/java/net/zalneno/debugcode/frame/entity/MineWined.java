/*
 * Gift-voucher summary for the user: counts of unused, used and expired vouchers plus the voucher
 * list. The three counts are separate fields and are not derived from awardList, so they need not
 * match its size. Only Gift is Serializable; MineWined itself is not.
 */
package net.zalneno.debugcode.frame.entity;

import java.io.Serializable;
import java.util.List;

public class MineWined {
	private int unUseTotal;// 未使用的数量
	private int useTotal;// 已使用的数量
	private int expireTotal;// 过期的数量
	/**
	 * Returned as is by getAwardList, and null until filled.
	 */
	private List<Gift> awardList;// 礼券列表

	public int getUnUseTotal() {
		return unUseTotal;
	}

	public int getUseTotal() {
		return useTotal;
	}

	public int getExpireTotal() {
		return expireTotal;
	}

	public List<Gift> getAwardList() {
		return awardList;
	}

	/**
	 * Static nested class, so a Gift holds no reference to its MineWined and can be serialized
	 * on its own.
	 */
	public static class Gift implements Serializable {
		private int rockAwardId;
		private String companyName;
		private String endTime;
		private String goodsName;
		private String rockGoodsTypeName;
		private String startTime;
		/**
		 * status is an int with no meaning fixed in this code. startTime and endTime are unparsed
		 * strings.
		 */
		private int status;

		public int getRockAwardId() {
			return rockAwardId;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public String getRockGoodsTypeName() {
			return rockGoodsTypeName;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public int getStatus() {
			return status;
		}

		public String getCompanyName() {
			return companyName;
		}

	}
}
