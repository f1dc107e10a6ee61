package app.presenter;

import app.event.RxBus;
import app.mobile.core.base.event.model.NightModeEvent;
import app.view.MvpView;

import e.a.r.c_2;

public abstract class BasePresenter<T extends MvpView> implements Presenter<T> {

    public T view;
    public e.a.r.b_2 disposables;

    public void addDisposable(c_2 disposable) {
        // Created on first use, so a presenter detached earlier can take subscriptions again after
        // the next attach.
        if (disposables == null) {
            disposables = new e.a.r.b_2();
        }
        disposables.c(disposable);
    }

    @Override
    public void detachView() {
        this.view = null;
        if (disposables != null) {
            disposables.a();
            // Nulled after the call so the next addDisposable starts with a new instance.
            disposables = null;
        }
    }

    @Override
    public void attachView(T mvpView) {
        this.view = mvpView;
        // Registered again on every attach and kept with the other subscriptions, so detachView
        // handles it together with them.
        addDisposable(RxBus.getInstance().ofType(NightModeEvent.class).a(new e.a.t.b_2<NightModeEvent>() {
            @Override
            public void a(NightModeEvent nightModeEvent) throws Exception {
                d.h.b.d.d.a.d_2.c("accept night mode event " + nightModeEvent, new Object[0]);
                mvpView.setNightMode(false);
            }
        }));
    }
}
