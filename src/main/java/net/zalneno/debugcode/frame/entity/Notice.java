/*
 * Stores the notice text in a single field that can be set before LitePal saves it.
 */
package net.zalneno.debugcode.frame.entity;

import org.litepal.crud.DataSupport;

/**
 * 首页公告文字, 缓存在LitePal
 */
public class Notice extends DataSupport {
    private String center;

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }
}
