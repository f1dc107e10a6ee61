/*
 * Shows a web page in an AgentWeb view under a title bar with optional share and close buttons,
 * and turns web downloads into queued file downloads. onCreate copies the arguments into the page
 * fields, and initView builds the request headers and loads url. The fragment's pause, resume and
 * destroy are forwarded to the web view. A download from the listener goes to startDownload, which
 * either downloads at once or stores a callback in WebStoragePermissions.callback and requests
 * storage permission with code 0. onRequestPermissionsResult then runs or drops that callback.
 */
package com.garsadex.pom.module.web;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.download.DownloadManager;
import app.view.BaseFragment;
import app.config.AppPaths;
import app.academy.UserInfoManager;
import app.web.agentweb.FragmentChromeClient;
import app.web.agentweb.FragmentWebSettings;
import app.web.agentweb.FragmentWebViewClient;
import app.web.agentweb.WebStoragePermissions;
import app.analytics.FileTypeUtil;
import app.share.wechat.ShareParams;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import okhttp3.HttpUrl;
import permissions.dispatcher.PermissionUtils;

public class AgentWebFragment extends BaseFragment {

    @BindView(R.id.tv_web_title)
    public TextView tvWebTitle;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    /**
     * Null until initView builds it, so the lifecycle and back handlers check for null first.
     */
    public AgentWeb agentWeb;
    @BindView(R.id.toolbar_agent_web)
    public Toolbar toolbar;

    // 标题
    public String title;
    // 页面URL
    public String url;
    // 分享
    public boolean enableShare;
    // 完成
    public boolean enableFinish;
    // 描述
    public String description;
    // 图片URL
    public String imageUrl;
    // titleChange
    public boolean titleChange;

