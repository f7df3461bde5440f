/*
 * A drawable red packet: it keeps its current position, its starting top, a code that picks one of
 * four packet images, and the decoded bitmap with its size. Callers move it through setLeft and
 * setTop. They can compare getTop with getStartTop to see how far it has travelled, since startTop
 * never changes.
 */
package net.zalneno.debugcode.frame.entity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import net.zalneno.debugcode.frame.R;

public class RedPacketWidget {

	private float left = 0;

	private float top = 0;

	/**
	 * Set only in the constructor and it has no setter, so it keeps the first top value after
	 * setTop moves the packet.
	 */
	private float startTop = 0;

	private int code = 0;

	private int bitmapWidth = 0;

	private int bitmapHeight = 0;

	private float a;

	private Bitmap bitmap = null;

	public RedPacketWidget(float left, float top, int code, Resources res) {
		this.left = left;
		this.top = top;
		this.startTop = top;
		this.code = code;
		Bitmap bm = null;
		// Codes 1, 2 and 3 choose the matching image; any other value, including 0 or a negative
		// code, falls through to packet_4.
		if (code == 1) {
			bm = BitmapFactory.decodeResource(res, R.mipmap.packet_1);
		} else if (code == 2) {
			bm = BitmapFactory.decodeResource(res, R.mipmap.packet_2);
		} else if (code == 3) {
			bm = BitmapFactory.decodeResource(res, R.mipmap.packet_3);
		} else {
			bm = BitmapFactory.decodeResource(res, R.mipmap.packet_4);
		}
		// Width and height are copied once here; setBitmap does not update them, so after swapping
		// the bitmap the caller must also call setBitmapWidth and setBitmapHeight to keep the
		// sizes in step.
		this.bitmapWidth = bm.getWidth();
		this.bitmapHeight = bm.getHeight();
		this.bitmap = bm;
	}

	public float getLeft() {
		return left;
	}

	public void setLeft(float left) {
		this.left = left;
	}

	public float getTop() {
		return top;
	}

	public void setTop(float top) {
		this.top = top;
	}

	public int getCode() {
		return code;
	}

	public float getA() {
		return a;
	}

	public void setA(float a) {
		this.a = a;
	}

	public float getStartTop() {
		return startTop;
	}

	public int getBitmapWidth() {
		return bitmapWidth;
	}

	public void setBitmapWidth(int bitmapWidth) {
		this.bitmapWidth = bitmapWidth;
	}

	public int getBitmapHeight() {
		return bitmapHeight;
	}

	public void setBitmapHeight(int bitmapHeight) {
		this.bitmapHeight = bitmapHeight;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

}
