package app.industry;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import java.util.List;

public class IndustrySceneListPresenterImpl extends BasePresenter<IndustrySceneListView> implements IndustrySceneListPresenter{

    @Override
    public void loadIndustryScenes(){
        // Each call sends a new request; nothing is cached, so every reply goes straight to the
        // view.
        App.instance.dataManager.apiService.getIndustrySceneTypes()
                .b(e.a.w.a_2.c).a(e.a.q.a.a_2.a())
                .a(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // The reply is passed on unchecked as a raw list.
                        List aList = (List) result;
                        view.showIndustryScenes(aList);
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        e.printStackTrace();
                        view.showError(error);
                    }
                });
    }

}
