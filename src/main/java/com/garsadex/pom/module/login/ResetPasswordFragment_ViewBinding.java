package com.garsadex.pom.module.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

/**
 * Butter Knife binder for ResetPasswordFragment that only checks that the layout contains a
 * toolbar view, throwing when it is missing. The fragment gets no field assigned, and a second
 * unbind throws.
 */
public class ResetPasswordFragment_ViewBinding implements Unbinder {
    public ResetPasswordFragment target;

    public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
        this.target = target;

        Toolbar toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
