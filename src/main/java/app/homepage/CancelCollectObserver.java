/*
 * Handles the reply to a request that removes an item from the user's collection. On success the
 * fragment's collection icon is unselected and the fragment is flagged through markStatChanged. On
 * failure the icon is selected again and a toast reports the failure.
 */
package app.homepage;

import androidx.lifecycle.LifecycleOwner;

import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.module.main.HomepageInformationFragment;

import io.reactivex.disposables.Disposable;

public class CancelCollectObserver extends HttpObserver {
    public final HomepageInformationFragment fragment;

    public CancelCollectObserver(HomepageInformationFragment fragment, LifecycleOwner provider) {
        super(provider);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        // The cast throws ClassCastException if the reply is any other type; the data is not read
        // after the cast.
        HomepageInformationSet.DeleteSuccessData data =
            (HomepageInformationSet.DeleteSuccessData) value;
        fragment.imgCollection.setSelected(false);
        HomepageInformationFragment.markStatChanged(fragment);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept in cancelCollectRequest, while CollectObserver uses collectRequest for its subscription.
        fragment.cancelCollectRequest = d;
    }

    @Override
    public void onFailure(Throwable e, String message) {
        e.printStackTrace();
        // Puts the icon back to selected, the state it shows while the item is still collected.
        fragment.imgCollection.setSelected(true);
        fragment.showToast("取消收藏失败");
    }
}
