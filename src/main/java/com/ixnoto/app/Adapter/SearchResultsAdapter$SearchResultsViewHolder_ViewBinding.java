/*
 * Looks up the views of one search result row and stores them on the row's holder, then clears
 * them again. The constructor finds each view by id under the row's root view, checks it against
 * the expected widget class, and assigns it to the matching holder field. unbind takes the holder
 * back out of this object and sets every one of those fields to null. The holder's constructor
 * creates this object through ButterKnife.bind, and unbind may run only once per instance.
 */
package com.ixnoto.app.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class SearchResultsAdapter$SearchResultsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SearchResultsAdapter.SearchResultsViewHolder target;

  @UiThread
  public SearchResultsAdapter$SearchResultsViewHolder_ViewBinding(
      SearchResultsAdapter.SearchResultsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class. The quoted field name goes into that error, so a layout change fails when the holder
    // is built rather than later as a null field.
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title_text, "field 'searchTitle'", TextView.class);
    target.nonImageContent = Utils.findRequiredViewAsType(source, R.id.non_image_content, "field 'nonImageContent'", TextView.class);
    target.nonImageDate = Utils.findRequiredViewAsType(source, R.id.non_image_date, "field 'nonImageDate'", TextView.class);
    target.nonImagelayout = Utils.findRequiredViewAsType(source, R.id.non_image_layout, "field 'nonImagelayout'", LinearLayout.class);
    target.withImagelayout = Utils.findRequiredViewAsType(source, R.id.with_image_layout, "field 'withImagelayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout_new, "field 'searchLayout'", CardView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.yotubeLogo = Utils.findRequiredViewAsType(source, R.id.youtube_logo, "field 'yotubeLogo'", ImageView.class);
    target.numberOfContent = Utils.findRequiredViewAsType(source, R.id.no_of_content, "field 'numberOfContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared before the holder's views are released.
    SearchResultsAdapter.SearchResultsViewHolder target = this.target;
    // After the first unbind the field is null, so any repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchImage = null;
    target.searchTitle = null;
    target.nonImageContent = null;
    target.nonImageDate = null;
    target.nonImagelayout = null;
    target.withImagelayout = null;
    target.searchLayout = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.yotubeLogo = null;
    target.numberOfContent = null;
  }
}
