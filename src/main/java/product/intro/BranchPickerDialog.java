/*
 * Shows a dialog with the branches as a three-column grid. Tapping a cell closes the dialog and
 * hands the branch at that position to the registered BranchSelectListener. The constructor builds
 * the whole view: the title, a confirm button that only cancels, and the recycler with its
 * adapter. onCreate then sets the window width. onItemClick looks up the tapped item in the
 * branches field by adapter position, so that field must hold the same list, in the same order, as
 * the adapter shows.
 */
package product.intro;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.ProductIntroductionBranch;

import d.h.b.d.d.a.CommonUtils;

import java.util.List;

public class BranchPickerDialog extends Dialog
        implements BaseQuickAdapter.OnItemClickListener {

    public List<ProductIntroductionBranch> branches;

    public ChannelBaseQuickAdapter<ProductIntroductionBranch, BaseViewHolder> adapter;

    public BranchSelectListener listener;

    public boolean attachLayoutListener = false;
    public int spanCount;
    public int spacing;
    public String title;

    public BranchPickerDialog(Context context, String title) {
        super(context, R.style.dialog_app_transparentActivity);
        this.title = title;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_branch_picker, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        TextView titleView = view.findViewById(R.id.title);

        titleView.setText(this.title);
        // Confirm reports no selection. It only cancels the dialog.
        view.findViewById(R.id.confirm).setOnClickListener((v) ->
                this.cancel()
        );

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter is built with null data, so the grid starts empty until items are supplied.
        adapter = new BranchAdapter(this, R.layout.product_quick_adapter_branch, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.initEmptyView(getContext());
        adapter.hideLoading();

        setContentView(view);

        if (attachLayoutListener) {
            View parent = (View) view.getParent().getParent().getParent();
            parent.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, parent));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            // The width is the screen width less 18 dp converted to pixels. The null check covers
            // a dialog that has no window.
            attributes.width = CommonUtils.getScreenWidth(this.getContext()) - CommonUtils.dp2px(this.getContext(), 18.0F);
            this.getWindow().setAttributes(attributes);
        }

    }



    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View adapterView, int position) {
        // Without a listener, a tap does nothing and the dialog stays open.
        if (listener != null) {
            this.cancel();
            listener.onBranchSelected(branches.get(position));
        }
    }

    public interface BranchSelectListener {
        void onBranchSelected(ProductIntroductionBranch branch);
    }
}
