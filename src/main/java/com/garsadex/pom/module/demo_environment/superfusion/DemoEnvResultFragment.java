/*
 * Shows the address, user name, password and contact of an approved demo environment. onCreate
 * copies the arguments Bundle into the String fields, and initData writes four of them into the
 * bound TextViews. imgUrl is kept for the full-screen preview that the view-binding class builds.
 * That binding class stores its popup in popupWindow, which back press, dismissPopup and onDestroy
 * close.
 */
package com.garsadex.pom.module.demo_environment.superfusion;

import android.app.Activity;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.garsadex.pom.R;

import app.presenter.BasePresenter;
import app.presenter.Presenter;
import app.ui.base.BaseToolbarFragment;

/**
 * 申请结果
 */
public class DemoEnvResultFragment extends BaseToolbarFragment {
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvUsername)
    public TextView tvUsername;
    @BindView(R.id.tvPassword)
    public TextView tvPassword;
    @BindView(R.id.tvContacts)
    public TextView tvContacts;
    public PopupWindow popupWindow;
    public String address ,username,password,contact,imgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo_env_result;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back press first closes a showing preview popup and reports the press as consumed; only
        // otherwise does it go to the default handling and return false.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        super.onBackPressedSupport();
        return false;
    }

    @Override
    public void initView() {
        setTitle(R.string.formResult);
        setCloseVisible(false);
        helpButton.setOnClickListener(view -> {
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        });
    }

    @Override
    public void initData() {
        tvAddress.setText(address);
        tvUsername.setText(username);
        tvPassword.setText(password);
        tvContacts.setText(contact);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments all five fields stay null, and initData passes null to the TextViews.
        if (bundle!=null){
            address = bundle.getString("address");
            username = bundle.getString("name");
            password = bundle.getString("password");
            contact = bundle.getString("contact");
            imgUrl = bundle.getString("imgUrl");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the popup and drops its reference so the destroyed fragment no longer holds it.
        if (popupWindow!=null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void dismissPopup(boolean dismiss) {
        // The flag is not used; popupWindow must already exist, which holds when this is reached
        // from the preview's single-tap listener.
        popupWindow.dismiss();
    }

    @Override
    public Presenter getPresenter() {
        // An anonymous BasePresenter with no overrides, since this screen only displays its
        // arguments.
        return new BasePresenter() {
        };
    }
}
