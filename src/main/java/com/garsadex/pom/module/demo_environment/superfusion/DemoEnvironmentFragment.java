/*
 * Collects a demo-environment application: environment, demo class, start date and number of days
 * come from pickers, while customer name and telephone or e-mail are typed. Each pick goes through
 * a select method or the date listener, which writes the chosen label into its field and stores
 * the index or date in the presenter. The presenter therefore holds the form state, and
 * submitApplication only needs the two typed values. The presenter answers with showSubmitError or
 * onSubmitSucceeded, and both hide the loading dialog that submit opened; success, like the close
 * button, opens DemoEnvListFragment.
 */
package com.garsadex.pom.module.demo_environment.superfusion;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsadex.pom.R;
import com.garsadex.pom.module.demo_environment.view.EditInputView;
import com.garsadex.pom.module.demo_environment.view.SelectInputView;

import app.presenter.Presenter;
import app.ui.base.BaseToolbarFragment;
import app.ui.envlist.DemoFormPresenter;
import app.ui.envlist.DemoFormPresenterImpl;
import app.ui.envlist.DemoFormView;
import d.h.b.d.d.a.CommonUtils;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Demo环境申请表单提交
 */
public class DemoEnvironmentFragment extends BaseToolbarFragment<DemoFormPresenter> implements DemoFormView {
    @BindView(R.id.sivDemoEnvironment)
    public SelectInputView sivDemoEnvironment;
    @BindView(R.id.sivDemoClass)
    public SelectInputView sivDemoClass;
    @BindView(R.id.eivCustomName)
    public EditInputView eivCustomName;
    @BindView(R.id.sivApplicationTime)
    public SelectInputView sivApplicationTime;
    @BindView(R.id.sivApplicationDays)
    public SelectInputView sivApplicationDays;
    @BindView(R.id.eivTelephone)
    public EditInputView eivTelephone;
    @BindView(R.id.tvSubmitApplication)
    public TextView tvSubmitApplication;

