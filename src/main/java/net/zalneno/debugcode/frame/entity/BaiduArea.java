/*
 * An area record with rank fixed at 2, keyed by MAPID, that points to its parent through PARENTID.
 */
package net.zalneno.debugcode.frame.entity;

import java.io.Serializable;

public class BaiduArea extends BaiduBase implements Serializable {
    public int ZIPCODE;
    public int MAPID;

    public int LEAF;
    public String PARENTNAME = "";
    /**
     * 上级节点的ID
     */
    public int PARENTID;
    public String IMAGENAME;

    public BaiduArea(int areaId, int parentId, String areaName, String namePinyin, int zipCode, int leaf) {
        this.LEAF = leaf;
        this.rank = 2;
        this.MAPID = areaId;
        // The area name is stored in IMAGENAME. PARENTNAME is not set here and keeps its empty
        // initial value.
        this.IMAGENAME = areaName;
        this.PARENTID = parentId;
        this.pinyi = namePinyin;
        this.ZIPCODE = zipCode;
    }
}
