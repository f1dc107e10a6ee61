/*
 * Binds a list of homepage items to two row layouts, an article row with text and an optional
 * rounded thumbnail and a video row with a player, and adds a multi-select edit mode on top.
 * selectedStates holds one flag per data item at the same index. The constructor and setNewData
 * rebuild it as all false, so its size matches the data. Every row tap goes through the one
 * dispatcher installed in the constructor: outside edit mode it forwards the tap to the listener
 * stored by setOnItemClickListener, and in edit mode it toggles that row's flag. setEditMode only
 * changes state, so callers must notify the adapter to redraw the rows.
 */
package com.garsadex.pom.module.main.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.base.adapter.ChannelMultiItemQuickAdapter;
import com.garsadex.pom.model.bean.HomepageInformation;
import app.homepage.widget.HomepageImageTarget;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.LinkedList;
import java.util.List;

public class HomepageInformationAdapter extends ChannelMultiItemQuickAdapter<HomepageInformation, BaseViewHolder> {

	/**
	 * Shared Glide transform: center crop, then corners rounded with a 20 px radius, applied to
	 * every article thumbnail.
	 */
	public MultiTransformation<Bitmap> transformation;

	/**
	 * Selection flag per row, indexed like the data list; the collection fragment reads it for
	 * delete and writes it for select-all.
	 */
	public List<Boolean> selectedStates;
	/**
	 * While true, rows show their selection controls and taps toggle selection instead of reaching
	 * the outer listener.
	 */
	public boolean editMode;

	public HomepageInformationAdapter(List<HomepageInformation> data) {
		super(data);
		addItemType(HomepageInformation.TYPE_ARTICLE, R.layout.item_rv_textonly);
		addItemType(HomepageInformation.TYPE_VIDEO, R.layout.item_rv_vidio);

		transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20));
		selectedStates = new LinkedList<>();
		// A null list gives an empty flag list, so the flags still match the base adapter's empty
		// data.
		int size = data == null ? 0 : data.size();
		for (int i = 0; i < size; i++) {
			selectedStates.add(false);
		}
		// Installed through super because the override below only stores the listener; this
		// dispatcher is the one the base adapter actually calls.
		super.setOnItemClickListener((adapter, view, position) -> {
			if (onItemClickListener != null && !editMode)
				onItemClickListener.onItemClick(adapter, view, position);
			if (editMode) {
				boolean selected = !selectedStates.get(position);
				selectedStates.set(position, selected);
				// Updates the icon in place rather than rebinding the row; convert reads the same
				// flag on the next bind, so both stay consistent.
				View selectIcon = getViewByPosition(position, R.id.img_select);
				selectIcon.setSelected(selected);
			}
		});
	}

	@Override
	public void convert(BaseViewHolder helper, HomepageInformation item) {
		// The title, and the description for articles, enter the selected state for browsed or
		// forbidden items, letting the layout style them differently.
		View textTitle = helper.getView(R.id.text_title);
		textTitle.setSelected(item.isBrowsed() || item.isForbidden());

		ImageView imgSelect = helper.getView(R.id.img_select);
		imgSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
		helper.getView(R.id.icon_delete).setVisibility(editMode ? View.VISIBLE : View.GONE);
		helper.getView(R.id.img_select_text).setVisibility(editMode ? View.VISIBLE : View.GONE);
		// The flag is looked up by adapter position, so selectedStates must stay in the same order
		// as the data.
		imgSelect.setSelected(selectedStates.get(helper.getAdapterPosition()));
		switch (item.getItemType()) {
			case HomepageInformation.TYPE_ARTICLE:
				helper.getView(R.id.text_desc).setSelected(item.isBrowsed() || item.isForbidden());
				// The time keeps only the text before its first space, and a value with no space
				// shows whole; the comment count is formatted into the comment_count string.
				helper.setText(R.id.text_title, item.getTitle()).setText(R.id.text_desc, item.getDescription()).setText(R.id.text_author, item.getAuthor()).setText(R.id.text_comment_count, String.format(App.instance.getString(R.string.comment_count), item.getCommentCount())).setText(R.id.text_time, item.getTime().split(" ")[0]);
				ImageView img = helper.getView(R.id.img_present);
				// With no image URL the thumbnail is hidden and no Glide load starts; otherwise
				// the default placeholder shows until the load completes.
				img.setVisibility(item.getImgUrl() == null ? View.GONE : View.VISIBLE);
				if (item.getImgUrl() != null)
					Glide.with(img).load(item.getImgUrl()).placeholder(R.drawable.bg_image_default).transform(transformation).into(new HomepageImageTarget(this, img));
				break;

			case HomepageInformation.TYPE_VIDEO:
				helper.setText(R.id.text_title, item.getTitle()).setText(R.id.text_author, item.getAuthor()).setText(R.id.text_comment_count, String.format(App.instance.getString(R.string.comment_count), item.getCommentCount())).setText(R.id.text_time, item.getTime().split(" ")[0]);

				JzvdStd jzvdStd = helper.getView(R.id.jz_video);
				String url = "https://interface.sina.cn/wap_api/video_location.d.html?cid=100243&table_id=36885&did=icezzrq7819572&vt=4&creator_id=1028,25&vid=30534738703&video_id=305347387&r=video.sina.cn%2Fent%2Fother%2F2019-09-23%2Fdetail-iicezzrq7819572.d.html&wm=30490005514271308&time=1571122076589&rd=0.01778552248263021";
				jzvdStd.setUp(url, item.getTitle());
				break;
		}

	}

	/**
	 * The flags are rebuilt before the base adapter receives the list, so any bind it triggers
	 * finds one flag per item; earlier selections are dropped.
	 */
	@Override
	public void setNewData(List<HomepageInformation> newData) {
		selectedStates = new LinkedList<>();
		int size = newData == null ? 0 : newData.size();
		for (int i = 0; i < size; i++) {
			selectedStates.add(false);
		}
		super.setNewData(newData);
	}

	/**
	 * The outer listener, reached only outside edit mode through the dispatcher set in the
	 * constructor.
	 */
	public BaseQuickAdapter.OnItemClickListener onItemClickListener;

	@Override
	public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Entering edit mode clears every flag, while leaving it keeps them; nothing is redrawn here.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		if (editMode) {
			for (int i = 0; i < selectedStates.size(); i++) {
				selectedStates.set(i, false);
			}
		}
	}
}
