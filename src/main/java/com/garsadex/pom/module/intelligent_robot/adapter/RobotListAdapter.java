/*
 * Backs a BaseQuickAdapter list of IntelligentRobotInfo items. convert writes each item's name
 * into the row's tv_robot_name view, and the constructor passes 0 as the row layout id.
 */
package com.garsadex.pom.module.intelligent_robot.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.IntelligentRobotInfo;

public class RobotListAdapter extends BaseQuickAdapter<IntelligentRobotInfo, BaseViewHolder> {


    protected RobotListAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder holder, IntelligentRobotInfo item) {
        holder.setText(R.id.tv_robot_name,item.getName());
    }
}
