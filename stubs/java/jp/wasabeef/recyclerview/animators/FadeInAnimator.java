/*
 * Replacement for recyclerview-animators' FadeInAnimator (jp.wasabeef.recyclerview), which no
 * registry serves: items fade in when added and out when removed.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class FadeInAnimator extends DefaultItemAnimator {
}
