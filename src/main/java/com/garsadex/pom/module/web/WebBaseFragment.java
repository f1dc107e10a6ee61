/*
 * An abstract fragment base typed as a CordovaView.WebListener; it declares no members of its own.
 */
package com.garsadex.pom.module.web;

import com.garsadex.pom.cordova.view.CordovaView;

import app.view.BaseFragment;

public abstract class WebBaseFragment extends BaseFragment implements CordovaView.WebListener {
}
