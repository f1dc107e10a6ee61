/*
 * Wires the three tiles of DemoEnvironmentActivity to its onViewClicked handler and stores
 * llSuperfusion in the activity's field. Each clicked view is kept in a field of its own so unbind
 * can remove its listener later. unbind also drops the target and llSuperfusion, and may run only
 * once.
 */
package com.garsadex.pom.module.demo_environment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class DemoEnvironmentActivity_ViewBinding implements Unbinder {
    public DemoEnvironmentActivity target;

    public View superfusionView;

    public View edrView;

    public View wordView;

    public DemoEnvironmentActivity_ViewBinding(DemoEnvironmentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_superfusion, "field 'llSuperfusion' and method 'onViewClicked'");
        target.llSuperfusion = Utils.castView(view, R.id.ll_superfusion, "field 'llSuperfusion'", ConstraintLayout.class);
        superfusionView = view;
        // A debouncing listener ignores quick repeat taps, so a double tap does not start the
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edr, "field 'llEdr' and method 'onViewClicked'");
        // The cast result is dropped because the activity has no field for this view; the call
        // still checks that it is a ConstraintLayout.
        Utils.castView(view, R.id.ll_edr, "field 'llEdr'", ConstraintLayout.class);
        edrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is used only for its click, so it is neither cast nor stored in the activity.
        view = Utils.findRequiredView(source, R.id.imgWord, "method 'onViewClicked'");
        wordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DemoEnvironmentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llSuperfusion = null;

        // Removing the listeners stops the views from calling into the released activity.
        superfusionView.setOnClickListener(null);
        superfusionView = null;
        edrView.setOnClickListener(null);
        edrView = null;
        wordView.setOnClickListener(null);
        wordView = null;
    }
}
