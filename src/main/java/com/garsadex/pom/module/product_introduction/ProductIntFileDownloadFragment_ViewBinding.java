/*
 * Binds the download page's views into the fragment's fields and sends clicks on the download
 * button and the cancel icon to onViewClicked, which tells them apart by view id. The views that
 * carry click listeners are also kept here so unbind can detach those listeners. Any required view
 * that is missing or of the wrong type makes binding throw.
 */
package com.garsadex.pom.module.product_introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class ProductIntFileDownloadFragment_ViewBinding implements Unbinder {

  public ProductIntFileDownloadFragment target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  public View tvDownloadView;
  public View imgDownloadCancelView;

  public ProductIntFileDownloadFragment_ViewBinding(final ProductIntFileDownloadFragment target,
      View source) {
    this.target = target;

    target.imgCancel = Utils
        .findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgType = Utils
        .findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // findRequiredView throws if the id is absent, and castView then checks the type before the
    // view is stored on the fragment.
    View view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils
        .castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    // A debouncing listener ignores a second tap that lands before the first click has been
    // handled, so one quick double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The title view is looked up and type-checked but not stored, so a layout without it still
    // fails to bind.
    Utils
        .findRequiredViewAsType(source, R.id.tv_file_download_title, "field 'tvFileDownloadTitle'", TextView.class);
    target.progressBar = Utils
        .findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils
        .findRequiredView(source, R.id.img_download_cancel, "field 'imgDownloadCancel' and method 'onViewClicked'");
    // The cancel icon is type-checked but not stored on the fragment; it is reached only through
    // its click listener.
    Utils
        .castView(view, R.id.img_download_cancel, "field 'imgDownloadCancel'", ImageView.class);
    imgDownloadCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProgress = Utils
        .findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.gpDownload = Utils
        .findRequiredViewAsType(source, R.id.gp_download, "field 'gpDownload'", Group.class);
  }

  @Override
  public void unbind() {
    ProductIntFileDownloadFragment target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.toolbar = null;
    target.imgType = null;
    target.tvName = null;
    target.tvSize = null;
    target.tvDownload = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.gpDownload = null;

    // Detaching the listeners stops these views from holding on to the fragment through the click
    // callbacks.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    imgDownloadCancelView.setOnClickListener(null);
    imgDownloadCancelView = null;
  }
}
