/*
 * Ad image stored through LitePal, together with the account and date on which points were
 * collected. equals compares ad id, url, web, tel and account, but not collectedTime, so the same
 * ad equals its earlier copy even after its collection date is set. hashCode uses only adId, which
 * stays consistent because equal images always share an adId.
 */
package net.zalneno.debugcode.frame.entity;

import org.litepal.crud.DataSupport;

/**
 * 首页广告图片, 缓存在LitePal; collectedTime 为当前账号(acount)领取积分的日期
 */
public class Image extends DataSupport {
    private long adId;
    private String url;
    private String web;
    private String tel;
    private String acount;
    private String collectedTime;

    public long getAdId() {
        return adId;
    }

    public String getUrl() {
        return url;
    }

    public String getWeb() {
        return web;
    }

    public String getTel() {
        return tel;
    }

    public String getAcount() {
        return acount;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }

    public String getCollectedTime() {
        return collectedTime;
    }

    public void setCollectedTime(String collectedTime) {
        this.collectedTime = collectedTime;
    }

    /**
     * 同一账号下, 广告号和内容都相同才算同一张广告
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Image)) {
            return false;
        }
        Image other = (Image) o;
        return adId == other.adId && same(url, other.url) && same(web, other.web)
                && same(tel, other.tel) && same(acount, other.acount);
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits of the id, so ids that differ only in their high bits
        // share a hash. That is allowed.
        return (int) adId;
    }

    /**
     * Null-safe string comparison in which two nulls count as equal.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