    @BindView(R.id.img_finish)
    public ImageView imgFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key falls back to the field's current value, so a missing key leaves null or false.
        Bundle data = getArguments();
        if (data != null) {
            title = data.getString("title", title);
            url = data.getString("url", url);
            enableShare = data.getBoolean("enable_share", enableShare);
            description = data.getString("description", description);
            imageUrl = data.getString("image_url", imageUrl);
            titleChange = data.getBoolean("title_change", titleChange);
            enableFinish = data.getBoolean("enable_finish", enableFinish);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // Keeps the web view's lifecycle in step with the fragment.
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches the request made in startDownload.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // Runs the pending callback that startDownload stored with the url and file name.
                if (WebStoragePermissions.callback != null) {
                    WebStoragePermissions.callback.grant();
                }
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, WebStoragePermissions.STORAGE_PERMISSIONS)) {
                    // 用户永久拒绝该权限
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);
                    builder.setMessage(R.string.permission_storage);
                    builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.cancel();
                    });
                    builder.create().show();
                } else {
                    // 普通拒绝
                    showToast(R.string.permission_storage_rational);
                }
            }
            // The stored callback is cleared on every result, so a later grant cannot replay an
            // old download.
            WebStoragePermissions.callback = null;
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.right_in_fast_1, R.anim.right_out_fast_1);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first walks the web page history. Only when agentWeb cannot go back does the
        // fragment's own back run, returning false.
        if (agentWeb != null && agentWeb.back()) {
            return true;
        }
        super.onBackPressedSupport();
        return false;
    }


    /**
     * 拦截下载事件
     */
    public DownloadListener createDownloadListener() {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    goBack();
                }
                d.h.b.d.d.a.CommonUtils.log("url: " + url + "\nuserAgent: " + userAgent + "\ncontentDisposition: " + contentDisposition + "\nmimetype: " + mimetype + "\ncntentLength: " + contentLength, new Object[0]);
                // Example: "a/b/report.pdf?v=2" splits to "report.pdf?v=2", and the query is cut
                // to give "report.pdf". A url with no "/" keeps "unknown_filename".
                String[] segments = url.split("/");
                String filename = "unknown_filename";
                if (segments.length > 1) {
                    filename = segments[segments.length - 1].split("\\?")[0];
                }
                String extension = FileTypeUtil.getExtension(filename);
                extension = extension.toLowerCase();
                // An empty extension maps to the folder type. Otherwise the type comes from the
                // extension, and only the "video" main type stops the download.
                String mainType = TextUtils.isEmpty(extension) ? FileTypeUtil.FileType.FOLDER.mainType : FileTypeUtil.FileType.fromExtension(extension).mainType;
                if (mainType.equals("video")) {
                    // 视频目前不处理
                    return;
                }

                AgentWebFragment.this.startDownload(url, filename);
            }
        };
    }

    public void finishPage() {
        if (getActivity() != null) {
            getActivity().finishAfterTransition();
        }
    }

    /**
     * Static, so it is shared by all instances; each downloadFile takes the next value.
     */
    public static int downloadCount = 0;

    public void startDownload(String url, String name) {
        // Downloads at once when storage permission is held. Otherwise the request is parked until
        // the permission result arrives.
        if (PermissionUtils.hasSelfPermissions(requireActivity(), WebStoragePermissions.STORAGE_PERMISSIONS)) {
            downloadFile(url, name);
        } else {
            WebStoragePermissions.callback = new WebStoragePermissions.FragmentDownloadCallback(this, url, name);
            requestPermissions(WebStoragePermissions.STORAGE_PERMISSIONS, 0);
        }
    }

    public void downloadFile(String url, String name) {
        DownloadFileBean file = new DownloadFileBean();
        file.setRemotePath(url);
        // A null name falls back to "unknown_filename". The local path is the download directory
        // and the name joined directly.
        String fileName = name != null ? name : "unknown_filename";
        file.setFileName(fileName);
        file.setLocalPath(AppPaths.downloadDir + file.getFileName());
        // The download request carries the cookies the web view holds for this url, or an empty
        // Cookie header when there are none.
        String cookie = AgentWebConfig.getCookiesByUrl(url);
        if (cookie == null) cookie = "";
        Map<String, List<String>> headers = new HashMap<>();
        List<String> cookies = new LinkedList<>();
        cookies.add(cookie);
        headers.put("Cookie", cookies);

        final int index = AgentWebFragment.downloadCount++;
        // The task is only queued here; its callbacks do nothing, and the toast appears right
        // after queuing, not on completion.
        DownloadManager.getInstance().enqueueTask(file, new com.liulishuo.okdownload.core.listener.DownloadListener2() {
            public DecimalFormat sizeFormat = new DecimalFormat("已下载0.##MB");
            @Override public void taskStart(DownloadTask task) {}
            @Override public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {}
        }, headers);
        showToast(R.string.start_download_file);
    }

    /**
     * Opens another page of this fragment; data uses the same argument keys read in onCreate.
     */
    public void openInNewPage(Bundle data) {
        AgentWebFragment fragment = new AgentWebFragment();
        fragment.setArguments(data);
        startFragment(fragment);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_web;
    }

    @Override
    public void initData() {
    }

    @OnClick(
            {R.id.img_finish,
                    R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                this.finishPage();
                break;
            case R.id.img_share:
                // Sharing needs non-empty title, description and url. imageUrl may be null, and a
                // tap with any of the three missing does nothing.
                if (title != null && description != null && url != null && !title.isEmpty() && !description.isEmpty() && !url.isEmpty()) {
                    Context context = getContext();
                    ShareParams.Builder builder = ShareParams.builder(getActivity());
                    ShareParams shareParams = builder.params;
                    shareParams.title = this.title;
                    shareParams.description = this.description;
                    shareParams.thumbUrl = this.imageUrl;
                    shareParams.url = this.url;
                    d.h.b.d.d.a.CommonUtils.share(context, builder.build());
                }
                break;
        }
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // Header
        UserInfoManager userInfoManager = UserInfoManager.InstanceHolder.instance;
        // Headers from the "url_header" argument, a JSON object such as {"X-A":"1"}, are merged
        // first. The app id and Authorization put below replace any same-named keys.
        Map<String, String> requestHeaders = new HashMap<>();
        Bundle data = getArguments();
        if (data != null) {
            String headerJson = data.getString("url_header");
            if (headerJson != null) {
                 Map<String, String> headers = new Gson().fromJson(headerJson, new TypeToken<Map<String, String>>() {
                }.getType());
                if (headers != null) {
                    requestHeaders.putAll(headers);
                }
            }
        }
        // The app id and Authorization headers are added only when the url's scheme, host and port
        // are the portal's.
        HttpUrl page = HttpUrl.parse(url), portal = HttpUrl.get("http://portal.example:8086");
        // A url that HttpUrl cannot parse gives null and skips these headers. A url without an
        // explicit port gets its scheme's default port and so differs from the portal's port.
        if (page != null && page.scheme().equals(portal.scheme()) && page.host().equals(portal.host()) && page.port() == portal.port()) {
            requestHeaders.put("appid", "YOUR_APP_ID");
            // The value is the token type, a space and the access token, e.g. "Bearer abc".
            requestHeaders.put("Authorization", String.format("%s %s", userInfoManager.loginInfo.getToken_type(), userInfoManager.getAccessToken()));
        }

        tvWebTitle.setText(title);
        // Share and close buttons are removed from layout (GONE), not just hidden, unless their
        // flags are set.
        imgShare.setVisibility(enableShare ? View.VISIBLE : View.GONE);
        imgFinish.setVisibility(enableFinish ? View.VISIBLE : View.GONE);
        // The root view must be a LinearLayout for this cast. The headers are attached to this url
        // only, and go(url) starts the load.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent((LinearLayout) rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(ContextCompat.getColor(getContext(), R.color.primaryColor))// 使用默认进度条
                .setWebChromeClient(new FragmentChromeClient(this))
                .setAgentWebWebSettings(new FragmentWebSettings(this))
                .setWebViewClient(new FragmentWebViewClient(this))
                .additionalHttpHeader(url, requestHeaders)
                .createAgentWeb()
                .ready()
                .go(url);
        d.h.b.d.d.a.CommonUtils.log("AgentWebFragment " + url, new Object[0]);
    }

}
