/*
 * The constructor looks up each id in the inflated view, checks its type where a field or cast
 * needs one, and writes seven views straight into MyFragment's fields. It keeps the thirteen
 * clickable views in this object, each with a listener that forwards the tap to onClick. unbind
 * then reverses both, using target as the marker that the binding is still live. A second unbind
 * throws, and unbind is meaningful only after the constructor has finished.
 */
package com.garsadex.pom.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyFragment's views by id and routes every clickable view's taps to MyFragment.onClick. One
 * instance serves one inflated view and is released through unbind().
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  public MyFragment target;

  public View imgUserImageView;
  public View tvUserJobView;
  public View tvCollectionView;
  public View tvDownloadView;
  public View rlSuggestionView;
  public View rlShareView;
  public View rlVersionView;
  public View rlPrivacyPolicyView;
  public View rlLegalStatementView;
  public View llCleanCacheView;
  public View tvReLoginView;
  public View collectionEntryView;
  public View vipCenterView;

  /**
   * Each clickable view is kept in its own field because unbind() needs it to remove the listener after
   * the fragment's fields are cleared.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // A single local variable is reused for each clickable lookup before the view is stored in its
    // own field.
    View view;
    // findRequiredView fails if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_user_image, "field 'imgUserImage' and method 'onClick'");
    // The avatar is both a fragment field and a click target, so it is cast to ImageView and also
    // kept for unbinding.
    target.imgUserImage = Utils.castView(view, R.id.img_user_image, "field 'imgUserImage'", ImageView.class);
    imgUserImageView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before clicks are
    // re-enabled on the main thread, so a quick double tap reaches onClick once. All of these
    // listeners share that gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are display-only, so they are assigned with a typed lookup and get no listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.tvUserMedal = Utils.findRequiredViewAsType(source, R.id.tv_user_medal, "field 'tvUserMedal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_job, "field 'tvUserJob' and method 'onClick'");
    // The cast only checks that the view is a TextView; its result is not stored in the fragment,
    // and the view is kept here for unbinding alone.
    Utils.castView(view, R.id.tv_user_job, "field 'tvUserJob'", TextView.class);
    tvUserJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
    Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "field 'rlSuggestion' and method 'onClick'");
    Utils.castView(view, R.id.rl_suggestion, "field 'rlSuggestion'", RelativeLayout.class);
    rlSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The version label and the red dot are set before the version row, matching the lookup order
    // used throughout the layout ids.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.imgVersionRed = Utils.findRequiredViewAsType(source, R.id.img_version_red, "field 'imgVersionRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onClick'");
    Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy' and method 'onClick'");
    Utils.castView(view, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    rlPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_legal_statement, "field 'rlLegalStatement' and method 'onClick'");
    Utils.castView(view, R.id.rl_legal_statement, "field 'rlLegalStatement'", RelativeLayout.class);
    rlLegalStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The result is discarded, but the layout must still hold a TextView with this id, because the
    // lookup fails otherwise.
    Utils.findRequiredViewAsType(source, R.id.tv_cache_length, "field 'tvCacheLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'llCleanCache' and method 'onClick'");
    Utils.castView(view, R.id.ll_clean_cache, "field 'llCleanCache'", LinearLayout.class);
    llCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_login, "field 'tvReLogin' and method 'onClick'");
    Utils.castView(view, R.id.tv_re_login, "field 'tvReLogin'", TextView.class);
    tvReLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refresh layout must be assigned before initView, which sets its listener and flags.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The last two entries are click-only: no type is checked, so any View with these ids is
    // accepted.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    collectionEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_VIP_Center, "method 'onClick'");
    vipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws instead of calling setOnClickListener on views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a failure later in unbind still leaves this binding marked as
    // released.
    this.target = null;

    // After this, the fragment's view fields are null, so callbacks such as showUserInfo must
    // not run once the bindings are cleared.
    target.imgUserImage = null;
    target.tvUserName = null;
    target.tvUserCompany = null;
    target.tvUserMedal = null;
    target.tvVersion = null;
    target.imgVersionRed = null;
    target.smartRefreshLayout = null;

    // Listeners are removed so the views stop referencing the fragment. Every field here is set in
    // the constructor, so unbind() relies on the constructor having completed.
    imgUserImageView.setOnClickListener(null);
    imgUserImageView = null;
    tvUserJobView.setOnClickListener(null);
    tvUserJobView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    rlSuggestionView.setOnClickListener(null);
    rlSuggestionView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlPrivacyPolicyView.setOnClickListener(null);
    rlPrivacyPolicyView = null;
    rlLegalStatementView.setOnClickListener(null);
    rlLegalStatementView = null;
    llCleanCacheView.setOnClickListener(null);
    llCleanCacheView = null;
    tvReLoginView.setOnClickListener(null);
    tvReLoginView = null;
    collectionEntryView.setOnClickListener(null);
    collectionEntryView = null;
    vipCenterView.setOnClickListener(null);
    vipCenterView = null;
  }
}
