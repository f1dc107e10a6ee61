/*
 * A web page fragment for one product-introduction item that times how long the page stays on
 * screen. newInstance packs the branch name, URL, content id, title and flags into the arguments,
 * and onCreate reads them back. onResume starts timing under a label built from the branch name,
 * and onPause reports that time together with the content name. Finishing the page returns to
 * ProductIntroductionFragment.
 */
package product.intro;

import android.os.Bundle;

import com.garsadex.pom.module.product_introduction.ProductIntroductionFragment;
import com.garsadex.pom.module.web.AgentWebFragment;

import app.analytics.EventTracker;

public class ProductIntroWebFragment
        extends AgentWebFragment {

    public String contentName;
    public String branchName;
    public Integer contentId;

    @Override
    public void finishPage() {
        popTo(ProductIntroductionFragment.class, false);
    }

    public static ProductIntroWebFragment newInstance(String branchName,
                                                      String url,
                                                      int contentId,
                                                      String title,
                                                      boolean enableFinish) {
        Bundle bundle = new Bundle();
        // The branch name is stored under "title". No "branch_name" key is written, so onCreate
        // takes branchName from its fallback, the title field.
        bundle.putString("title", branchName);
        bundle.putString("url", url);
        bundle.putInt("id", contentId);
        bundle.putString("content_name", title);
        bundle.putBoolean("enable_finish", enableFinish);
        bundle.putBoolean("title_change", false);

        ProductIntroWebFragment fragment = new ProductIntroWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ------ 生命周期 ------

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentId = getArguments() != null ? getArguments().getInt("id") : 0;
        this.contentName = getArguments().getString("content_name");
        this.branchName = getArguments().getString("branch_name", this.title);
    }

    @Override
    public void onResume() {
        super.onResume();
        getContext();
        // Both timing calls build the same label from branchName and pass the same contentId.
        EventTracker.startContentTiming("产品信息-" + this.branchName, this.contentId);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.trackContentTime(this.getContext(), "产品信息-" + this.branchName, this.contentId, this.contentName);
    }
}
