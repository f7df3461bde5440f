/*
 * Replacement for support-v8 renderscript (android.support.v8.renderscript), which no registry
 * serves: the members ExpenseDetailActivity calls, with the blur computed in Java.
 * The blur is the app's own box blur (FastBlur) of the given radius.
 */
package android.support.v8.renderscript;

import net.zalneno.debugcode.frame.util.FastBlur;

public class ScriptIntrinsicBlur {
    private float radius = 5;
    private Allocation input;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation out) {
        FastBlur.blur(input.pixels, out.pixels, input.type.width, input.type.height, Math.round(radius));
    }
}
