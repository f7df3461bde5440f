/*
 * Replacement for support-v8 renderscript (android.support.v8.renderscript), which no registry
 * serves: the members ExpenseDetailActivity calls, with the blur computed in Java.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
