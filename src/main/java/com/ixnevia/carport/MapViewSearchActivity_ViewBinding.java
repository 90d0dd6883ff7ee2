/*
 * Binds MapViewSearchActivity's map, two lists, title, edit field and back button to views found
 * by id under a root view, and sends back-button clicks to onViewClicked. Every lookup is
 * required, so a missing or wrongly typed view throws during construction. unbind nulls the
 * fields, detaches the single listener and throws if called twice.
 */
package com.ixnevia.carport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.ixnevia.R;

public class MapViewSearchActivity_ViewBinding implements Unbinder {
  private MapViewSearchActivity target;

  private View ivAppRetuenClick;

  public MapViewSearchActivity_ViewBinding(MapViewSearchActivity target) {
    // The window's decor view is the root, so ids anywhere in the content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public MapViewSearchActivity_ViewBinding(final MapViewSearchActivity target, View source) {
    this.target = target;

    View view;
    // Only the back button gets a listener here; the activity registers list clicks and text
    // changes itself.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_local, "field 'mapView'", MapView.class);
    target.mapList = Utils.findRequiredViewAsType(source, R.id.map_list, "field 'mapList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    ivAppRetuenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.edtMapView = Utils.findRequiredViewAsType(source, R.id.edt_map_view, "field 'edtMapView'", EditText.class);
    target.listViewEdt = Utils.findRequiredViewAsType(source, R.id.listview_mapview_edt, "field 'listViewEdt'", ListView.class);
  }

  @Override
  public void unbind() {
    MapViewSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapList = null;
    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.edtMapView = null;
    target.listViewEdt = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captured.
    ivAppRetuenClick.setOnClickListener(null);
    ivAppRetuenClick = null;
  }
}
