package com.garsadex.pom.module.intelligent_robot;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;
import com.garsadex.pom.module.intelligent_robot.adapter.RobotListAdapter;

import app.view.BaseActivity;

/**
 * The robots of the intelligent customer service, one name a row. Nothing in the app supplies
 * robots, so the list starts and stays empty.
 */
public class IntelligentRobotActivity extends BaseActivity {

    public RobotListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_robot;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("智能客服");
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_robot_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's constructor is protected, so an anonymous subclass makes it here.
        recyclerView.setAdapter(adapter = new RobotListAdapter() {
        });
    }

    @Override
    public void initData() {
    }
}
