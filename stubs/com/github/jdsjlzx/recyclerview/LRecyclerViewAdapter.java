// Replacement for LRecyclerView's LRecyclerViewAdapter (library not served for androidx): wraps
// the app's adapter between a refresh row and header views on top and a load-more row below,
// hands item clicks on with the inner position, and passes the inner adapter's changes on.
package com.github.jdsjlzx.recyclerview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the refresh row at position 0, then the header views, the inner items and one load-more
 * row, so every inner position is shifted by offset(). For example, with two headers inner item 0
 * sits at position 3 and getItemCount is the inner count plus four. Header view types count down
 * from TYPE_HEADER, and onCreateViewHolder maps them back with TYPE_HEADER - viewType - 1, so
 * position 1 gives header 0.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH = -10001, TYPE_FOOTER = -10002, TYPE_HEADER = -20000;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    TextView refreshView, footerView;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + offset(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getInnerItemCount() {
        return inner.getItemCount();
    }

    /** Rows above the first inner item. */
    private int offset() {
        return 1 + headers.size();
    }

    /** True for the refresh, header and load-more rows. */
    public boolean isSpecialRow(int position) {
        return position < offset() || position >= offset() + inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return offset() + inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH;
        } else if (position < offset()) {
            return TYPE_HEADER - position;
        } else if (position >= offset() + inner.getItemCount()) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position - offset());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_REFRESH) {
            view = refreshView = rowText(parent);
        } else if (viewType == TYPE_FOOTER) {
            view = footerView = rowText(parent);
        } else if (viewType <= TYPE_HEADER) {
            view = headers.get(TYPE_HEADER - viewType - 1);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            return inner.onCreateViewHolder(parent, viewType);
        }
        if (parent instanceof LRecyclerView) {
            ((LRecyclerView) parent).showState();
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    private static TextView rowText(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setTextColor(0xFF999999);
        text.setVisibility(View.GONE);
        return text;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (isSpecialRow(position)) {
            return;
        }
        inner.onBindViewHolder(holder, position - offset());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int innerPosition = holder.getAdapterPosition() - offset();
                    if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
                        onItemClickListener.onItemClick(v, innerPosition);
                    }
                }
            });
        }
    }

    /** Header and load-more rows take the whole width of a grid. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecialRow(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
