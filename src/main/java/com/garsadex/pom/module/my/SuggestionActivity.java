/*
 * Collects a question, an optional contact and picked images, then hands them to the
 * UploadPresenter on submit, and closes itself when the presenter reports success. imageFiles
 * always ends with a null slot that the grid shows as the add tile. Tapping that slot checks
 * storage permission (request code 7) and launches a gallery pick with code 10002.
 * onActivityResult then resolves the chosen file, and the ImagePicker callback puts it into the
 * null slot and appends a new null. updateImageLabel and onBackPressedSupport both read that list,
 * so its size minus one is the image count.
 */
package com.garsadex.pom.module.my;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;

import app.view.MvpActivity;
import app.presenter.Presenter;
import app.home.content.ImagePreviewAdapter;
import app.home.content.PermissionConstants;
import app.home.content.UploadPresenter;
import app.home.content.UploadPresenterImpl;
import app.home.content.UploadView;
import app.client.core.util.ImagePicker;
import app.privacy.dialog.LoadingDialog;
import permissions.dispatcher.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SuggestionActivity extends MvpActivity<UploadPresenter>
    implements UploadView, TextWatcher {
  @BindView(R.id.tv_submit)
  public TextView tvSubmit;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.et_question)
  public EditText etQuestion;
  @BindView(R.id.et_contact)
  public EditText etContact;
  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;
  @BindView(R.id.tv_img_label)
  public TextView tvImgLabel;

  public ImagePicker imagePicker;
  public List<File> imageFiles;
  /**
   * Only read by onBackPressedSupport, where any entry triggers the exit confirmation.
   */
  public List<File> pendingFiles;

  public BaseQuickAdapter<File, BaseViewHolder> imageAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_suggestion;
  }

  @Override
  public UploadPresenter getPresenter() {
    return new UploadPresenterImpl();
  }

  @Override
  public void initData() {}

  @Override
  public void initView() {
    pendingFiles = new LinkedList<>();
    // 返回键
    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    etQuestion.addTextChangedListener(this);
    // Submit starts disabled; afterTextChanged enables it once the question has at least 4
    // characters.
    tvSubmit.setEnabled(false);

    // The callback fills the trailing null slot with the new file, then appends a fresh null so
    // the add tile stays last; e.g. [null] becomes [f1, null], and the label then reports 1 image.
    imagePicker = new ImagePicker(
        this,
        (file, uri) -> {
          imageFiles.set(imageFiles.size() - 1, file);
          imageFiles.add(null);
          imageAdapter.notifyDataSetChanged();
          updateImageLabel();
        },
        false);

    int maxCount = 3;
    // The adapter below is given this same list instance, so later set and add calls appear after
    // notifyDataSetChanged.
    imageFiles = new ArrayList<>(maxCount);
    imageFiles.add(null);

    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    imageAdapter = new ImagePreviewAdapter(this, R.layout.item_suggestion_image, imageFiles);
    recyclerView.setAdapter(imageAdapter);
    imageAdapter.setOnItemClickListener(
        (adapter, view, position) -> {
          // Only the last position reacts, and only while it still holds null, so taps on images
          // already picked do nothing.
          if (position == imageFiles.size() - 1) {
            if (imageFiles.get(imageFiles.size() - 1) == null) {
              if (PermissionUtils.hasSelfPermissions(
                  this, PermissionConstants.storagePermissions)) {
                pickImage();
              } else {
                // Request code 7 is matched in onRequestPermissionsResult, which launches the
                // picker once permission is granted.
                ActivityCompat.requestPermissions(
                    this, PermissionConstants.storagePermissions, 7);
              }
            }
          }
        });
  }

  /**
   * The count includes the trailing null slot, so the number shown is size minus one; e.g. size 3
   * shows 2.
   */
  public final void updateImageLabel() {
    int count = imageFiles.size();
    if (count == 1) {
      tvImgLabel.setText(R.string.upload_img_label_empty);
    } else if (count > 1) {
      String format = getString(R.string.upload_img_label_not_empty);
      tvImgLabel.setText(String.format(format, count - 1));
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Only the question field counts toward the 4-character threshold; the contact field does not
    // affect the button.
    if (s.length() >= 4) {
      tvSubmit.setEnabled(true);
    } else {
      tvSubmit.setEnabled(false);
    }
  }

  @Override
  public void onBackPressedSupport() {
    // Typed text in either field, a picked image (size above 1) or a pending file makes back ask
    // for confirmation; confirming calls the superclass handler directly, so this check is not
    // repeated.
    if (pendingFiles.size() > 0
        || etQuestion.getText().length() > 0
        || etContact.getText().length() > 0
        || imageFiles.size() > 1) {
      AlertDialog.Builder builder = new AlertDialog.Builder(SuggestionActivity.this);
      builder.setCancelable(true);
      builder.setMessage(R.string.upload_confirm_exit);
      builder.setPositiveButton(R.string.ok, (dialog, which) -> SuggestionActivity.super.onBackPressedSupport());
      builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
      builder.create().show();
    } else {
      super.onBackPressedSupport();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every branch reads and writes the picker's fields, so the sourceFile, cropFile and outputUri
    // left here are what later branches and the callback see.
    ImagePicker imagePicker = this.imagePicker;
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // Builds the source file from the picker's photoPath. With cropping enabled, it creates a
        // new crop target, stores its Uri as outputUri and starts the crop instead of reporting.
        // Otherwise it reports the source file and its file Uri through the callback.
        case 10001:
          {
            File file = imagePicker.sourceFile = new File(imagePicker.photoPath);
            if (imagePicker.cropEnabled) {
              imagePicker.outputUri =
                  Uri.fromFile(imagePicker.cropFile = new File(imagePicker.newCropFilePath()));
              imagePicker.startCrop(imagePicker.sourceFile, imagePicker.cropFile);
              break;
            }
            Uri uri = imagePicker.outputUri = Uri.fromFile(file);
            ImagePicker.Callback callback = imagePicker.callback;
            if (callback != null) {
              callback.onPicked(imagePicker.sourceFile, uri);
            }
            break;
          }
        // image picked from the gallery
        case 10002:
          if (data != null) {
            Uri contentUri = data.getData();
            // Queries the returned content Uri for its "_data" column and reads the first row to
            // get a file path; the rest mirrors the 10001 branch.
            String[] projection = {"_data"};
            Cursor cursor =
                imagePicker.activity.getContentResolver().query(contentUri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            String path = cursor.getString(columnIndex);
            cursor.close();
            File file = imagePicker.sourceFile = new File(path);
            if (imagePicker.cropEnabled) {
              imagePicker.outputUri =
                  Uri.fromFile(imagePicker.cropFile = new File(imagePicker.newCropFilePath()));
              imagePicker.startCrop(imagePicker.sourceFile, imagePicker.cropFile);
              break;
            }
            Uri uri = imagePicker.outputUri = Uri.fromFile(file);
            ImagePicker.Callback callback = imagePicker.callback;
            if (callback != null) {
              callback.onPicked(imagePicker.sourceFile, uri);
            }
          }
          break;
        case 10003:
          // Deletes the file at photoPath if it exists, then reports the crop file together with
          // the outputUri stored when the crop was started.
          if (data != null && imagePicker.outputUri != null) {
            File file = new File(imagePicker.photoPath);
            if (file.exists()) {
              file.delete();
            }
            ImagePicker.Callback callback = imagePicker.callback;
            if (callback != null) {
              callback.onPicked(imagePicker.cropFile, imagePicker.outputUri);
            }
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode != 7) return;
    // If granted, the picker opens at once. If permission is still missing, only an error dialog
    // appears. Otherwise, the dialog's OK button rechecks and either picks or asks again with code
    // 7.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      pickImage();
      return;
    }
    if (!PermissionUtils.hasSelfPermissions(this, PermissionConstants.storagePermissions)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setCancelable(false);
      builder.setTitle(R.string.error_no_sdcard_permission);
      builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.cancel());
      builder.create().show();
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setCancelable(false);
      builder.setTitle(R.string.permission_sdcard_always_denied);
      builder.setPositiveButton(
          R.string.ok,
          (dialog, which) -> {
            dialog.cancel();
            if (PermissionUtils.hasSelfPermissions(
                this, PermissionConstants.storagePermissions)) {
              pickImage();
            } else {
              ActivityCompat.requestPermissions(
                  this, PermissionConstants.storagePermissions, 7);
            }
          });
      builder.create().show();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void showUploadSuccess() {
    // progressDialog is only created in onViewClicked, so it is null if this runs without a prior
    // submit.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    showToast(R.string.upload_success);
    // The activity finishes only on success; on error the screen stays open so the user can submit
    // again.
    finish();
  }

  @Override
  public void showUploadError() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    showToast(R.string.upload_failed);
  }

  @OnClick(R.id.tv_submit)
  public void onViewClicked(View view) {
    progressDialog = new LoadingDialog(this, "正在上传");
    progressDialog.show();
    // The loading dialog stays up until showUploadSuccess or showUploadError dismisses it.
    presenter.uploadImages(
            imageFiles, etContact.getText().toString(), etQuestion.getText().toString());
  }

  public void pickImage() {
    ImagePicker imagePicker = this.imagePicker;
    // Picks from external image content; code 10002 is the gallery branch that onActivityResult
    // handles.
    Intent intent = new Intent("android.intent.action.PICK", null);
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    imagePicker.activity.startActivityForResult(intent, 10002);
  }
}
