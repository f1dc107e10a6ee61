/*
 * Shows download entries of two item types, 0 and 1, each with its own row layout, and supports an
 * edit mode in which tapping a row toggles a selection mark. selectedStates holds one flag per
 * data item by position, rebuilt as all false whenever the data is replaced. Item clicks go first
 * to any listener set through setOnItemClickListener, which is stored rather than passed on, and
 * then toggle selection while editMode is set.
 */
package com.garsadex.pom.module.my.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelMultiItemQuickAdapter;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.widgets.DownloadProgressBar;

import app.analytics.FileTypeUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class MyDownloadAdapter extends ChannelMultiItemQuickAdapter {
  /**
   * A one-element array so the click lambda can increment it; every type-1 row shares this one
   * counter.
   */
  public final int[] clickCounter = {0};
  public BaseQuickAdapter.OnItemClickListener itemClickListener;
  // 编辑状态
  public boolean editMode;
  public List<Boolean> selectedStates;

  public MyDownloadAdapter(List data) {
    super(data);
    addItemType(0, R.layout.item_downloaded_document);
    addItemType(1, R.layout.item_downloading_document);
    selectedStates = new LinkedList<>();
    // One false per item; null data gives an empty list.
    for (int i = 0, len = (data == null ? 0 : data.size()); i < len; i++) {
      selectedStates.add(false);
    }

    // The superclass listener is set once here, so both the stored outer listener and the
    // selection toggle run from this single listener.
    super.setOnItemClickListener(
        (adapter, view, position) -> {
          if (itemClickListener != null) {
            itemClickListener.onItemClick(adapter, view, position);
          }
          if (editMode) {
            boolean selected = !selectedStates.get(position);
            selectedStates.set(position, selected);
            // Updates the visible mark directly instead of rebinding the row; if the view is not
            // found, convert still applies the stored state when the row is next bound.
            ImageView ivSelect = (ImageView) getViewByPosition(position, R.id.iv_select);
            if (ivSelect != null) {
              ivSelect.setSelected(selected);
            }
          }
        });
  }

  @Override
  public void convert(BaseViewHolder helper, Object item) {
    DownloadFileBean downloadFileBean = (DownloadFileBean) item;
    DecimalFormat df = new DecimalFormat("0.##MB");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.SIMPLIFIED_CHINESE);
    helper
        .setText(R.id.tv_file_name, downloadFileBean.getFileName())
        .setText(R.id.tv_file_size, df.format((downloadFileBean.getFileSize() / 1024F) / 1024F))
        .setText(
            R.id.tv_file_date,
            downloadFileBean.getDate() != null && !downloadFileBean.getDate().equals("")
                ? downloadFileBean.getDate()
                : sdf.format(new Date(new File(downloadFileBean.getLocalPath()).lastModified())));
    helper.setImageResource(
        R.id.ic_file, FileTypeUtil.getIconResource(downloadFileBean.getFileName()));
    ImageView ivSelect = helper.getView(R.id.iv_select);
    // In edit mode the selection mark is shown and the action icon or progress bar is hidden;
    // outside edit mode the mark is hidden.
    ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
    if (editMode) {
      ivSelect.setSelected(selectedStates.get(helper.getAdapterPosition()));
    }

    if (downloadFileBean.getItemType() == 0) {
      ImageView ivAction = helper.getView(R.id.iv_action);
      ivAction.setVisibility(editMode ? View.GONE : View.VISIBLE);
      helper.addOnClickListener(R.id.iv_action);
    } else {
      DownloadProgressBar downloadBar = helper.getView(R.id.progress_bar);
      downloadBar.setVisibility(editMode ? View.GONE : View.VISIBLE);
      downloadBar.setOnClickListener(v -> {
        DownloadProgressBar bar = (DownloadProgressBar) v;
        // Cycles state by counter mod 3 (0 gives state 0, 1 gives 2, 2 gives 1); progress becomes
        // the incremented counter times 17 mod 101. E.g. the first click sets progress 17, and the
        // sixth gives 102 mod 101 = 1.
        bar.setState(clickCounter[0] % 3 == 0 ? 0 : (clickCounter[0] % 3 == 1 ? 2 : 1));
        bar.setProgress(++clickCounter[0] * 17 % 101);
        notifyItemChanged(helper.getAdapterPosition());
      });
    }
  }

  @Override
  public void setNewData(List data) {
    super.setNewData(data);
    // New data means new positions, so the selection flags are reset to match the new size.
    selectedStates = new LinkedList<>();
    for (int i = 0, len = (data == null ? 0 : data.size()); i < len; i++) {
      selectedStates.add(false);
    }
  }

  @Override
  public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
    // Stored, not passed to the superclass, so the combined listener from the constructor stays
    // attached.
    itemClickListener = listener;
  }
}
