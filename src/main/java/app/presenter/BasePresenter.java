/*
 * Base presenter that holds the attached view and collects the RxJava subscriptions made while the
 * view is attached, disposing all of them on detach. attachView also subscribes to NightModeEvent
 * on RxBus, so every presenter reacts to that event until detachView runs.
 */
package app.presenter;

import app.event.RxBus;
import app.mobile.core.base.event.model.NightModeEvent;
import app.view.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BasePresenter<T extends MvpView> implements Presenter<T> {

    public T view;
    public CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        // Created lazily. Because detachView disposes the old container and nulls it, the next add
        // after a re-attach gets a new container.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void detachView() {
        this.view = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void attachView(T mvpView) {
        this.view = mvpView;
        addDisposable(RxBus.getInstance().ofType(NightModeEvent.class).subscribe(new Consumer<NightModeEvent>() {
            @Override
            public void accept(NightModeEvent nightModeEvent) throws Exception {
                d.h.b.d.d.a.CommonUtils.log("accept night mode event " + nightModeEvent, new Object[0]);
                // Passes false on every event, whatever the event contains, and uses the view
                // captured at attach time.
                mvpView.setNightMode(false);
            }
        }));
    }
}
