/*
 * Shows a serial number passed in as the "serial_number" fragment argument, under a toolbar titled
 * view_serial_number. onCreate reads the argument before initView puts it into the TextView, so
 * setArguments must be called before the fragment starts. The close button opens
 * EDREnvListFragment.
 */
package com.garsadex.pom.module.demo_environment.edr;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garsadex.pom.R;

import app.presenter.Presenter;
import app.ui.base.BaseToolbarFragment;
import app.ui.serial.EnvSerialNumPresenter;

/**
 * Description:  EDR查看序列号界面
 */
public class EDREnvSerialNumFragment extends BaseToolbarFragment {

    @BindView(R.id.tv_edr_serial_number)
    public TextView tvEdrSerialNumber;
    /**
     * Also read by EDREnvSerialNumFragment_ViewBinding when the copy view is clicked.
     */
    public String serialNumber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edr_serial_number;
    }

    @Override
    public Presenter getPresenter() {
        return new EnvSerialNumPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments serialNumber stays null; with arguments that lack the key it
            // becomes the empty string.
            serialNumber = bundle.getString("serial_number","");
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.view_serial_number);

        closeButton.setOnClickListener(clickListener);
        setHelpVisible(false);

        tvEdrSerialNumber.setText(serialNumber);
    }

    private View.OnClickListener clickListener = v -> {
        startFragment(new EDREnvListFragment());
    };

}
