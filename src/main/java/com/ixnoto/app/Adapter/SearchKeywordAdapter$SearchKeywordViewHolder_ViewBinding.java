/*
 * Looks up the keyword text view and its enclosing layout in a row view, stores them on a
 * SearchKeywordViewHolder and can clear them again. The lookup throws if either id is missing or
 * has the wrong view type, and the message names the field. unbind may run only once: it sets the
 * target to null, so a second call throws IllegalStateException.
 */
package com.ixnoto.app.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class SearchKeywordAdapter$SearchKeywordViewHolder_ViewBinding implements Unbinder {
  private SearchKeywordAdapter.SearchKeywordViewHolder target;

  @UiThread
  public SearchKeywordAdapter$SearchKeywordViewHolder_ViewBinding(
      SearchKeywordAdapter.SearchKeywordViewHolder target, View source) {
    this.target = target;

    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
    target.keywordLayout = Utils.findRequiredViewAsType(source, R.id.keyword_layout, "field 'keywordLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeywordAdapter.SearchKeywordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.keywordLayout = null;
  }
}
