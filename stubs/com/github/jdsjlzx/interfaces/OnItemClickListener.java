// Replacement for LRecyclerView's OnItemClickListener (library not served for androidx). The
// position indexes the wrapped adapter's items, header rows not counted.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
