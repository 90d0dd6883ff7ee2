/*
 * Bottom dialog that lists title/content pairs in a RecyclerView. It reuses the dialog_car_type
 * layout, reveals its rl_rights section and wires the close icon to dismiss. The inner adapter
 * reads the outer dataList field on every bind. setData therefore only swaps that reference and,
 * once the adapter exists, tells it to redraw. Data set before the first show is picked up when
 * onCreate attaches the adapter.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.R;
import com.ixnevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RightsDialog extends Dialog {
  /**
   * 上下文对象
   */
  private Activity activity;
  private RecyclerView recyclerView;
  private ImageView closeRights;
  private RelativeLayout rlRights;
  private RightsAdapter rightsAdapter;
  /**
   * Each inner list is one row: index 0 is the title and index 1 the content. Every inner list
   * needs at least two entries, or binding throws IndexOutOfBoundsException. The list starts
   * empty, so a dialog shown without setData lists nothing.
   */
  private List<List<String>> dataList;

  public RightsDialog(Activity context) {
    super(context, R.style.ActionSheetDialogStyle);
    this.activity = context;
    dataList = new ArrayList<>();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_car_type);
    recyclerView = findViewById(R.id.rv_car_type_list);
    init();
    setViewLocation();
  }

  private void init() {
    rlRights = findViewById(R.id.rl_rights);
    closeRights = findViewById(R.id.img_close_rights);
    rlRights.setVisibility(View.VISIBLE);
    closeRights.setOnClickListener(v-> dismiss());
    rightsAdapter = new RightsAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(rightsAdapter);
  }

  /**
   * The list is kept by reference, not copied. A null list is accepted and shows zero rows. Before
   * onCreate the adapter is still null, so only the field is updated.
   */
  public void setData(List<List<String>> data) {
    this.dataList = data;
    if(rightsAdapter != null) {
      rightsAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Anchors the window to the bottom, makes it as wide as the display and half as tall as
   * Utils.getHeightPixels reports. For example, 1920 gives a height of 960.
   */
  private void setViewLocation() {
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    Display d = getWindow().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = getWindow().getAttributes();
    p.width = d.getWidth();
    p.height = Utils.getHeightPixels(getContext()) / 2;
    getWindow().setAttributes(p);
  }

  private class RightsAdapter extends RecyclerView.Adapter<RightsAdapter.RightsViewHolder> {

    @Override
    public RightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RightsViewHolder viewHolder = new RightsViewHolder(
          LayoutInflater.from(activity).inflate(R.layout.item_rights, parent,
              false));
      return viewHolder;
    }

    @Override
    public void onBindViewHolder(RightsViewHolder holder, int position) {
      holder.txtTitleRights.setText(dataList.get(position).get(0));
      holder.txtContentRights.setText(dataList.get(position).get(1));
    }

    @Override
    public int getItemCount() {
      // The null check lets setData(null) show an empty list instead of throwing.
      return dataList != null ? dataList.size() : 0;
    }

    class RightsViewHolder extends RecyclerView.ViewHolder {
      TextView txtTitleRights;
      TextView txtContentRights;

      public RightsViewHolder(View itemView) {
        super(itemView);
        txtTitleRights = itemView.findViewById(R.id.txt_title_rights);
        txtContentRights = itemView.findViewById(R.id.txt_content_rights);
      }
    }
  }
}
