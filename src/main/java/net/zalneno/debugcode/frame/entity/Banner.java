/*
 * Carousel entry with a type code and an image URL. The empty constructor leaves the type at 0,
 * which the class comment calls crowdfunding.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 众筹页顶部的轮播图; bannerType 0 为众筹
 */
public class Banner extends ItemModel {
    private int bannerType;
    private String bannerUrl;

    public int getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public Banner() {
    }

    public Banner(int bannerType, String bannerUrl) {
        this.bannerType = bannerType;
        this.bannerUrl = bannerUrl;
    }
}
