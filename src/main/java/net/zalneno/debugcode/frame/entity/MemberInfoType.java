/*
 * Dictionary entry stored with LitePal. DICTIONARYID identifies the entry, VALUE is its text, and
 * PARENTID links it to a parent entry (0 by default). getChildValues looks up stored entries whose
 * PARENTID equals this DICTIONARYID.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MemberInfoType extends DataSupport {
	private int DICTIONARYID;
	private String VALUE;
	private int PARENTID = 0;

	public int getDICTIONARYID() {
		return DICTIONARYID;
	}

	public int getPARENTID() {
		return PARENTID;
	}

	public String getVALUE() {
		return VALUE;
	}

	public void setDICTIONARYID(int dICTIONARYID) {
		DICTIONARYID = dICTIONARYID;
	}

	public void setPARENTID(int pARENTID) {
		PARENTID = pARENTID;
	}

	public void setVALUE(String vALUE) {
		VALUE = vALUE;
	}

	public List<MemberInfoType> getChildValues() {
		// Queries the database on every call, passing DICTIONARYID as a string parameter. Only
		// rows already saved can match.
		return DataSupport.where("PARENTID = ?", String.valueOf(DICTIONARYID)).find(MemberInfoType.class);
	}

}
