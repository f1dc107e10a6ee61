/*
 * Shows the signed-in user's avatar, nickname, channel name and role label, read from
 * UserInfoManager, and turns taps on the menu rows into activity launches, toasts or presenter
 * calls. A pull-down gesture asks the presenter to refresh the user info. The result comes back
 * through the MyView callbacks, which end the refresh indicator and redraw the header. The share
 * and update-check rows open a LoadingDialog before calling the presenter, and the result
 * callbacks hide it. An update that lacks runtime permissions parks a task in AppUpdateHelper's
 * static permissionCallback, requests the permissions with code 5, and onRequestPermissionsResult
 * fires that task and then clears it.
 */
package com.garsadex.pom.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.PrmUserInfo;
import com.garsadex.pom.model.bean.UserInfo;
import com.garsadex.pom.module.login.LoginActivity;
import com.garsadex.pom.module.my.MyCollectionActivity;
import com.garsadex.pom.module.my.MyDownloadActivity;
import com.garsadex.pom.module.my.SuggestionActivity;
import com.garsadex.pom.module.web.AgentWebActivity;
import com.garsadex.pom.module.web.VipCenterActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import d.h.b.d.d.a.CommonUtils;
import app.config.AppPaths;
import app.presenter.Presenter;
import app.view.MvpSupportFragment;
import app.academy.UserInfoManager;
import app.homepage.AppUpdateHelper;
import app.homepage.MyPresenter;
import app.homepage.MyView;
import app.homepage.MyPresenterImpl;
import app.share.wechat.ShareParams;
import app.privacy.dialog.LoadingDialog;
import app.privacy.dialog.UpdateDialog;

import permissions.dispatcher.PermissionUtils;

/**
 * One object is both the presenter's MyView target and the pull-down listener, so gestures and
 * results both arrive here.
 */
public class MyFragment extends MvpSupportFragment implements MyView, OnRefreshListener {

