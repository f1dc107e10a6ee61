/*
 * Connects MyCollectionFragment's fields to views in its layout and sends taps on the edit,
 * search, delete and select-all views to its onClick. Each required view is looked up by id and
 * type-checked, so a missing view or a wrong type fails at bind time. The search, delete and
 * select-all views are not stored on the fragment; they are kept here only so unbind can detach
 * their listeners. unbind sets the fragment fields and listeners to null and clears target, so a
 * second call throws IllegalStateException.
 */
package com.garsadex.pom.module.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind uses it to tell whether it has already run.
	 */
	public MyCollectionFragment target;

	public View viewTvEdit;

	public View viewImgSearch;

	public View viewTvDelete;

	public View viewTvSelectAll;

	public MyCollectionFragment_ViewBinding(final MyCollectionFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
		target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
		viewTvEdit = view;
		// A debouncing listener filters out rapid repeat taps, so a quick double tap reaches
		// onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
		// The cast only checks the view's type, and its result is discarded.
		Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
		viewImgSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
		Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		viewTvDelete = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
		Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
		viewTvSelectAll = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		MyCollectionFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only the fields assigned in the constructor are set to null.
		target.tvEdit = null;
		target.toolbar = null;
		target.rvCollection = null;
		target.llEdit = null;
		target.tvTitle = null;
		target.smartRefreshLayout = null;

		// Detaching the listeners stops these views from holding a reference to the fragment after
		// unbind.
		viewTvEdit.setOnClickListener(null);
		viewTvEdit = null;
		viewImgSearch.setOnClickListener(null);
		viewImgSearch = null;
		viewTvDelete.setOnClickListener(null);
		viewTvDelete = null;
		viewTvSelectAll.setOnClickListener(null);
		viewTvSelectAll = null;
	}
}
