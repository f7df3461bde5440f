/*
 * One picture of a large ad, which can be saved through LitePal's DataSupport base. Its
 * bigAdEntity field links it to the BigAdEntity whose contentPics list holds such pictures.
 */
package net.zalneno.debugcode.frame.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 大广告图片信息
 */
public class BigAdContentPics extends DataSupport implements Serializable{
    private String img;
    private BigAdEntity bigAdEntity;

    public BigAdEntity getBigAdEntity() {
        return bigAdEntity;
    }

    public void setBigAdEntity(BigAdEntity bigAdEntity) {
        this.bigAdEntity = bigAdEntity;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
