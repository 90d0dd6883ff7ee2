/*
 * Binds SearchActivity's flow layout, search box, search button and clear-history icon. It sends
 * clicks on the search button, clear icon and back text to onViewClicked(View). The back text only
 * gets a listener and is not stored in any activity field. unbind nulls the four fields and
 * removes all three listeners, and it throws if the bindings were already cleared.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;
import com.ixnevia.myview.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The three view fields hold the clickable views so unbind can detach their listeners.
   */
  private View view7f0804ab;

  private View view7f080120;

  private View view7f0804ac;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing, naming the field or method in the error message.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.flSearchLabel = Utils.findRequiredViewAsType(source, R.id.fl_search_label, "field 'flSearchLabel'", FlowLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    view7f0804ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_history, "field 'imgClearHistory' and method 'onViewClicked'");
    target.imgClearHistory = Utils.castView(view, R.id.img_clear_history, "field 'imgClearHistory'", ImageView.class);
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.txt_search_back, "method 'onViewClicked'");
    view7f0804ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSearchLabel = null;
    target.edtSearch = null;
    target.txtSearch = null;
    target.imgClearHistory = null;

    view7f0804ab.setOnClickListener(null);
    view7f0804ab = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f0804ac.setOnClickListener(null);
    view7f0804ac = null;
  }
}
