// Replacement for LRecyclerView's SpacesItemDecoration (library not served for androidx): even
// gaps between the items of a grid (topSpacing above the first row), painted in the given colour;
// the rows an LRecyclerViewAdapter adds get none.
package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing, topSpacing, spanCount;
    private final Paint paint = new Paint();

    private SpacesItemDecoration(int spacing, int topSpacing, int spanCount, int color) {
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.spanCount = spanCount;
        paint.setColor(color);
    }

    public static SpacesItemDecoration newInstance(int spacing, int topSpacing, int spanCount, int color) {
        return new SpacesItemDecoration(spacing, topSpacing, spanCount, color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int first = 0;
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            if (position == RecyclerView.NO_POSITION || wrapper.isSpecialRow(position)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            while (wrapper.isSpecialRow(first)) {
                first++;
            }
        }
        int index = position - first;
        int column = index % spanCount;
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.top = index < spanCount ? topSpacing : 0;
        outRect.bottom = spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.drawRect(0, 0, parent.getWidth(), parent.getHeight(), paint);
    }
}
