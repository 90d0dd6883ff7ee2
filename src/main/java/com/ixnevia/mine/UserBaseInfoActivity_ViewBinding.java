/*
 * Binds the six TextViews of UserBaseInfoActivity from a root view and nulls them again on unbind.
 * The single-argument constructor uses the window decor view as the root. No click listeners are
 * attached, which is why the activity finds its back button itself.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
    private UserBaseInfoActivity target;

    public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the view id is absent or the view is of another
        // type.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhone'", TextView.class);
        target.mUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mUserSex'", TextView.class);
        target.mUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mUserBirthday'", TextView.class);
        target.mUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mUserAge'", TextView.class);
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        UserBaseInfoActivity target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserName = null;
        target.mUserPhone = null;
        target.mUserSex = null;
        target.mUserBirthday = null;
        target.mUserAge = null;
        target.tvAppTitle = null;
    }
}
