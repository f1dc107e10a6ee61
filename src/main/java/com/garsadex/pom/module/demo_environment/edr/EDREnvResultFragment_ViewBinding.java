/*
 * Binding class for EDREnvResultFragment, keeping the fragment it was built for in target.
 */
package com.garsadex.pom.module.demo_environment.edr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.garsadex.pom.module.demo_environment.view.EditInputView;

public class EDREnvResultFragment_ViewBinding implements Unbinder {
  public EDREnvResultFragment target;

  public EDREnvResultFragment_ViewBinding(EDREnvResultFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no eiv_edr_serial_number view or that view
    // is not an EditInputView.
    EditInputView eivEdrSerialNumber = Utils.findRequiredViewAsType(source, R.id.eiv_edr_serial_number, "field 'eivEdrSerialNumber'", EditInputView.class);
    // The fragment declares no field for this view.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
