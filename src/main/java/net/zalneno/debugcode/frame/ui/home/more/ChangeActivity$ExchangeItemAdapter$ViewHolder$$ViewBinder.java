/*
 * Fills the six views of ChangeActivity.ExchangeItemAdapter.ViewHolder for one exchange-goods grid
 * cell. bind finds each id in the source view, casts it to the field's type and stores it. unbind
 * sets all six fields back to null. The holder constructor's ButterKnife.bind call runs this
 * binder, so the ids must exist in item_exchange_good.
 */
package net.zalneno.debugcode.frame.ui.home.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andexert.library.RippleView;

import net.zalneno.debugcode.frame.R;

public class ChangeActivity$ExchangeItemAdapter$ViewHolder$$ViewBinder<T extends ChangeActivity.ExchangeItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.good_img, "field 'goodImg'");
    target.goodImg = finder.castView(view, R.id.good_img, "field 'goodImg'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.person_num, "field 'personNum'");
    target.personNum = finder.castView(view, R.id.person_num, "field 'personNum'");
    // The item id is stored into itemView, a RippleView, so that id must name a RippleView or
    // castView fails. ChangeActivity attaches its click listener to this view.
    view = finder.findRequiredView(source, R.id.item, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item, "field 'itemView'");
  }

  @Override public void unbind(T target) {
    target.goodImg = null;
    target.tag = null;
    target.title = null;
    target.score = null;
    target.personNum = null;
    target.itemView = null;
  }
}