    /**
     * Each picker is built on its first tap and then reused for every later tap.
     */
    public OptionsPickerView<String> demoClassPicker;
    public OptionsPickerView<String> demoEnvPicker;
    public OptionsPickerView<String> environmentPicker;
    public TimePickerView datePicker;
    /**
     * The pattern writes year, month and day with Chinese unit characters.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);

    public DemoEnvironmentFragment() {
        // The zone is fixed to GMT+8, so a date shows that zone's calendar day: an instant just
        // after midnight there shows that day even on a device where it is still the day before.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demo_environment;
    }

    @Override
    public void initView() {
        setHelpVisible(false);
        setTitle(R.string.demoEnvironmentApplication);
        // The close button opens the application list instead of closing the form.
        closeButton.setOnClickListener(view -> startFragment(new DemoEnvListFragment()));
    }

    @Override
    public void initData() {
    }

    @Override
    public DemoFormPresenter getPresenter() {
        return new DemoFormPresenterImpl();
    }

    @Override
    public void showSubmitError(String msg) {
        hideLoadingDialog();
        showToast(msg);
    }

    @Override
    public void onSubmitSucceeded() {
        hideLoadingDialog();
        showToast("申请成功");
        startFragment(new DemoEnvListFragment());
    }

    @Override
    public void showStartDate(Date date) {
        // Same steps as the date picker's listener, so a date passed in here and one picked by
        // hand leave the field and the presenter in the same state.
        sivApplicationTime.setText(dateFormat.format(date));
        presenter.setStartDate(date);
    }

    @Override
    public void selectType(int index) {
        // The index must be in range of getTypeNames; the label and the presenter's index are
        // updated together.
        sivDemoClass.setText(presenter.getTypeNames().get(index));
        presenter.setTypeIndex(index);
    }

    @Override
    public void selectDays(int index) {
        sivApplicationDays.setText(presenter.getDurationOptions().get(index));
        // setDays receives the option's index, not a count of days.
        presenter.setDays(index);
    }

    @Override
    public void selectEnvironment(int index) {
        sivDemoEnvironment.setText(presenter.getEnvironmentNames().get(index));
        presenter.setEnvironmentIndex(index);
    }

    @OnClick({R.id.tvSubmitApplication, R.id.sivDemoEnvironment, R.id.sivDemoClass, R.id.sivApplicationTime, R.id.sivApplicationDays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in order: empty name, empty contact, then contact format; the first
            // failure shows its toast and nothing is sent.
            case R.id.tvSubmitApplication:
                String customName = eivCustomName.getText().toString();
                String contact = eivTelephone.getText().toString();
                if (TextUtils.isEmpty(customName)) {
                    showToast(R.string.pleaseInputCustomName);
                    return;
                }
                if (TextUtils.isEmpty(contact)) {
                    showToast(R.string.pleaseInputTelephoneOrEmail);
                    return;
                }
                if (!CommonUtils.isPhoneOrEmail(contact)) {
                    showToast(R.string.telephoneEmailFormatWrong);
                    return;
                }
                // The dialog is opened before submitting and closed by whichever result callback
                // the presenter calls.
                showLoadingDialog((CharSequence) null);
                presenter.submitApplication(customName, contact);
                break;
            case R.id.sivDemoClass:
                // Each picker branch first closes the soft keyboard the text inputs may have
                // opened.
                hideSoftInput();
                if (null == demoClassPicker) {
                    Context context = getContext();
                    OnOptionsSelectListener onOptionsSelectListener = (options1, option2, options3, v) -> selectType(options1);
                    PickerOptions pickerBuilder = new PickerOptions(1);
                    pickerBuilder.context = (context);
                    pickerBuilder.optionsSelectListener = (onOptionsSelectListener);
                    pickerBuilder.textContentTitle = (getString(R.string.chooseDemoClass));
                    demoClassPicker = new OptionsPickerView<>(pickerBuilder);
                    // Class names are loaded only when the picker is built, so later changes to
                    // getTypeNames do not reach it.
                    demoClassPicker.setPicker(presenter.getTypeNames());
                }
                demoClassPicker.show();
                break;
            case R.id.sivApplicationTime:
                hideSoftInput();
                if (null == datePicker) {
                    Context context = getContext();
                    OnTimeSelectListener onTimeSelectListener = (date, view1) -> {
                        sivApplicationTime.setText(dateFormat.format(date));
                        presenter.setStartDate(date);
                    };
                    PickerOptions pickerBuilder = new PickerOptions(2);
                    pickerBuilder.context = (context);
                    pickerBuilder.timeSelectListener = (onTimeSelectListener);
                    pickerBuilder.textContentTitle = (getString(R.string.chooseApplicationTime));
                    pickerBuilder.m0 = 3;
                    datePicker = new TimePickerView(pickerBuilder);
                }
                datePicker.show();
                break;
            case R.id.sivApplicationDays:
                hideSoftInput();
                if (null == demoEnvPicker) {
                    Context context = getContext();
                    OnOptionsSelectListener onOptionsSelectListener = (options1, option2, options3, v) -> selectDays(options1);
                    PickerOptions pickerBuilder = new PickerOptions(1);
                    pickerBuilder.context = (context);
                    pickerBuilder.optionsSelectListener = (onOptionsSelectListener);
                    pickerBuilder.textContentTitle = (getString(R.string.chooseApplicationDays));
                    demoEnvPicker = new OptionsPickerView<>(pickerBuilder);
                }
                // Unlike the other pickers, the duration options are reloaded on every tap, so the
                // picker follows the presenter's current list.
                demoEnvPicker.setPicker(presenter.getDurationOptions());
                demoEnvPicker.show();
                break;
            case R.id.sivDemoEnvironment:
                hideSoftInput();
                if (null == environmentPicker) {
                    PickerOptions pickerBuilder = new PickerOptions(1);
                    pickerBuilder.context = getContext();
                    pickerBuilder.optionsSelectListener = (options1, option2, options3, v) -> selectEnvironment(options1);
                    pickerBuilder.textContentTitle = getString(R.string.demoEnvironment);
                    environmentPicker = new OptionsPickerView<>(pickerBuilder);
                    // Like the class picker, the environment names are loaded once, at creation.
                    environmentPicker.setPicker(presenter.getEnvironmentNames());
                }
                environmentPicker.show();
                break;
            default:
                break;
        }
    }
}
