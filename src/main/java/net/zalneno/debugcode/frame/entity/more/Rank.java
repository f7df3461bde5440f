/*
 * A deprecated read-only holder for a ranking result: a total count, dates, a placing and a list
 * of per-user entries. It has getters but no setters, so these fields are filled by code outside
 * this class. RankItem is a non-static inner class, so each instance needs an enclosing Rank.
 */
package net.zalneno.debugcode.frame.entity.more;

import java.util.List;

@Deprecated
public class Rank {

	private int totalCount;
	/**
	 * Unlike the other fields this one is public, so it can be written directly as well as read
	 * through getOverday.
	 */
	public long overday;
	private String nowday;
	private int placing;
	private int rname;
	/**
	 * One entry per ranked user; stays null until something assigns it.
	 */
	private List<RankItem> userdetail;

	public int getTotalCount() {
		return totalCount;
	}
	
	public int getPlacing() {
		return placing;
	}

	public int getRname() {
		return rname;
	}
	
	public long getOverday() {
		return overday;
	}

	public String getNowday() {
		return nowday;
	}
	
	public List<RankItem> getUserdetail() {
		return userdetail;
	}

	public class RankItem {
		private int id;
		private String userhead;
		private String usernick;
		private int userrole;
		private String updatetime;
		private int fansnum;
		/**
		 * The user's own position, separate from the outer Rank's placing.
		 */
		private int placing;

		public int getId() {
			return id;
		}
		
		public String getUserhead() {
			return userhead;
		}
		
		public String getUsernick() {
			return usernick;
		}
		
		public int getUserrole() {
			return userrole;
		}
		
		public String getUpdatetime() {
			return updatetime;
		}
		
		public int getFansnum() {
			return fansnum;
		}
		
		public int getPlacing() {
			return placing;
		}

	}

}
