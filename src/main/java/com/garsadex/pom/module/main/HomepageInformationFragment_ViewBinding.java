package com.garsadex.pom.module.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.web.AgentWebFragment_ViewBinding;

import app.homepage.CancelCollectObserver;
import app.homepage.CollectObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

/**
 * Extends the web fragment's binding with the collection icon. It binds imgCollection, and a click
 * flips the icon's selected state. A now-selected icon sends a collect request for the item; an
 * unselected one sends a cancel-collect request. unbind clears the icon and its listener, then
 * hands over to the parent binding.
 */
public class HomepageInformationFragment_ViewBinding extends AgentWebFragment_ViewBinding {
  public HomepageInformationFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  public View collectionView;

  public HomepageInformationFragment_ViewBinding(final HomepageInformationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'imgCollection' and method 'onCollectionClick'");
    target.imgCollection = Utils.castView(view, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    collectionView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which limits
    // duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The icon flips before any request, so it shows the new state at once, and the new state
        // decides which request is sent.
        target.imgCollection.setSelected(!target.imgCollection.isSelected());
        if (target.imgCollection.isSelected()) {
          // Collect
          if (target.collectRequest != null && !target.collectRequest.isDisposed()) {
            // An earlier collect request that is still running is disposed before a new one
            // starts.
            target.collectRequest.dispose();
          }
          App.instance.manager.repository.fetchInformationStar(target.informationId)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new CollectObserver(target, target));
        } else {
          // Cancel the collection
          if (target.cancelCollectRequest != null && !target.cancelCollectRequest.isDisposed()) {
            target.cancelCollectRequest.dispose();
          }
          // The single id is put into a set and joined with commas, so id 42 is sent as "42".
          HashSet<Long> ids = new HashSet<>();
          ids.add(Long.valueOf(target.informationId));
          App.instance.manager.repository.cancelUserStars(android.text.TextUtils.join(",", ids))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new CancelCollectObserver(target, target));
        }
      }
    });
  }

  @Override
  public void unbind() {
    HomepageInformationFragment target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCollection = null;

    // The listener holds target, so removing it stops the view from reaching the fragment after
    // unbind.
    collectionView.setOnClickListener(null);
    collectionView = null;

    // The parent binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
