// Replacement for Android-PickerView's time-select callback (com.bigkoo.pickerview is not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
