/*
 * Holds the home-page picture list and one notice, as public fields read directly.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;

/**
 * 首页推荐图片列表
 */
public class HomeAd {

	public List<Image> image;
	public Notice note;
}
