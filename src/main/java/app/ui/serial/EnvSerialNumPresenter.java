/*
 * A presenter with no behaviour of its own; its constructor takes a fragment and does not keep it.
 */
package app.ui.serial;

import com.garsadex.pom.module.demo_environment.edr.EDREnvSerialNumFragment;

import app.presenter.BasePresenter;

public class EnvSerialNumPresenter extends BasePresenter {

    public EnvSerialNumPresenter(EDREnvSerialNumFragment edrEnvSerialNumFragment) {
    }
}
