/*
 * Shows a three-column grid of district names and lets the user pick one. The label shows the
 * current location passed in through the "data" intent extra. initView builds the adapter with no
 * rows, and initData then fills it from DataManager.loadDistricts, so initData depends on the
 * adapter already existing. Tapping a cell posts that name as a TextEvent on the shared RxBus and
 * closes the screen.
 */
package com.garsadex.pom.module.main;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import app.academy.DataManager;

import app.event.RxBus;
import app.event.model.TextEvent;
import app.view.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomepageLocationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_location_label)
    public TextView tvLocationLabel;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public BaseQuickAdapter<String, BaseViewHolder> locationAdapter;

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The adapter starts with null data, so the grid stays empty until initData calls
        // setNewData.
        locationAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_location, null) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.name_tv, item);
            }
        };
        recyclerView.setAdapter(locationAdapter);

        locationAdapter.setOnItemClickListener(this);

        // If the "data" extra is absent, getStringExtra returns null and the string concatenation
        // shows the literal text "null" after the prefix.
        tvLocationLabel.setText(getString(R.string.now_location) + getIntent().getStringExtra("data"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }


    /**
     * Holds the district-loading subscription so that onDestroy can dispose of it.
     */
    public Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast is needed because the adapter parameter is a raw type; position indexes the
        // list most recently passed to setNewData.
        RxBus.getInstance().bus.onNext(new TextEvent((String) adapter.getData().get(position)));
        finish();
    }

    @Override
    public void initData() {
        // Without subscribeOn, loadDistricts runs synchronously on the calling thread. Errors are
        // only printed, which leaves the grid empty.
        disposable = Observable.create((ObservableOnSubscribe<List<String>>) DataManager::loadDistricts)
                .subscribe(districts -> locationAdapter.setNewData(districts),
                        Throwable::printStackTrace);
    }
}
