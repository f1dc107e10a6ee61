/*
 * Splash screen that waits for two independent conditions before opening MainActivity. One
 * condition is a background start-up task that initialises the upload SDK. The other is the
 * storage-permission check or request. canNavigate acts as a two-party latch: whichever condition
 * finishes first sets it, and the second sees it set and navigates. The task's callbacks are
 * observed on the main thread, like onCreate and the permission result, so only that thread reads
 * and writes the flag.
 */
package com.garsadex.pom.module.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.home.content.PermissionConstants;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.PermissionUtils;

public class LaunchActivity extends AppCompatActivity {
    /**
     * Stays false until the first of the two start-up conditions completes.
     */
    public boolean canNavigate;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.i.a.StatusBarUtil.setTranslucent(this);
        // Portrait is forced on every release except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A failure to start statistics is only logged, and launch continues regardless.
        try {
            StatService.startStatService(LaunchActivity.this, "YOUR_MTA_APP_KEY", "3.4.7");
            Log.d("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            Log.d("MTA", "MTA初始化失败" + e);
        }
        CompletableOnSubscribe source = emitter -> {
            d.e.a.a.d.UploadSdk.init("http://storage-upload.example");
            emitter.onComplete();
        };
        // Work is subscribed on the io scheduler, and callbacks are delivered on the main thread.
        Completable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        // Example: if permissions are already granted, onCreate sets the flag
                        // before this callback runs, because the callback is posted to the main
                        // thread after onCreate returns. This callback then navigates.
                        if (canNavigate) {
                            navigateToMain();
                        }
                        canNavigate = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed start-up task counts as done, so the launch screen still moves on.
                        onComplete();
                    }
                });
        // 检查权限
        if (PermissionUtils.hasSelfPermissions(this, PermissionConstants.storagePermissions)) {
            if (canNavigate) {
                navigateToMain();
            }
            canNavigate = true;
        } else {
            // Request code 2 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, PermissionConstants.storagePermissions, 2);
        }
    }

    /**
     * Set in onSubscribe; disposing of it in onDestroy stops a late completion from starting
     * MainActivity after the splash is gone.
     */
    public Disposable mRxDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRxDisposable != null && !mRxDisposable.isDisposed()) {
            mRxDisposable.dispose();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // Proceeds whether or not the permissions were granted
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (canNavigate) {
                    navigateToMain();
                }
                canNavigate = true;
            } else {
                if (canNavigate) {
                    navigateToMain();
                }
                canNavigate = true;
            }
        }
    }

    /**
     * finish removes the splash, so pressing Back from MainActivity does not return here.
     */
    public final void navigateToMain() {
        d.h.b.d.d.a.CommonUtils.log("LaunchActivity finish", new Object[0]);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
