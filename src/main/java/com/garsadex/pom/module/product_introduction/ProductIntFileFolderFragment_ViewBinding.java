/*
 * Looks up eight views in the layout of ProductIntFileFolderFragment by resource id and stores
 * each in the matching field of that fragment, then sets them all back to null on unbind. The
 * constructor does every lookup at once from the given root view. unbind may run only once per
 * binding: the first call sets target to null, so a second call throws IllegalStateException.
 */
package com.garsadex.pom.module.product_introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductIntFileFolderFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
     */
    public ProductIntFileFolderFragment target;

    public ProductIntFileFolderFragment_ViewBinding(ProductIntFileFolderFragment fragment, View source) {
        this.target = fragment;
        // Each lookup throws when the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error message.
        fragment.rvFileFolder = Utils.findRequiredViewAsType(source, R.id.rv_file_folder, "field 'rvFileFolder'", RecyclerView.class);
        fragment.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_file_folder_title, "field 'tvTitle'", TextView.class);
        fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_file_folder, "field 'toolbar'", Toolbar.class);
        fragment.srlFileFolder = Utils.findRequiredViewAsType(source, R.id.srl_file_folder, "field 'srlFileFolder'", SmartRefreshLayout.class);
        fragment.splCategory = Utils.findRequiredViewAsType(source, R.id.spl_category, "field 'splCategory'", SlidingPaneLayout.class);
        fragment.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        fragment.imgDownloadCenter = Utils.findRequiredViewAsType(source, R.id.img_download_center, "field 'imgDownloadCenter'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProductIntFileFolderFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding stops holding the fragment even though the
        // fragment itself still needs its fields nulled below.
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
