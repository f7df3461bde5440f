/*
 * Connects ForgetPwdActivity's three text fields and three buttons to its layout. bind stores each
 * required view in the same-named target field. Each button also gets a debounced listener that
 * calls the target's no-argument method of the same name, ignoring the clicked view. unbind drops
 * all six field references.
 */
package net.zalneno.debugcode.frame.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class ForgetPwdActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.ForgetPwdActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with a message built from the quoted
        // description.
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (EditText) finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.checkCode, "field 'checkCode'");
        target.checkCode = (EditText) finder.castView(view, R.id.checkCode, "field 'checkCode'");
        view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'getCode'");
        target.getCode = (Button) finder.castView(view, R.id.getCode, "field 'getCode'");
        // The debounced listener drops a click that arrives before its posted re-enable runs, so a
        // quick double tap requests one code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.getCode();
            }
        });
        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = (EditText) finder.castView(view, R.id.password, "field 'password'");
        view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'cancle'");
        target.cancle = (Button) finder.castView(view, R.id.cancle, "field 'cancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancle();
            }
        });
        view = finder.findRequiredView(source, R.id.comfim, "field 'comfim' and method 'comfim'");
        target.comfim = (Button) finder.castView(view, R.id.comfim, "field 'comfim'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.comfim();
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.phone = null;
        target.checkCode = null;
        target.getCode = null;
        target.password = null;
        target.cancle = null;
        target.comfim = null;
    }
}
