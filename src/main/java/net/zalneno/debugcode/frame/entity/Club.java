/*
 * A club's name, qq number, weixin and url, readable through getters only; qq is held as a long.
 */
package net.zalneno.debugcode.frame.entity;

public class Club {
    private String name;
    private long qq;
    private String weixin;
    private String url;

    public String getName() {
        return name;
    }

    public long getQq() {
        return qq;
    }

    public String getUrl() {
        return url;
    }

    public String getWeixin() {
        return weixin;
    }
}
