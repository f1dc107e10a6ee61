/*
 * Web page for one information item, with a collection toggle and download handling added.
 * onCreate reports three VIP task completions, reads the item id and fetches whether the item is
 * collected, which sets the toggle's selected state. The toggle's click handler in the view
 * binding starts collect or cancel-collect requests, and checks collectRequest and
 * cancelCollectRequest first. onDestroy disposes all three requests. A download started from the
 * page is turned into a DownloadFileBean and opened in ProductIntFileDownloadFragment. A link can
 * open in another instance of this fragment.
 */
package com.garsadex.pom.module.main;

import android.os.Build;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.widget.ImageView;

import butterknife.BindView;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.module.product_introduction.ProductIntFileDownloadFragment;
import com.garsadex.pom.module.web.AgentWebFragment;

import d.h.b.d.d.a.CommonUtils;

import app.analytics.VipTaskRequests;
import app.presenter.BasePresenter;
import app.config.AppPaths;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.internal.ResultRecord;

import java.io.File;
import java.net.URLDecoder;

public class HomepageInformationFragment extends AgentWebFragment {

    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int informationId = 0;

    public Disposable collectRequest;

    public Disposable cancelCollectRequest;

    public Disposable statusRequest;

    @BindView(R.id.img_collection)
    public ImageView imgCollection;

    /**
     * Uses the same keys as the extras HomepageInformationActivity reads, with id stored as an
     * int.
     */
    public static HomepageInformationFragment newInstance(
            String title, String url, boolean shareEnabled,
            String description, String imageUrl, boolean titleChange,
            int informationId) {
        HomepageInformationFragment fragment = new HomepageInformationFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("id", informationId);
        args.putBoolean("title_change", titleChange);
        args.putString("url", url);
        args.putBoolean("enable_share", shareEnabled);
        args.putString("description", description);
        args.putString("image_url", imageUrl);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Opens the download page for files linked from the information page.
     */
    @Override
    public DownloadListener createDownloadListener() {
        return (url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                goBack();
            }

            String msg = "url: " + url + "\n" +
                    "userAgent: " + userAgent + "\n" +
                    "contentDisposition: " + contentDisposition + "\n" +
                    "mimetype: " + mimetype + "\n" +
                    "cntentLength: " + contentLength;
            CommonUtils.log(msg, new Object[0]);

            // The file name comes from the download URL's file_name query parameter. A missing or
            // empty value falls back to a fixed name.
            String filename = CommonUtils.parseQuery(url).params.get("file_name");
            if (filename == null || filename.isEmpty()) {
                filename = "unknown_filename";
            }
            // After decoding, only the last path segment is kept. For example,
            // "..%2F..%2Fdata%2Fa.pdf" decodes to "../../data/a.pdf" and becomes "a.pdf".
            filename = new File(URLDecoder.decode(filename)).getName();
            // Decoding can still leave nothing usable. For example, "%2F" decodes to "/", whose
            // name is empty, so the fixed name is used again.
            if (filename.isEmpty() || ".".equals(filename) || "..".equals(filename)) {
                filename = "unknown_filename";
            }
            DownloadFileBean requestBean = new DownloadFileBean();
            requestBean.setRemotePath(url);
            requestBean.setFileName(filename);
            // The local path is downloadDir joined directly to the cleaned file name.
            requestBean.setLocalPath(AppPaths.downloadDir + requestBean.getFileName());

            ProductIntFileDownloadFragment downloadFragment = ProductIntFileDownloadFragment.newInstance(
                    requestBean, false,
                    false, "\u8d44\u8baf");
            startFragment(downloadFragment);
        };
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void openInNewPage(Bundle params) {
        // The new page takes the given bundle unchanged as its arguments.
        HomepageInformationFragment fragment = new HomepageInformationFragment();
        fragment.setArguments(params);
        startFragment(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These reports are sent each time onCreate runs for this fragment.
        VipTaskRequests.finishNewTask(2, "\u9605\u8bfb\u8d44\u8baf\u6210\u529f", "\u9605\u8bfb\u8d44\u8baf\u5931\u8d25");
        VipTaskRequests.finishEveryTask(9, "\u89c2\u770b\u6700\u65b0\u8d44\u8baf\u6210\u529f", "\u89c2\u770b\u6700\u65b0\u8d44\u8baf\u5931\u8d25");
        VipTaskRequests.finishSignAchievement(13, 1, "\u9605\u8bfb\u8d44\u8baf\u6210\u529f", "\u9605\u8bfb\u8d44\u8baf\u5931\u8d25");

        if (getArguments() != null) {
            // getInt returns 0 if the bundle has no "id".
            informationId = getArguments().getInt("id");
        }
        // Replaces whatever title the parent set up with the main_homepage string.
        title = getString(R.string.main_homepage);

        // Load whether this information is already collected
        App.instance.manager.repository.fetchInformationStarStatus(informationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<HomepageInformation.StarStatus>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the observer's own bookkeeping: it stores the disposable and
                        // registers it with callback when one is set.
                        disposable = d;
                        BasePresenter presenter = callback;
                        if (presenter != null) {
                            presenter.addDisposable(d);
                        }
                        // Stored so that onDestroy can reach this request along with the collect
                        // and cancel-collect requests.
                        HomepageInformationFragment.this.statusRequest = d;
                    }

                    @Override
                    public void onSuccess(HomepageInformation.StarStatus status) {
                        // The response can arrive after the view binding's unbind has nulled
                        // imgCollection, so the icon is updated only while it is bound.
                        if (imgCollection != null) {
                            imgCollection.setSelected(status.isStar());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // On failure the toggle keeps its current state.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each request is disposed only if it was started and has not already ended.
        if (statusRequest != null && !statusRequest.isDisposed()) {
            statusRequest.dispose();
        }
        if (collectRequest != null && !collectRequest.isDisposed()) {
            collectRequest.dispose();
        }
        if (cancelCollectRequest != null && !cancelCollectRequest.isDisposed()) {
            cancelCollectRequest.dispose();
        }
    }

    /**
     * Stores a result telling the caller that the collection state changed.
     *
     * @param fragment the information page whose result is set
     */
    public static void markStatChanged(HomepageInformationFragment fragment) {

        // The result code is 0 and the bundle carries stat_change set to true.
        Bundle data = new Bundle();
        data.putBoolean("stat_change", true);

        Bundle args = fragment.mDelegate.mFragment.getArguments();
        // If there is no result record in the arguments, nothing is written and the caller gets no
        // result.
        if (args != null && args.containsKey("fragment_arg_result_record")) {
            ResultRecord record = args.getParcelable("fragment_arg_result_record");
            if (record != null) {
                record.resultCode = 0;
                record.resultBundle = data;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_information;
    }
}
