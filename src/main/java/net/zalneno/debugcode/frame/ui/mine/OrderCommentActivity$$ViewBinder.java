/*
 * Assigns the comment screen's product image, rating bar, comment box and remaining-word label to
 * the activity's fields, and nulls all four in unbind. Each id is required and cast to the field's
 * declared type. A layout lacking one of them, or holding a view of another type there, makes bind
 * fail with the quoted field name.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_image, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goods_image, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.word_num, "field 'wordNum'");
    target.wordNum = finder.castView(view, R.id.word_num, "field 'wordNum'");
  }

  @Override
  public void unbind(T target) {
    target.goodsImage = null;
    target.ratingBar = null;
    target.commentContent = null;
    target.wordNum = null;
  }
}
