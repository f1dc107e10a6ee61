/*
 * Binds the picked image files for SuggestionActivity, shown as at most three cells. A null entry
 * draws an add-image slot, and each cell's delete button removes its entry and asks the activity
 * to update its label.
 */
package app.home.content;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.module.my.SuggestionActivity;

import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.List;

public class ImagePreviewAdapter extends BaseQuickAdapter {
	/**
	 * 图片列表所在的activity
	 */
	public final SuggestionActivity activity;

	public ImagePreviewAdapter(SuggestionActivity activity, int layoutResId, List data) {
		super(layoutResId, data);
		this.activity = activity;
	}

	@Override
	public int getItemCount() {
		// Extra entries stay in the data but are not bound: with five entries only the first three
		// appear.
		int count = super.getItemCount();
		// 最多显示3项
		return count > 3 ? 3 : count;
	}

	@Override
	public void convert(BaseViewHolder holder, Object item) {
		File imageFile = (File) item;
		ImageView iv_image = holder.getView(R.id.iv_image);
		ImageView deleteImage = holder.getView(R.id.delete_image);
		if (imageFile ==  null) {
			deleteImage.setVisibility(View.GONE);
			// 空位显示添加图片按钮
			iv_image.setBackgroundResource(R.drawable.ic_image_add);
			iv_image.setImageDrawable(null);
		} else {
			deleteImage.setVisibility(View.VISIBLE);
			// 设置要加载的图片文件并显示
			RequestBuilder requestBuilder = Glide.with(iv_image).asDrawable();
			requestBuilder.load(imageFile).into(iv_image);
			iv_image.setBackgroundColor(0);
		}

		deleteImage.setOnClickListener(v -> {
			// The position is read at click time, not at bind time, so it stays right after
			// earlier deletions shift the cells.
			int pos = holder.getAdapterPosition();
			getData().remove(pos);
			activity.updateImageLabel();
			notifyDataSetChanged();
		});
	}
}
