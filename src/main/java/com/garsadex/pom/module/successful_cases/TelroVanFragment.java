/*
 * Shows case sets as tabbed pages of a ViewPager and lets the user pick filters in a popup dialog.
 * The presenter answers through the view callbacks: loadCaseSets in initData leads to
 * showCaseSets, which swaps the pager adapter's data and resizes its per-page adapter list. Chosen
 * filter ids are kept in selectedFilterIds once the dialog is confirmed. They are then joined into
 * a comma string and sent with the current page index to updateFilter, both on confirm and on
 * every page change. Refresh and load-more results come back with the RefreshLayout that asked, so
 * its spinner can be ended and the last page marked.
 */
package com.garsadex.pom.module.successful_cases;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.presenter.Presenter;
import app.view.MvpFragment;
import app.success.cases.TelroVanPresenter;
import app.success.cases.TelroVanPresenterImpl;
import app.success.cases.TelroVanView;
import app.telrovan.adapter.TelroVanPagerAdapter;
import app.privacy.dialog.PopupListDialog;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.SuccessfulCaseFilter;
import com.garsadex.pom.model.bean.SuccessfulCaseFilterGroup;
import com.garsadex.pom.model.bean.SuccessfulCaseSet;
import com.garsadex.pom.module.successful_cases.adapter.TelroVanAdapter;
import com.garsadex.pom.module.successful_cases.adapter.TelroVanFilterAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own page-change listener and as the pager adapter's PageListener, so page switches
 * and page callbacks both reach this fragment.
 */
public class TelroVanFragment extends MvpFragment<TelroVanPresenter> implements
        TelroVanView,
        ViewPager.OnPageChangeListener,
        TelroVanPagerAdapter.PageListener {


    @BindView(R.id.toolbar_successful_cases)
    public Toolbar toolbar;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;

    /**
     * Holds the caseSets and caseAdapters lists that showCaseSets writes and showCaseError reads
     * by page index.
     */
    public TelroVanPagerAdapter pagerAdapter;

    /**
     * Null until a filter dialog is first confirmed. It then points at that dialog adapter's own
     * set object, not a copy.
     */
    public Set<Integer> selectedFilterIds;

    @Override
    public TelroVanPresenter getPresenter() {
        return new TelroVanPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_successful_cases;
    }

    @Override
    public void initData() {
        presenter.loadCaseSets();
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) getActivity().onBackPressed();
        });

        // Tabs are linked to the pager before its adapter is set; the tab layout follows the
        // adapter once it is attached.
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter = new TelroVanPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        pagerAdapter.pageListener = this;
    }

    /**
     * Every id gets a trailing comma: ids {3, 7} give "3,7," in the set's iteration order. A null
     * or empty set gives "".
     */
    public final String joinSelectedIds() {
        StringBuilder sb = new StringBuilder();

        if (selectedFilterIds != null) {
            for (Integer id : selectedFilterIds) {
                sb.append(id.intValue()).append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void showFilterGroups(List<SuccessfulCaseFilterGroup> groups) {
        // A detached fragment has no context, so the dialog is skipped.
        Context context = getContext();

        if (context == null) return;

        PopupListDialog dlg = new PopupListDialog(context);
        RecyclerView rv = dlg.recyclerView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        // A new adapter is built for every dialog. Its selection is seeded from the beans'
        // selected flags, not from selectedFilterIds.
        TelroVanFilterAdapter adapter = new TelroVanFilterAdapter(groups);
        rv.setAdapter(adapter);

        // Clears picks in this dialog only. selectedFilterIds and the beans keep their state until
        // confirm.
        dlg.titleView.setOnClickListener(v -> {
            adapter.selectedIds.clear();
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        });

        // On confirm, each filter's selected flag is set from the set. The next adapter built from
        // these same beans then starts with the same ids checked.
        dlg.messageView.setOnClickListener(v -> {
            selectedFilterIds = adapter.selectedIds;
            if (adapter.groups != null) {
                for (SuccessfulCaseFilterGroup group : adapter.groups) {
                    if (group.getChildren() != null) {
                        for (SuccessfulCaseFilter filter : group.getChildren()) {
                            filter.setSelected(adapter.selectedIds.contains(filter.getId()));
                        }
                    }
                }
            }
            // Only the visible page is filtered now; other pages pick up the filter in
            // onPageSelected.
            int position = viewPager.getCurrentItem();
            presenter.updateFilter(position, joinSelectedIds());
            dlg.cancel();
        });
        dlg.show();
    }

    @Override
    public void showCaseSets(List<SuccessfulCaseSet> caseSets) {
        pagerAdapter.caseSets = caseSets;

        List<TelroVanAdapter> caseAdapters = pagerAdapter.caseAdapters;
        // The adapter list is rebuilt as null slots when it is missing or its size differs, e.g. 2
        // adapters and 3 sets give [null, null, null]. With equal sizes the existing per-page
        // adapters are kept.
        if (caseAdapters == null || (caseSets != null && caseAdapters.size() != caseSets.size())) {
            pagerAdapter.caseAdapters = new LinkedList<>();
            for (int i = 0; i < caseSets.size(); ++i) {
                pagerAdapter.caseAdapters.add(null);
            }
        }

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Example: current_page 3 with last_page 3 ends the refresh and marks no more data.
     */
    @Override
    public void showCasesUpdated(RefreshLayout holder, List<SuccessfulCaseSet> caseSets, int position) {
        holder.finishRefresh();
        // The holder gets setNoMoreData(true) only when this set has reached or passed its last
        // page. A refresh with pages left leaves the holder as it was.
        if (caseSets.get(position).getCurrent_page() >= caseSets.get(position).getLast_page()) {
            holder.setNoMoreData(true);
        }
        showCaseSets(caseSets);
    }

    @Override
    public void showCasesAppended(RefreshLayout holder, List<SuccessfulCaseSet> caseSets, int position) {
        // With page 2 of 5, finishLoadMore lets more pages load. With page 5 of 5 the holder is
        // closed for further loading.
        int currentPage = caseSets.get(position).getCurrent_page();
        if (currentPage >= caseSets.get(position).getLast_page()) {
            holder.finishLoadMoreWithNoMoreData();
        } else {
            holder.finishLoadMore();
        }
        showCaseSets(caseSets);
    }

    /**
     * The holder may be null, and the error may come from either a refresh or a load-more, so both
     * are ended. A page whose adapter slot is still null gets only the toast.
     */
    @Override
    public void showCaseError(RefreshLayout holder, int position, String errorMessage) {
        if (holder != null) {
            holder.finishRefresh();
            holder.finishLoadMore();
        }
        if (pagerAdapter.caseAdapters.get(position) != null) {
            pagerAdapter.caseAdapters.get(position).showLoading();
        }
        showToast(errorMessage);
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each page switch resends the current filter string, or "" when none was chosen, for the
     * newly shown page.
     */
    @Override
    public void onPageSelected(int position) {
        presenter.updateFilter(position, joinSelectedIds());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
