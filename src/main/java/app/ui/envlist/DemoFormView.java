/*
 * Screen side of the demo form: it shows the start date, moves each picker to a given position,
 * and reports submit success or an error message.
 */
package app.ui.envlist;

import app.view.MvpView;

import java.util.Date;

public interface DemoFormView extends MvpView<DemoFormPresenter> {
    void showStartDate(Date startDate);

    void selectEnvironment(int index);

    void selectType(int index);

    void onSubmitSucceeded();

    void showSubmitError(String msg);

    void selectDays(int index);
}
