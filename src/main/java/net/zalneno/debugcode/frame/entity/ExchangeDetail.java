/*
 * Read-only snapshot of one exchangeable product's detail: price and score, stock and per-category
 * stock, images, parameter lists, like and collect flags, and seller contact. There are only
 * private fields with plain getters and no setters or constructor. Values are therefore set
 * reflectively by field name or stay at Java defaults (0, 0.0, null).
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;
import java.util.Map;

public class ExchangeDetail {
    private String ADDUSER;
    private int BUYNUM;
    /**
     * Each element maps String keys to Integer values. The getter hands out this list itself, not
     * a copy, so edits through it change this object.
     */
    private List<Map<String, Integer>> CATEGORYSTOCK;
    private String DESCS;
    private String DETAILSURL;
    private int DISNUM;
    private String IMAGEID;
    private String IMAGEURL;
    /**
     * Unlike its neighbours this field name is lower-case. Keep the exact spelling, because
     * name-based filling such as Gson's default matches field names exactly.
     */
    private int iscollect;
    private int ISDELETE;
    private int ISLIKE;
    private int ISVIRTUAL;
    private int LIKENUM;
    private double MARKET;
    private String NAME;
    /**
     * PARANAME and PARAVALUE are separate lists, and nothing here ties their lengths together.
     * Code that pairs them by index must check both sizes first.
     */
    private List<String> PARANAME;
    private List<String> PARAVALUE;
    private String PAYTYPE;
    private double PRICE;
    private long PRODID;
    private int SCORE;
    private String STATE;
    private int STOCK;
    /**
     * Declared as a double, so a reader gets a number rather than a boolean flag.
     */
    private double ISPOSTAGE;
    private String SELLERADRESS;
    private String SELLERCONTACT;
    private String SELLERNAME;

    public String getADDUSER() {
        return ADDUSER;
    }

    public int getBUYNUM() {
        return BUYNUM;
    }

    public List<Map<String, Integer>> getCATEGORYSTOCK() {
        return CATEGORYSTOCK;
    }

    public String getDESCS() {
        return DESCS;
    }

    public String getDETAILSURL() {
        return DETAILSURL;
    }

    public int getDISNUM() {
        return DISNUM;
    }

    public String getIMAGEID() {
        return IMAGEID;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public int getIscollect() {
        return iscollect;
    }

    public int getISDELETE() {
        return ISDELETE;
    }

    public int getISLIKE() {
        return ISLIKE;
    }

    public int getISVIRTUAL() {
        return ISVIRTUAL;
    }

    public int getLIKENUM() {
        return LIKENUM;
    }

    public double getMARKET() {
        return MARKET;
    }

    public String getNAME() {
        return NAME;
    }

    public List<String> getPARANAME() {
        return PARANAME;
    }

    public List<String> getPARAVALUE() {
        return PARAVALUE;
    }

    public String getPAYTYPE() {
        return PAYTYPE;
    }

    public double getPRICE() {
        return PRICE;
    }

    public long getPRODID() {
        return PRODID;
    }

    public int getSCORE() {
        return SCORE;
    }

    public String getSTATE() {
        return STATE;
    }

    public int getSTOCK() {
        return STOCK;
    }

    public double getISPOSTAGE() {
        return ISPOSTAGE;
    }

    public String getSELLERADRESS() {
        return SELLERADRESS;
    }

    public String getSELLERCONTACT() {
        return SELLERCONTACT;
    }

    public String getSELLERNAME() {
        return SELLERNAME;
    }
}
