/*
 * Pairs a store id with a user id, both as strings; the only constructor needs both values.
 */
package net.zalneno.debugcode.frame.entity;

import java.io.Serializable;

public class StoreLike implements Serializable{

    public String storeid;
    public String uid;

    public StoreLike(String storeid, String uid) {
        this.storeid = storeid;
        this.uid = uid;
    }
}
