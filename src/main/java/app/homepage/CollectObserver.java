/*
 * Handles the reply to a request that adds an item to the user's collection. On success the
 * fragment's collection icon is selected and markStatChanged flags the fragment. On failure the
 * icon is unselected and a toast reports it.
 */
package app.homepage;

import androidx.lifecycle.LifecycleOwner;

import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.module.main.HomepageInformationFragment;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CollectObserver extends HttpObserver {
    public final HomepageInformationFragment fragment;

    public CollectObserver(HomepageInformationFragment fragment, LifecycleOwner provider) {
        super(provider);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        // The value must be a List or the cast throws; its elements are not read.
        List data = (List) value;
        fragment.imgCollection.setSelected(true);
        HomepageInformationFragment.markStatChanged(fragment);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept in collectRequest; CancelCollectObserver keeps its own subscription in
        // cancelCollectRequest.
        fragment.collectRequest = d;
    }

    @Override
    public void onFailure(Throwable e, String message) {
        e.printStackTrace();
        // Leaves the icon unselected, the state of an item that is not collected.
        fragment.imgCollection.setSelected(false);
        fragment.showToast("收藏失败");
    }
}
