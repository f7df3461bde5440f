/*
 * Replacement for support-v8 renderscript (android.support.v8.renderscript), which no registry
 * serves: the members ExpenseDetailActivity calls, with the blur computed in Java.
 */
package android.support.v8.renderscript;

public class Element {
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
