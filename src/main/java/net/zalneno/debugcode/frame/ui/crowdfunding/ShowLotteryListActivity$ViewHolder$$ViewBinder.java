/*
 * Binds the six view fields of a ShowLotteryListActivity.ViewHolder to children of a source view
 * by id, and clears them again. bind looks up each id through the Finder as a required view and
 * casts it to the field's declared type. unbind nulls every field, so the holder stops referencing
 * the row's views.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class ShowLotteryListActivity$ViewHolder$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.crowdfunding.ShowLotteryListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error ButterKnife raises when the id is
        // absent from the source view.
        view = finder.findRequiredView(source, R.id.winerHead, "field 'winerHead'");
        target.winerHead = finder.castView(view, R.id.winerHead, "field 'winerHead'");
        view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNum'");
        target.phoneNum = finder.castView(view, R.id.phoneNum, "field 'phoneNum'");
        view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
        target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
        view = finder.findRequiredView(source, R.id.shareContent, "field 'shareContent'");
        target.shareContent = finder.castView(view, R.id.shareContent, "field 'shareContent'");
        view = finder.findRequiredView(source, R.id.issueInfo, "field 'issueInfo'");
        target.issueInfo = finder.castView(view, R.id.issueInfo, "field 'issueInfo'");
        // The field name differs from the id here: R.id.sharePics fills sharePicsGrid.
        view = finder.findRequiredView(source, R.id.sharePics, "field 'sharePicsGrid'");
        target.sharePicsGrid = finder.castView(view, R.id.sharePics, "field 'sharePicsGrid'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same six fields that bind set.
        target.winerHead = null;
        target.phoneNum = null;
        target.createTime = null;
        target.shareContent = null;
        target.issueInfo = null;
        target.sharePicsGrid = null;
    }
}
