/*
 * Binds the result fragment's four TextViews and turns the preview view into a button that opens a
 * full-screen image popup. The popup stacks a zoomable image and a centred loading indicator in a
 * FrameLayout. It starts a Glide download of the fragment's imgUrl as a File and hands the result
 * to DemoFileDownloadCallback together with the fragment and both views. The popup is stored on
 * the fragment, which closes it on back press, single tap and destroy; unbind only detaches the
 * views and the preview listener.
 */
package com.garsadex.pom.module.demo_environment.superfusion;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.garsadex.pom.R;
import com.garsadex.pom.widgets.indicator.MyBallClipRotateIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import com.bumptech.glide.RequestBuilder;

import app.ui.envlist.DemoFileDownloadCallback;
import d.h.b.d.d.a.CommonUtils;

import g.a.a.a.ZoomScaleType;
import g.a.a.a.ZoomImageView;

import java.io.File;

public class DemoEnvResultFragment_ViewBinding implements Unbinder {
  public DemoEnvResultFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  public View previewView;

  public DemoEnvResultFragment_ViewBinding(final DemoEnvResultFragment target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", TextView.class);
    previewView = Utils.findRequiredView(source, R.id.preview, "method 'onViewClicked'");
    previewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shows the usage image full screen in a popup, with a loading indicator until it is downloaded
        DemoEnvResultFragment fragment = target;
        Context context = fragment.getContext();
        // A detached fragment has no context, so the tap then does nothing.
        if (context != null) {
          ZoomImageView photoView = new ZoomImageView(context);
          photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          photoView.setScaleType(ZoomScaleType.FIT_AUTO);
          FrameLayout layout = new FrameLayout(context);
          layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          AVLoadingIndicatorView avi = new AVLoadingIndicatorView(context);
          MyBallClipRotateIndicator myBallClipRotateIndicator = new MyBallClipRotateIndicator();
          avi.setIndicator(myBallClipRotateIndicator);
          // The indicator is a square 50 dp wide, converted to pixels for this screen, and sits
          // centred over the image.
          int indicatorSize = CommonUtils.dp2px(context, 50.0F);
          FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(indicatorSize, indicatorSize);
          indicatorParams.gravity = Gravity.CENTER;
          avi.setLayoutParams(indicatorParams);
          avi.setIndicatorColor(0xff1e93ef);
          layout.addView(photoView);
          layout.addView(avi);
          // The request is started before the popup is created; the callback gets the fragment,
          // the image view and the indicator.
          RequestBuilder<File> requestBuilder = Glide.with(photoView).asFile();
          requestBuilder.load(fragment.imgUrl);
          requestBuilder.into(new DemoFileDownloadCallback(fragment, photoView, avi));
          // Each tap builds a new popup and overwrites the fragment's reference, which
          // onBackPressedSupport and dismissPopup use.
          fragment.popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getScreenHeight(context));
          // A single tap on the image closes the popup through the fragment's dismissPopup.
          photoView.setOnSingleTapListener(dismiss -> fragment.dismissPopup(dismiss));
          // The height comes from CommonUtils.getScreenHeight rather than MATCH_PARENT, and the
          // black background drawable is also what lets outside touches dismiss the window.
          fragment.popupWindow.setBackgroundDrawable(new ColorDrawable(0xff000000));
          fragment.popupWindow.setOutsideTouchable(true);
          // With clipping off the window may extend beyond the screen area instead of being pushed
          // inside it.
          fragment.popupWindow.setClippingEnabled(false);
          fragment.popupWindow.setAnimationStyle(R.style.PopupWindowAnimSlide);
          // Anchored to the fragment's root view with no gravity at offset 0,0, so the window's
          // top-left corner is the screen's.
          fragment.popupWindow.showAtLocation(fragment.rootView, Gravity.NO_GRAVITY, 0, 0);
        }
      }
    });
  }

  @Override
  public void unbind() {
    DemoEnvResultFragment target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvUsername = null;
    target.tvPassword = null;
    target.tvContacts = null;

    // Removing the listener drops the view's reference to the anonymous listener that holds the
    // fragment.
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
