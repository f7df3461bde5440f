/*
 * Release information stored through LitePal: the lowest supported version code, the current
 * version code, the download URL and the upgrade tip text. Every field has a getter and a setter,
 * so the record can be filled and saved locally.
 */
package net.zalneno.debugcode.frame.entity;

import org.litepal.crud.DataSupport;

public class Verson extends DataSupport {


    /**
     * release_lowcode	最低支持版本号
     * release_code	版本号
     * release_url	下载地址
     * tipsData	升级提醒
     */

    private int release_lowcode;
    /**
     * Both version codes are ints, so they can be compared with each other numerically.
     */
    private int release_code;
    private String release_url;
    private String tipsData;

    public int getRelease_code() {
        return release_code;
    }

    public void setRelease_code(int release_code) {
        this.release_code = release_code;
    }

    public int getRelease_lowcode() {
        return release_lowcode;
    }

    public void setRelease_lowcode(int release_lowcode) {
        this.release_lowcode = release_lowcode;
    }

    public String getRelease_url() {
        return release_url;
    }

    public void setRelease_url(String release_url) {
        this.release_url = release_url;
    }

    public String getTipsData() {
        return tipsData;
    }

    public void setTipsData(String tipsData) {
        this.tipsData = tipsData;
    }

}
