/*
 * Shows the EDR environment application form and routes its clicks. The binding class sends clicks
 * on the six select views and on the submit button to onViewClicked, which acts only on submit. On
 * submit it checks the mail field and, when the mail is valid, opens EDREnvSerialNumFragment with
 * a fixed serial number string in its arguments. The close button opens EDREnvListFragment, and
 * the help button is hidden.
 */
package com.garsadex.pom.module.demo_environment.edr;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsadex.pom.R;
import com.garsadex.pom.module.demo_environment.view.EditInputView;
import com.garsadex.pom.module.demo_environment.view.SelectInputView;

import app.presenter.Presenter;
import app.ui.base.BaseToolbarFragment;
import app.ui.serial.EDREnvironmentPresenter;
import app.ui.serial.EDREnvironmentView;

import d.h.b.d.d.a.CommonUtils;

/**
 * Description:  EDR环境申请
 */
public class EDREnvironmentFragment extends BaseToolbarFragment<EDREnvironmentPresenter> implements EDREnvironmentView {

    @BindView(R.id.eiv_edr_mail)
    public EditInputView eivEdrMail;
    @BindView(R.id.siv_edr_version)
    public SelectInputView sivEdrVersion;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edr_environment;
    }

    @Override
    public EDREnvironmentPresenter getPresenter() {
        return new EDREnvironmentPresenter();
    }

    @Override
    public void initView() {

        setHelpVisible(false);
        setTitle(R.string.view_demo_env_application);
        closeButton.setOnClickListener(clickListener);
    }

    /**
     * Built when the fragment is constructed, so it exists before initView attaches it to
     * closeButton.
     */
    private View.OnClickListener clickListener = v -> {
        startFragment(new EDREnvListFragment());
    };

    @Override
    public void initData() {

    }

    @OnClick({R.id.siv_edr_version, R.id.siv_edr_area, R.id.siv_edr_agency, R.id.siv_edr_device_id,
            R.id.siv_edr_limit, R.id.siv_edr_reason, R.id.tv_submit_application})
    public void onViewClicked(View view) {
        // Clicks on the six select views reach this method too but fall through without effect.
        if (view.getId() == R.id.tv_submit_application) {
            // If CommonUtils.isEmail rejects the mail text, a toast shows and no fragment opens.
            if (!CommonUtils.isEmail(eivEdrMail.getText().toString())){
                showToast(R.string.email_format_error);
                return;
            }
            EDREnvSerialNumFragment edrEnvSerialNumFragment = new EDREnvSerialNumFragment();
            Bundle bundle = new Bundle();
            // The key must match the one EDREnvSerialNumFragment.onCreate reads, or the new
            // fragment shows an empty number.
            bundle.putString("serial_number", "test serial number");
            edrEnvSerialNumFragment.setArguments(bundle);
            startFragment(edrEnvSerialNumFragment);
        }
    }
}
