/*
 * Binds MyDownloadSearchFragment's views, drives the search from a text watcher on the search box,
 * and makes the cancel view act as back. Non-empty text calls presenter.searchDownloads, and empty
 * text shows the stored history again. unbind removes the watcher and listener, clears every
 * field, and throws if run twice.
 */
package com.garsadex.pom.module.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.garsadex.pom.widgets.RightClickCleanEditText;

public class MyDownloadSearchFragment_ViewBinding implements Unbinder {
    public MyDownloadSearchFragment target;

    public View etSearchView;
    /**
     * Kept together with etSearchView so unbind removes exactly this watcher.
     */
    public TextWatcher etSearchViewTextWatcher;
    /**
     * The cancel view, tvSearchCancel, which has no field on the fragment and is bound only for
     * its click.
     */
    public View backView;

    public MyDownloadSearchFragment_ViewBinding(final MyDownloadSearchFragment fragment, View source) {
        this.target = fragment;

        View view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onTextChanged'");
        target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", RightClickCleanEditText.class);
        etSearchView = view;
        etSearchViewTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Runs on every edit: typing a searches for a, and deleting it again brings back
                // the history list.
                if (text != null && text.length() != 0) {
                    fragment.presenter.searchDownloads(text);
                } else {
                    // historyList is still null if history has not loaded yet.
                    fragment.showSearchHistory(fragment.historyList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(etSearchViewTextWatcher);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSearchCancel, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Skipped once the fragment is no longer attached to an activity.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void unbind() {
        MyDownloadSearchFragment target = this.target;
        // Guards against clearing the bindings a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvHistory = null;
        target.llHistory = null;
        target.tvResult = null;
        target.rvResult = null;
        target.llResult = null;

        ((TextView) etSearchView).removeTextChangedListener(etSearchViewTextWatcher);
        // Nulled only after the removal above, which needs this reference.
        etSearchViewTextWatcher = null;
        etSearchView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
