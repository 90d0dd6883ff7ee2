// Replacement for LRecyclerView's OnNetWorkErrorListener (the retry-after-error callback; library not served for androidx).
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
