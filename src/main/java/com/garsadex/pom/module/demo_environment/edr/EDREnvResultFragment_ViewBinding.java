package com.garsadex.pom.module.demo_environment.edr;

import android.view.View;

import b.c.c_2;

import butterknife.Unbinder;

import com.garsadex.pom.R;
import com.garsadex.pom.module.demo_environment.view.EditInputView;

/**
 * View binding for EDREnvResultFragment. It looks up the serial number input by
 * R.id.eiv_edr_serial_number.
 */
public class EDREnvResultFragment_ViewBinding implements Unbinder {
  public EDREnvResultFragment target;

  public EDREnvResultFragment_ViewBinding(EDREnvResultFragment target, View source) {
    this.target = target;

    EditInputView eivEdrSerialNumber = c_2.b(source, R.id.eiv_edr_serial_number, "field 'eivEdrSerialNumber'", EditInputView.class);
    // The fragment declares no field for this view.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
