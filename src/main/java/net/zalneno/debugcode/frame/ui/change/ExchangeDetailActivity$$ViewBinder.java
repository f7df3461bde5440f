/*
 * Copies the detail screen's layout views into the activity's package-visible fields and connects
 * three click targets to its handlers. bind looks up each id in source through ButterKnife's
 * Finder, casts the view to the field's declared type and stores it. unbind clears the same 23
 * fields. The activity binds before it touches any of these fields, so each field is set by the
 * time its later code runs, and the click listeners call straight back into the activity.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andexert.library.RippleView;

import net.zalneno.debugcode.frame.R;

/**
 * The type bound T lets the binder write the activity's fields and call its handlers directly, so
 * those members must stay visible from this package.
 */
public class ExchangeDetailActivity$$ViewBinder<T extends ExchangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through the same two steps: findRequiredView resolves it in source and castView
   * converts it to the field's type. The quoted text names the field in the error ButterKnife
   * raises when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_score, "field 'goodsScore'");
    target.goodsScore = finder.castView(view, R.id.goods_score, "field 'goodsScore'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.exchange_num, "field 'exchangeNum'");
    target.exchangeNum = finder.castView(view, R.id.exchange_num, "field 'exchangeNum'");
    view = finder.findRequiredView(source, R.id.remain_num, "field 'remainNum'");
    target.remainNum = finder.castView(view, R.id.remain_num, "field 'remainNum'");
    view = finder.findRequiredView(source, R.id.comment_title, "field 'commentTitle'");
    target.commentTitle = finder.castView(view, R.id.comment_title, "field 'commentTitle'");
    // more_comment is both a field and a click target, so the looked-up view stays in the local
    // variable after the cast and receives the listener.
    view = finder.findRequiredView(source, R.id.more_comment, "field 'moreComment' and method 'moreComment'");
    target.moreComment = finder.castView(view, R.id.more_comment, "field 'moreComment'");
    // The debouncing listener ignores further taps until shortly after a handled one, so a quick
    // double tap opens the comment list once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          // The clicked view is passed through to match moreComment's View parameter.
          target.moreComment(view);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_webview, "field 'detailWebview'");
    target.detailWebview = finder.castView(view, R.id.detail_webview, "field 'detailWebview'");
    view = finder.findRequiredView(source, R.id.first_comment_layout, "field 'firstCommentLayout'");
    target.firstCommentLayout = finder.castView(view, R.id.first_comment_layout, "field 'firstCommentLayout'");
    view = finder.findRequiredView(source, R.id.second_comment_layout, "field 'secondCommentLayout'");
    target.secondCommentLayout = finder.castView(view, R.id.second_comment_layout, "field 'secondCommentLayout'");
    view = finder.findRequiredView(source, R.id.right_to_exchange, "field 'rightToExchange'");
    target.rightToExchange = finder.castView(view, R.id.right_to_exchange, "field 'rightToExchange'");
    view = finder.findRequiredView(source, R.id.first_comment_phone, "field 'firstCommentPhone'");
    target.firstCommentPhone = finder.castView(view, R.id.first_comment_phone, "field 'firstCommentPhone'");
    view = finder.findRequiredView(source, R.id.first_comment_time, "field 'firstCommentTime'");
    target.firstCommentTime = finder.castView(view, R.id.first_comment_time, "field 'firstCommentTime'");
    view = finder.findRequiredView(source, R.id.first_comment_content, "field 'firstCommentContent'");
    target.firstCommentContent = finder.castView(view, R.id.first_comment_content, "field 'firstCommentContent'");
    view = finder.findRequiredView(source, R.id.second_comment_phone, "field 'secondCommentPhone'");
    target.secondCommentPhone = finder.castView(view, R.id.second_comment_phone, "field 'secondCommentPhone'");
    view = finder.findRequiredView(source, R.id.second_comment_time, "field 'secondCommentTime'");
    target.secondCommentTime = finder.castView(view, R.id.second_comment_time, "field 'secondCommentTime'");
    view = finder.findRequiredView(source, R.id.second_comment_content, "field 'secondCommentContent'");
    target.secondCommentContent = finder.castView(view, R.id.second_comment_content, "field 'secondCommentContent'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    // back and title_back are two different views, a Button and an ImageButton, that both end in
    // the same back handler. The activity's scroll listener switches which of the two is visible.
    view = finder.findRequiredView(source, R.id.back, "field 'buttonBack' and method 'back'");
    target.buttonBack = finder.castView(view, R.id.back, "field 'buttonBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          // This is the same no-argument handler as the back button, so both close the screen the
          // same way.
          target.back();
        }
      });
    // The ripple view gets no click listener here; the activity attaches a ripple-complete
    // listener to it in onCreate instead.
    view = finder.findRequiredView(source, R.id.ripple_right_to_exchange, "field 'rippleView'");
    target.rippleView = finder.castView(view, R.id.ripple_right_to_exchange, "field 'rippleView'");
  }

  /**
   * Setting every bound field to null drops the activity's references to its views, and any use of
   * these fields after unbind sees null. Listeners already set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.goodsScore = null;
    target.goodsPrice = null;
    target.goodsName = null;
    target.exchangeNum = null;
    target.remainNum = null;
    target.commentTitle = null;
    target.moreComment = null;
    target.detailWebview = null;
    target.firstCommentLayout = null;
    target.secondCommentLayout = null;
    target.rightToExchange = null;
    target.firstCommentPhone = null;
    target.firstCommentTime = null;
    target.firstCommentContent = null;
    target.secondCommentPhone = null;
    target.secondCommentTime = null;
    target.secondCommentContent = null;
    target.scrollView = null;
    target.titleLayout = null;
    target.titleText = null;
    target.buttonBack = null;
    target.titleBack = null;
    target.rippleView = null;
  }
}
