/*
 * Holds one ad's fields, from title, phone and picture and link strings to its ids. It also holds
 * a collected flag, the collection time in two forms, and localSmall and localFull strings with
 * matching file lengths. Every field has a plain getter and setter. Only the two local getters add
 * logic: they replace any value Util.isEmpty flags with an empty string.
 */
package net.zalneno.debugcode.frame.entity;

import net.zalneno.debugcode.frame.util.Util;

public class Advertise extends ItemModel {


    private String title;
    private String tel;
    private String privoity;
    private String smallpic;
    private String largepic;
    private String slpic;
    private String downurl;
    private String tourl;
    private String tid;
    /**
     * adid and id are separate long fields, and nothing here ties one to the other.
     */
    private long adid;
    private long id;
    private int signin;
    /**
     * Starts false by Java default and changes only through setCollected.
     */
    private boolean collected;

    /**
     * The setters update collectedTime and timestamp separately, so keeping the two in step is up
     * to callers.
     */
    private String collectedTime;

    /**
     * 收藏时间为时间戳
     */
    private long timestamp;

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The setters store the value as given; the empty check happens only on read.
     */
    public void setLocalSmall(String localSmall) {
        this.localSmall = localSmall;
    }

    public void setLocalFull(String localFull) {
        this.localFull = localFull;
    }

    private String localSmall;

    /**
     * Reading writes back: a value that Util.isEmpty flags is replaced by an empty string stored
     * in the field, so this getter can change the object's state.
     */
    public String getLocalSmall() {
        if (Util.isEmpty(localSmall)) {
            localSmall = "";
        }
        return localSmall;
    }

    /**
     * Applies the same write-back rule as getLocalSmall, here to localFull.
     */
    public String getLocalFull() {
        if (Util.isEmpty(localFull)) {
            localFull = "";
        }
        return localFull;
    }

    private String localFull;

    public long getAdid() {
        return adid;
    }

    public String getTid() {
        return tid;
    }

    public String getTel() {
        return tel;
    }

    public String getTourl() {
        return tourl;
    }

    public String getDownurl() {
        return downurl;
    }

    public String getSlpic() {
        return slpic;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public String getLargepic() {
        return largepic;
    }

    public String getPrivoity() {
        return privoity;
    }

    public int getSignin() {
        return signin;
    }

    public void setAdid(long adid) {
        this.adid = adid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public void setSlpic(String slpic) {
        this.slpic = slpic;
    }

    public void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }

    public void setLargepic(String largepic) {
        this.largepic = largepic;
    }

    public void setPrivoity(String privoity) {
        this.privoity = privoity;
    }

    public void setSignin(int signin) {
        this.signin = signin;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getCollectedTime() {
        return collectedTime;
    }

    public void setCollectedTime(String collectedTime) {
        this.collectedTime = collectedTime;
    }

    public long getLocalSmallFileLength() {
        return localSmallFileLength;
    }

    public void setLocalSmallFileLength(long localSmallFileLength) {
        this.localSmallFileLength = localSmallFileLength;
    }

    public long getLocalFullFileLength() {
        return localFullFileLength;
    }

    public void setLocalFullFileLength(long localFullFileLength) {
        this.localFullFileLength = localFullFileLength;
    }

    /**
     * The file lengths are kept apart from localSmall and localFull, and nothing updates them when
     * those strings change.
     */
    private long localSmallFileLength;
    private long localFullFileLength;
}
