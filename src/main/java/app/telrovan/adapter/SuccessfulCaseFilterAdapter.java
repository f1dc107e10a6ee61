/*
 * Binds each filter item's name to a text view and registers that view for child clicks. The view
 * is marked selected when the owning TelroVanFilterAdapter's selectedIds contains the item id.
 */
package app.telrovan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.SuccessfulCaseFilter;
import com.garsadex.pom.module.successful_cases.adapter.TelroVanFilterAdapter;

import java.util.List;

public class SuccessfulCaseFilterAdapter extends BaseQuickAdapter<SuccessfulCaseFilter, BaseViewHolder> {
    public final TelroVanFilterAdapter parent;

    public SuccessfulCaseFilterAdapter(TelroVanFilterAdapter parent, int layoutResId, List data) {
        super(layoutResId, data);
        this.parent = parent;
    }

    @Override
    public void convert(BaseViewHolder helper, SuccessfulCaseFilter item) {
        helper.setText(R.id.item_successful_cases_filter_adapter_tv, item.getName())
                .addOnClickListener(R.id.item_successful_cases_filter_adapter_tv);
        // Selection is read from the parent at bind time. A change to selectedIds shows only after
        // the item is rebound.
        helper.getView(R.id.item_successful_cases_filter_adapter_tv).setSelected(parent.selectedIds.contains(item.getId()));
    }
}
