package com.garsadex.pom.module.product_introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds this fragment's eight view fields from the source view and clears them again. Each
 * instance serves exactly one bind and one unbind.
 */
public class ProductIntFileFolderFragment_ViewBinding implements Unbinder {
    public ProductIntFileFolderFragment target;

    public ProductIntFileFolderFragment_ViewBinding(ProductIntFileFolderFragment fragment, View source) {
        this.target = fragment;
        fragment.rvFileFolder = Utils.findRequiredViewAsType(source, 2131296663, "field 'rvFileFolder'", RecyclerView.class);
        fragment.imgCancel = Utils.findRequiredViewAsType(source, 2131296509, "field 'imgCancel'", ImageView.class);
        fragment.tvTitle = Utils.findRequiredViewAsType(source, 2131297176, "field 'tvTitle'", TextView.class);
        fragment.toolbar = Utils.findRequiredViewAsType(source, 2131297103, "field 'toolbar'", Toolbar.class);
        fragment.srlFileFolder = Utils.findRequiredViewAsType(source, 2131297059, "field 'srlFileFolder'", SmartRefreshLayout.class);
        fragment.splCategory = Utils.findRequiredViewAsType(source, 2131297045, "field 'splCategory'", SlidingPaneLayout.class);
        fragment.rvCategory = Utils.findRequiredViewAsType(source, 2131296658, "field 'rvCategory'", RecyclerView.class);
        fragment.imgDownloadCenter = Utils.findRequiredViewAsType(source, 2131296508, "field 'imgDownloadCenter'", ImageView.class);
    }

    /**
     * Valid once per binding. A second call finds target null and throws rather than nulling the
     * fields again.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        ProductIntFileFolderFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a repeated unbind hits the check above and this
        // binder stops holding the fragment.
        this.target = null;
        fragment.rvFileFolder = null;
        fragment.imgCancel = null;
        fragment.tvTitle = null;
        fragment.toolbar = null;
        fragment.srlFileFolder = null;
        fragment.splCategory = null;
        fragment.rvCategory = null;
        fragment.imgDownloadCenter = null;
    }
}
