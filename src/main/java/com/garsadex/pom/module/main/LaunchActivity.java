package com.garsadex.pom.module.main;

import a.a.k.e_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.homepage.StoragePermissions;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import e.a.d_2;
import e.a.o;

/**
 * Opens MainActivity only after two things have both happened: the startup task has completed and
 * the storage permissions have been settled. Whichever finishes first sets canNavigate, and the
 * second one navigates.
 */
public class LaunchActivity extends e_2 {
    public boolean canNavigate;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.i.a.b_2.d(this);
        // The portrait lock is skipped only on API level O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        try {
            StatService.startStatService(LaunchActivity.this, "YOUR_MTA_APP_KEY", "3.4.7");
            Log.d("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            Log.d("MTA", "MTA初始化失败" + e);
        }
        e.a.e_2 source = emitter -> {
            d.e.a.a.d.c_2.a("http://storage-upload.example");
            // Complete the emitter: mark it disposed, then notify the downstream observer
            e.a.u.e.a.a_2.a_3 createEmitter = (e.a.u.e.a.a_2.a_3) emitter;
            Object current = createEmitter.get();
            e.a.u.a.b_2 disposed = e.a.u.a.b_2.DISPOSED;
            if (current != disposed) {
                e.a.r.c_2 previous = createEmitter.getAndSet(disposed);
                // getAndSet lets only the caller that swaps in DISPOSED signal completion, so
                // completion is signalled at most once. The previous value is released even if
                // that signal throws.
                if (previous != e.a.u.a.b_2.DISPOSED) {
                    try {
                        createEmitter.a.a();
                    } finally {
                        if (previous != null) {
                            previous.b();
                        }
                    }
                }
            }
        };
        e.a.u.b.b_2.a(source, "source is null");
        e.a.u.e.a.a_2 created = new e.a.u.e.a.a_2(source);
        o ioScheduler = e.a.w.a_2.c;
        e.a.u.b.b_2.a(ioScheduler, "scheduler is null");
        // Work is subscribed on ioScheduler, and callbacks are delivered on mainScheduler.
        e.a.u.e.a.c_2 subscribedOn = new e.a.u.e.a.c_2(created, ioScheduler);
        o mainScheduler = e.a.q.a.a_2.a();
        e.a.u.b.b_2.a(mainScheduler, "scheduler is null");
        new e.a.u.e.a.b_2(subscribedOn, mainScheduler).a(new d_2() {
                    @Override
                    public void a(e.a.r.c_2 d) {
                        mRxDisposable = d;
                    }

                    @Override
                    public void a() {
                        if (canNavigate) {
                            navigateToMain();
                        }
                        canNavigate = true;
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                    }
                });
        // 检查权限
        if (k.a.b_2.a((Context) this, StoragePermissions.PERMISSIONS)) {
            if (canNavigate) {
                navigateToMain();
            }
            canNavigate = true;
        } else {
            // Request code 2 must match the check in onRequestPermissionsResult.
            a.g.d.a_2.a(this, StoragePermissions.PERMISSIONS, 2);
        }
    }

    public e.a.r.c_2 mRxDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the startup task if the activity is destroyed before that task completes.
        if (mRxDisposable != null && !mRxDisposable.c()) {
            mRxDisposable.b();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // Proceeds whether or not the permissions were granted
            if (k.a.b_2.a(grantResults)) {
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

    public final void navigateToMain() {
        d.h.b.d.d.a.d_2.c("LaunchActivity finish", new Object[0]);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the launch screen, so Back from MainActivity does not return to it.
        finish();
    }
}
