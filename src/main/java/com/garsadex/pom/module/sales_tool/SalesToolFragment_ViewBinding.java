/*
 * Binds SalesToolFragment's two view fields: the constructor looks each up in source by id and
 * assigns it, failing if a view is missing or of the wrong type, and unbind clears both fields.
 */
package com.garsadex.pom.module.sales_tool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesToolFragment_ViewBinding implements Unbinder {
    public SalesToolFragment target;

    public SalesToolFragment_ViewBinding(SalesToolFragment target, View source) {
        this.target = target;

        target.rvSalesTool = Utils.findRequiredViewAsType(source, R.id.rv_sales_tool, "field 'rvSalesTool'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SalesToolFragment target = this.target;
        // unbind works once; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so a repeat call fails at the check above.
        this.target = null;

        target.rvSalesTool = null;
        target.smartRefreshLayout = null;
    }
}
