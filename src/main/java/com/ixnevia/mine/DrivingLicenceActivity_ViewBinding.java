/*
 * Connects DrivingLicenceActivity's seven view fields to views looked up by id, and clears them
 * again through ButterKnife's Unbinder contract.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class DrivingLicenceActivity_ViewBinding implements Unbinder {
    private DrivingLicenceActivity target;

    public DrivingLicenceActivity_ViewBinding(DrivingLicenceActivity target) {
        // Searches the whole window through its decor view when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public DrivingLicenceActivity_ViewBinding(DrivingLicenceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
        target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
        target.mDrvingCardFront = Utils.findRequiredViewAsType(source, R.id.iv_drving_card_front, "field 'mDrvingCardFront'", ImageView.class);
        target.mDrvingCardBack = Utils.findRequiredViewAsType(source, R.id.iv_drving_card_back, "field 'mDrvingCardBack'", ImageView.class);
        target.mDrvingUserName = Utils.findRequiredViewAsType(source, R.id.et_drving_user_name, "field 'mDrvingUserName'", EditText.class);
        target.mUserDrvingId = Utils.findRequiredViewAsType(source, R.id.et_user_drving_id, "field 'mUserDrvingId'", EditText.class);
        target.mSubmitDrving = Utils.findRequiredViewAsType(source, R.id.tv_submit_user_drving, "field 'mSubmitDrving'", TextView.class);
    }

    @Override
    public void unbind() {
        DrivingLicenceActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.mAppReturn = null;
        target.mAppTitle = null;
        target.mDrvingCardFront = null;
        target.mDrvingCardBack = null;
        target.mDrvingUserName = null;
        target.mUserDrvingId = null;
        target.mSubmitDrving = null;
    }
}
