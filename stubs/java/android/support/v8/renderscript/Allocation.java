/*
 * Replacement for support-v8 renderscript (android.support.v8.renderscript), which no registry
 * serves: the members ExpenseDetailActivity calls, with the blur computed in Java.
 * An allocation holds ARGB pixels.
 */
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    final Type type;
    final int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.pixels = new int[type.width * type.height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation a = new Allocation(new Type(bitmap.getWidth(), bitmap.getHeight()));
        bitmap.getPixels(a.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return a;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    /**
     * Writes the pixels into the bitmap. Java can only write a mutable bitmap (RenderScript writes
     * natively into any), so an immutable one is left as it is.
     */
    public void copyTo(Bitmap bitmap) {
        if (bitmap.isMutable()) {
            bitmap.setPixels(pixels, 0, type.width, 0, 0, type.width, type.height);
        }
    }
}
