/*
 * Contract for the demo-environment application form: lists that fill its pickers, a setter for
 * each choice, and a submit call that sends the choices with the applicant's name and purpose.
 */
package app.ui.envlist;

import app.presenter.Presenter;

import java.util.Date;
import java.util.List;

public interface DemoFormPresenter extends Presenter<DemoFormView> {

    List<String> getEnvironmentNames();
    List<String> getTypeNames();
    List<String> getDurationOptions();

    void setEnvironmentIndex(int index);

    void setTypeIndex(int index);

    void setDays(int days);

    void setStartDate(Date date);

    void submitApplication(String applicant, String purpose);
}