    /**
     * MyFragment_ViewBinding fills these bound fields and sets them back to null in unbind, so
     * they are usable only while the view is bound.
     */
    @BindView(R.id.img_user_image)
    public ImageView imgUserImage;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_company)
    public TextView tvUserCompany;
    @BindView(R.id.tv_user_medal)
    public TextView tvUserMedal;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.img_version_red)
    public ImageView imgVersionRed;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public int clickCount=0;
    public long lastClickTime=0L;

    @Override
    public void initView() {
        // The version label is a fixed literal and is not read from the installed package.
        tvVersion.setText("3.4.1");
        smartRefreshLayout.setEnableLoadMore(false);//是否支持加载更多
        smartRefreshLayout.mEnableRefresh=true;//是否支持下拉刷新
        // Assigning the listener field directly is what routes a pull-down to onRefresh; without
        // it, pulling would never reach the presenter.
        smartRefreshLayout.mRefreshListener=this;
        tvUserMedal.setSelected(true);
    }

    @Override
    public void initData() {
        // The header is drawn at once from the cached login data, without waiting for a refresh.
        showUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_user;
    }

    @Override
    public Presenter getPresenter() {
        // The click handlers and the refresh callback cast presenter to MyPresenter, so the
        // returned object must implement it or those casts throw ClassCastException.
        return new MyPresenterImpl();
    }

    /**
     * Each id listed here also gets a listener in MyFragment_ViewBinding, which forwards the tap
     * here; dispatch is by view id.
     */
    @OnClick({R.id.img_user_image, R.id.tv_user_job, R.id.tv_collection, R.id.tv_download, R.id.rl_suggestion, R.id.rl_share, R
            .id.rl_version, R.id.rl_privacy_policy, R.id.rl_legal_statement, R.id.ll_clean_cache, R.id.tv_re_login,R.id.ll_collection,R.id.ll_VIP_Center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_user_image://点击头像不做处理
                break;
            // The login screen is launched before the presenter's logout runs.
            case R.id.tv_re_login://重新登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
                ((MyPresenter) presenter).logout();
                break;
            case R.id.tv_user_job://渠道销售
                showToast("渠道销售");
                break;
            case R.id.tv_collection://点击:跳转到收藏
                // Both collection entries open the same activity and differ only in the "data"
                // extra: 0 from tv_collection and 1 from ll_collection.
                Intent intentCollect=new Intent(getActivity(), MyCollectionActivity.class);
                intentCollect.putExtra("data",0);
                startActivity(intentCollect);
                break;
            case R.id.ll_collection://点击:跳转到收藏
                Intent intentCollection=new Intent(getActivity(), MyCollectionActivity.class);
                intentCollection.putExtra("data",1);
                startActivity(intentCollection);
                break;
            case R.id.ll_VIP_Center://会员中心
                Intent intent =new Intent(getActivity(), VipCenterActivity.class);
                intent.putExtra("url", AppPaths.vipCenterUrl);
                startActivity(intent);
                break;
            case R.id.tv_download://点击下载
                startActivity(new Intent(getActivity(), MyDownloadActivity.class));
                break;
            case R.id.rl_suggestion://点击意见反馈
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;
            case R.id.rl_share://点击分享
                String shareContent=getString(R.string.share_content);
                // The context check only guards the dialog. The presenter call below still runs
                // when no dialog was shown, and progressDialog is the inherited field that
                // hideLoadingDialog works on.
                if (getContext() != null) {
                    progressDialog = new LoadingDialog(getContext(), shareContent);
                    progressDialog.show();
                }
                ((MyPresenter) presenter).shareApp();
                break;
            case R.id.rl_version://点击版本更新
                String update=getString(R.string.app_update);
                if (getContext() != null) {
                    progressDialog = new LoadingDialog(getContext(), update);
                    progressDialog.show();
                }
                ((MyPresenter) presenter).checkUpdate();
                break;
            case R.id.rl_privacy_policy://点击隐私政策
                // The privacy policy opens in the in-app web activity with a fixed title and
                // address, and title_change is set to false.
                Intent privacyIntent=new Intent(getActivity(),AgentWebActivity.class);
                privacyIntent.putExtra("title",getString(R.string.privacy_policy));
                privacyIntent.putExtra("url","http://m.example/topic/ystk.html");
                privacyIntent.putExtra("title_change",false);
                startActivity(privacyIntent);
                break;
            case R.id.rl_legal_statement://点击法律声明
                // The legal statement and clear cache rows only show a toast and open nothing.
                showToast(getString(R.string.legal_statement));
                break;
            case R.id.ll_clean_cache://点击清理缓存
                showToast(getString(R.string.clip_cache));
                break;
        }
    }

    @Override
    public void showUpdateMark() {
        // Only the red dot changes here; any open loading dialog stays up.
        imgVersionRed.setVisibility(View.VISIBLE);
    }

    /**
     * showNoNewVersion keeps the red dot as it is, while showUpToDate below also hides it; both
     * show the same toast.
     */
    @Override
    public void showNoNewVersion() {
        hideLoadingDialog();
        showToast(R.string.update_check_none);
    }

    /**
     * The pull-down indicator is not finished here; only the two user-info callbacks call
     * finishRefresh.
     */
    @Override
    public void showError(String message) {
        showToast(message);
        hideLoadingDialog();
    }

    @Override
    public void showUpToDate() {
        showToast(R.string.update_check_none);
        imgVersionRed.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    @Override
    public void onUserInfoRefreshed() {
        // The indicator is closed as a success before the header is redrawn from the refreshed
        // manager data.
        smartRefreshLayout.finishRefresh(true);
        showUserInfo();
    }

    @Override
    public void showUserInfo() {
        // Every value comes from the UserInfoManager singleton. loginInfo and its user, PRM and
        // community objects must be non-null, or the getters below throw.
        UserInfoManager userInfoManager = UserInfoManager.InstanceHolder.instance;
        String company = userInfoManager.getChannelName();
        UserInfo userInfo = userInfoManager.loginInfo.getUser_info();
        PrmUserInfo prmUserInfo = userInfoManager.loginInfo.getPrmUserInfo();
        // The PRM role name is preferred, and the partner status detail is the fallback. For
        // example, an empty role name, as judged by CommonUtils.isEmpty, makes the label show the
        // partner status detail.
        String medal = CommonUtils.isEmpty(prmUserInfo.getPrmRoleName()) ? userInfo.getPartnerStatusDetail() : prmUserInfo
                .getPrmRoleName();
        String avatar = userInfoManager.loginInfo.getCommunityUserInfo().getAvatar();
        String nickName = userInfoManager.getNickName();

        RequestBuilder<Drawable> request = Glide.with(imgUserImage).asDrawable();
        // 直接设置请求的加载地址
        request = request.load(avatar == null ? "" : avatar);
        request.transform(new CircleCrop())
                .placeholder(R.drawable.icon_my_headimg)
                .into(imgUserImage);
        tvUserName.setText(nickName);
        tvUserCompany.setText(company);
        tvUserMedal.setText(medal);
    }

    @Override
    public void onUserInfoRefreshFailed(String message) {
        // A failed refresh only stops the indicator; the message is not shown.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showUpdateDialog(AppVersionInfo.NewVersionMsgBean newVersionMessage) {
        hideLoadingDialog();
        //true-有权限，开启下载
        //false--没权限，申请权限，权限同意后，继续下载
        if (!PermissionUtils.hasSelfPermissions(this.requireActivity(), AppUpdateHelper.PERMISSIONS)) {
            AppUpdateHelper.permissionCallback = new AppUpdateHelper.UpdateDialogTask(this, newVersionMessage);
            this.requestPermissions(AppUpdateHelper.PERMISSIONS, 5);//调用权限
        } else {
            if (getContext() != null) {
                UpdateDialog dialog = new UpdateDialog(getContext(), newVersionMessage);
                dialog.show();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All permissions granted runs the stored task. A denial where Android no longer offers a
        // rationale (the user chose not to be asked again) points to the settings message, and any
        // other denial shows the update permission message.
        if (requestCode == 5) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (AppUpdateHelper.permissionCallback != null) {
                    AppUpdateHelper.permissionCallback.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, AppUpdateHelper.PERMISSIONS)) {
                showToast(R.string.setting_permission_error);

            } else {
                showToast(R.string.update_permission_error);
            }
            // The task is cleared on every branch, so a later request cannot fire a stale update
            // dialog.
            AppUpdateHelper.permissionCallback = null;
        }
    }

    @Override
    public void shareDownloadLink(AppVersionInfo.NewVersionMsgBean newVersionMessage) {
        hideLoadingDialog();
        Context context = getContext();
        ShareParams.Builder builder = ShareParams.builder(getActivity());
        ShareParams params = builder.params;
        params.title = "示例助手";
        params.description = "点击下载示例助手";
        // The query parameter v carries the new version string from newVersionMessage.getVersion()
        // in place of %s.
        builder.params.url = String.format("https://download.example/apks/download.html?v=%s", newVersionMessage.getVersion());
        CommonUtils.share(context, builder.build());
    }

    /**
     * Called through the mRefreshListener set in initView. The indicator stays until
     * onUserInfoRefreshed or onUserInfoRefreshFailed calls finishRefresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MyPresenter) presenter).refreshUserInfo();
    }

}
