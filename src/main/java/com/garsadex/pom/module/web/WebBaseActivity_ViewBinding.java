/*
 * Wires WebBaseActivity's public view fields to views looked up by id in the source view, using
 * Butter Knife's Utils helpers. It also attaches a debounced click listener to the share icon that
 * shows a "share" toast. unbind reverses the binding: it nulls every field and detaches the
 * listener. It may run only once per binding.
 */
package com.garsadex.pom.module.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.garsadex.pom.cordova.view.CordovaView;
import com.wang.avi.AVLoadingIndicatorView;

public class WebBaseActivity_ViewBinding implements Unbinder {
    public WebBaseActivity target;

    public View shareView;

    public WebBaseActivity_ViewBinding(WebBaseActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.miniTitleTv, "field 'tvTitle'", TextView.class);
        // The share view is looked up as a plain View so the same reference can be cast into the
        // field and also kept in shareView for unbind.
        View view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
        shareView = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession,
        // so a double tap produces a single toast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Toast toast = Toast.makeText(target, null, Toast.LENGTH_SHORT);
                toast.setText("share");
                toast.show();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.miniNavTb, "field 'toolbar'", Toolbar.class);
        target.cordovaView = Utils.findRequiredViewAsType(source, R.id.cordovaView, "field 'cordovaView'", CordovaView.class);
        target.avlWeb = Utils.findRequiredViewAsType(source, R.id.avl_web, "field 'avlWeb'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        WebBaseActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgShare = null;
        target.toolbar = null;
        target.cordovaView = null;
        target.avlWeb = null;

        // Removing the listener drops the anonymous click handler, which holds a reference to the
        // activity.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
