// Replacement for Android-PickerView's custom-layout callback (com.bigkoo.pickerview is not served):
// called once with the inflated layout when the picker is built.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
