// Replacement for Banner 1.4's click listener (com.youth.banner 1.x is not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
