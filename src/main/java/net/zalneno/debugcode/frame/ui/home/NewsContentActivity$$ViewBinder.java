/*
 * Binds NewsContentActivity's view fields and click handlers to its inflated layout for
 * ButterKnife. bind looks up each id in source through the Finder and casts the view into the
 * matching field on the target. It also attaches debounced click listeners to three of those
 * views. unbind later sets the same eighteen fields back to null. bind must run before any of
 * those fields are read.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class NewsContentActivity$$ViewBinder<T extends NewsContentActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, and each findRequiredView call replaces it. A
   * listener must therefore be attached right after its own lookup and before the next one.
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // discussCount is bound both to the discussCountText field and, below, to the watchMoreDiscuss
    // method, so its description names a field and a method.
    view = finder.findRequiredView(source, R.id.discussCount, "field 'discussCountText' and method 'watchMoreDiscuss'");
    target.discussCountText = finder.castView(view, R.id.discussCount, "field 'discussCountText'");
    // DebouncingOnClickListener forwards clicks to doClick and drops rapid repeats, so quick
    // repeated taps do not each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.watchMoreDiscuss(p0);
      }
    });
    // The shareNews id feeds a field and a method that share one name: the field receives the
    // view, and the listener calls the method.
    view = finder.findRequiredView(source, R.id.shareNews, "field 'shareNews' and method 'shareNews'");
    target.shareNews = finder.castView(view, R.id.shareNews, "field 'shareNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shareNews(p0);
      }
    });
    // The comment containers below get no listener; they are bound so the activity can show or
    // hide them.
    view = finder.findRequiredView(source, R.id.layout_first_comment, "field 'layoutFirstComment'");
    target.layoutFirstComment = finder.castView(view, R.id.layout_first_comment, "field 'layoutFirstComment'");
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.layout_second_comment, "field 'layoutSecondComment'");
    target.layoutSecondComment = finder.castView(view, R.id.layout_second_comment, "field 'layoutSecondComment'");
    view = finder.findRequiredView(source, R.id.watchMoreDiscuss, "field 'watchMoreDiscuss' and method 'watchMoreDiscuss'");
    target.watchMoreDiscuss = finder.castView(view, R.id.watchMoreDiscuss, "field 'watchMoreDiscuss'");
    // Routes to the same watchMoreDiscuss handler as discussCount, so tapping either view leads to
    // the same action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.watchMoreDiscuss(p0);
      }
    });
    // The newsContent id is stored in the field named webView. Field names and ids also differ for
    // the comment time views, so match bindings by id when editing.
    view = finder.findRequiredView(source, R.id.newsContent, "field 'webView'");
    target.webView = finder.castView(view, R.id.newsContent, "field 'webView'");
    view = finder.findRequiredView(source, R.id.firstDiscusserAvatar, "field 'firstDiscusserAvatar'");
    target.firstDiscusserAvatar = finder.castView(view, R.id.firstDiscusserAvatar, "field 'firstDiscusserAvatar'");
    view = finder.findRequiredView(source, R.id.firstUserNick, "field 'firstUserNick'");
    target.firstUserNick = finder.castView(view, R.id.firstUserNick, "field 'firstUserNick'");
    view = finder.findRequiredView(source, R.id.firstDiscussContent, "field 'firstDiscussContent'");
    target.firstDiscussContent = finder.castView(view, R.id.firstDiscussContent, "field 'firstDiscussContent'");
    view = finder.findRequiredView(source, R.id.first_comment_time, "field 'firstDiscussTime'");
    target.firstDiscussTime = finder.castView(view, R.id.first_comment_time, "field 'firstDiscussTime'");
    view = finder.findRequiredView(source, R.id.secendDiscusserAvatar, "field 'secendDiscusserAvatar'");
    target.secendDiscusserAvatar = finder.castView(view, R.id.secendDiscusserAvatar, "field 'secendDiscusserAvatar'");
    view = finder.findRequiredView(source, R.id.secendUserNick, "field 'secendUserNick'");
    target.secendUserNick = finder.castView(view, R.id.secendUserNick, "field 'secendUserNick'");
    view = finder.findRequiredView(source, R.id.second_comment_time, "field 'secondDiscussTime'");
    target.secondDiscussTime = finder.castView(view, R.id.second_comment_time, "field 'secondDiscussTime'");
    view = finder.findRequiredView(source, R.id.secendDiscussContent, "field 'secendDiscussContent'");
    target.secendDiscussContent = finder.castView(view, R.id.secendDiscussContent, "field 'secendDiscussContent'");
    view = finder.findRequiredView(source, R.id.newsBrowseTimes, "field 'newsBrowseTimes'");
    target.newsBrowseTimes = finder.castView(view, R.id.newsBrowseTimes, "field 'newsBrowseTimes'");
    view = finder.findRequiredView(source, R.id.newsTitle, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.newsTitle, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.newsAuthor, "field 'newsAuthor'");
    target.newsAuthor = finder.castView(view, R.id.newsAuthor, "field 'newsAuthor'");
  }

  /**
   * Nulls exactly the fields that bind assigns, in the same order. Any binding added to bind needs
   * a matching line here.
   */
  @Override public void unbind(T target) {
    target.discussCountText = null;
    target.shareNews = null;
    target.layoutFirstComment = null;
    target.commentLayout = null;
    target.layoutSecondComment = null;
    target.watchMoreDiscuss = null;
    target.webView = null;
    target.firstDiscusserAvatar = null;
    target.firstUserNick = null;
    target.firstDiscussContent = null;
    target.firstDiscussTime = null;
    target.secendDiscusserAvatar = null;
    target.secendUserNick = null;
    target.secondDiscussTime = null;
    target.secendDiscussContent = null;
    target.newsBrowseTimes = null;
    target.newsTitle = null;
    target.newsAuthor = null;
  }
}
