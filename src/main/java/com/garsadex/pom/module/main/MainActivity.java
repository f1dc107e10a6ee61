/*
 * Runs the main screen: a bottom navigation bar shows or hides three root fragments, which sit in
 * an array in fixed slot order, and reselecting the homepage tab scrolls that page to the top and
 * starts a refresh. When the activity starts it checks storage permission. Once that permission is
 * granted, it reconciles download records with local files on an io thread, removes records and
 * files through the download dao, and then may offer a notification prompt, at most once every 30
 * days. Intents that carry notification extras open an information page, and the same content id
 * is not opened twice in a row. The back key exits only when pressed twice within two seconds.
 */
package com.garsadex.pom.module.main;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import butterknife.BindView;

import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileListCallable;
import app.download.DownloadManager;
import app.homepage.MainPresenter;
import app.homepage.MainView;
import app.home.content.PermissionConstants;
import app.homepage.widget.HomepageInfoPagerAdapter;
import app.presenter.Presenter;
import app.privacy.dialog.NotificationDialog;
import app.view.MvpActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.AutoRefreshRunnable;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import d.h.b.d.d.a.CommonUtils;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.PermissionUtils;

import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.TransactionDelegate;
import me.yokeyword.fragmentation.ShowHideAction;
import me.yokeyword.fragmentation.ISupportFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MvpActivity implements MainView, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener{

    /**
     * Menu ids listed in fragment slot order; onNewIntent turns a slot index into an id through
     * this array, so its order must match the fragments array built in initView.
     */
    public static final int[] menuItemIds = {R.id.item_homepage, R.id.item_mine, R.id.item_all_modules};


    /**
     * Set by MainActivity_ViewBinding from R.id.navigation_view and set back to null by its
     * unbind().
     */
    @BindView(R.id.navigation_view)
    public BottomNavigationView navigationView;

    /**
     * Fragment列表
     */
    public ISupportFragment[] fragments;
    /**
     * 当前Fragment位置
     */
    public int currentIndex = 0;
    /**
     * 第一次按下返回键时间
     */
    public long lastBackPressTime;

    /**
     * Returns a new MainPresenter on each call; nothing is cached here.
     */
    @Override
    public Presenter getPresenter() {
        return new MainPresenter();
    }

    /**
     * The layout must contain R.id.navigation_view for the binding and the R.id.root_mainactivity
     * container that initView loads fragments into.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 切换Fragment
     * @param index Fragment序号
     */
    public final void selectFragment(int index) {
        // Stored first, so a later onNewIntent without a "fragment" extra falls back to this slot.
        currentIndex = index;
        // The index must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException here.
        ISupportFragment fragment = fragments[index];
        SupportActivityDelegate delegate = this.router;
        TransactionDelegate transactionDelegate = delegate.mTransactionDelegate;
        FragmentManager fragmentManager = delegate.getSupportFragmentManager();
        // The show/hide action is queued on the router's transaction delegate rather than run on
        // the spot.
        transactionDelegate.enqueue(fragmentManager, new ShowHideAction(transactionDelegate, fragmentManager, fragment, null));
    }

    @Override
    public void initView() {
        // Slot order is fixed (homepage, mine, all modules) and is shared with menuItemIds and the
        // menu switch in onNavigationItemSelected(MenuItem).
        fragments = new ISupportFragment[3];
        // A tap on a new tab goes to onNavigationItemSelected, and a tap on the current tab goes
        // to onNavigationItemReselected.
        navigationView.setOnNavigationItemSelectedListener(this);
        navigationView.setOnNavigationItemReselectedListener(this);
        // Finding a HomepageFragment already in the fragment manager means the activity was
        // recreated, so the restored instances are reused instead of new roots being loaded.
        ISupportFragment homepageFragment = d.o.d.SupportHelper.findFragment(getSupportFragmentManager(), HomepageFragment.class);
        if (homepageFragment == null) {
            fragments[0] = new HomepageFragment();
            fragments[1] = new MyFragment();
            fragments[2] = new AllModulesFragment();
            SupportActivityDelegate delegate = this.router;
            // Loads all three fragments as roots into R.id.root_mainactivity and shows slot 0, the
            // homepage, first.
            delegate.mTransactionDelegate.loadMultipleRootTransaction(delegate.getSupportFragmentManager(), R.id.root_mainactivity, 0, fragments);
        } else {
            // On recreation each slot is filled by a class lookup, keeping the same order as the
            // fresh-start branch.
            fragments[0] = d.o.d.SupportHelper.findFragment(getSupportFragmentManager(), HomepageFragment.class);
            fragments[1] = d.o.d.SupportHelper.findFragment(getSupportFragmentManager(), MyFragment.class);
            fragments[2] = d.o.d.SupportHelper.findFragment(getSupportFragmentManager(), AllModulesFragment.class);
        }
        // Turns off the swipe-back gesture so this screen cannot be swiped away like a child page.
        swipeBackDelegate.mSwipeBackLayout.setEnableGesture(false);
        /*
         * 判断当前系统是否有底部虚拟导航
         */
        boolean navigationIsExist;
        Window window = getWindow();
        //虚拟导航条是否已经显示
        Display display = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getRealSize gives the full physical display size, including any system bars.
        display.getRealSize(point);

        View decorView = window.getDecorView();

        // In landscape a side bar narrows the content, so widths are compared; for example a real
        // width of 2340 against a content width of 2208 counts as a bar. In portrait the bottom of
        // the visible frame is compared with the real height instead.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            navigationIsExist = point.x != contentView.getWidth();
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            navigationIsExist = rect.bottom != point.y;
        }

        if (navigationIsExist) {
            Resources resources = getResources();
            //获取当前资源的id
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // Only bars under 100 px get the adjustment: a 63 px bar leads to padding, while a 126
            // px bar leaves the view unchanged.
            boolean hasNavigationView = resources.getDimensionPixelSize(id) < 100;
            if (hasNavigationView) {
                ViewGroup.LayoutParams params = navigationView.getLayoutParams();
                // The same offset is added to the height and to the bottom padding, so the items
                // keep their size and sit above the extra space.
                int offset = CommonUtils.dp2px(this, 16.0F);
                params.height += offset;
                navigationView.setPadding(0, 0, 0, offset);
                navigationView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void initData() {
        // Request code 3 links this request to onRequestPermissionsResult. With permission already
        // held, cleanup runs at once and the notification prompt follows from clearDownloadFiles.
        if (PermissionUtils.hasSelfPermissions(this,
                PermissionConstants.storagePermissions)) {
            clearDownloadFiles();
        } else {
            ActivityCompat.requestPermissions(this,
                    PermissionConstants.storagePermissions,
                    3);
        }
        // Extras on the launch intent are handled here; later intents are handled in onNewIntent.
        handleNotificationIntent(getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Stops the cleanup chain if it is still pending, so its callbacks do not run after the
        // activity is destroyed.
        super.onDestroy();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // finish() only schedules the close; the notification handling and tab switch below still
        // run for this intent.
        boolean isFinish = intent.getBooleanExtra("is_finish", false);
        if (isFinish) {
            finish();
        }
        handleNotificationIntent(intent);
        // With no "fragment" extra the current tab is kept. The value indexes both fragments and
        // menuItemIds, so it must be 0 to 2.
        int fragmentIndex = intent.getIntExtra("fragment", currentIndex);
        selectFragment(fragmentIndex);
        // Keeps the highlighted item in line with the shown fragment; this call can notify the
        // listeners set in initView.
        navigationView.setSelectedItemId(menuItemIds[fragmentIndex]);
    }

    /**
     * Holds the subscription from the latest clearDownloadFiles call, since each call overwrites
     * it. onDestroy disposes it.
     */
    public Disposable loadDisposable;

    /**
     * Counts storage denials for which a rationale may be shown; the explanation dialog appears
     * only for the first of them.
     */
    public int permissionDeniedCount = 0;

    /**
     * Loads every download row on an io thread, passes the rows through syncLocalFiles and then
     * deleteByIds, and afterwards, in the subscriber, reads the rows whose status is not
     * downloaded, runs the delete-by-status statement and deletes each row's local file. No
     * observeOn is applied, so the subscriber's blocking queries also run on the io scheduler. The
     * notification prompt is requested right after subscribing, without waiting for the chain.
     */
    public void clearDownloadFiles() {
        final DownloadManager manager = DownloadManager.getInstance();
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) manager.database.downloadFileDao();
        // The 0 means this query has no bind parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `DownloadFileBean`.`id` AS `id`, `DownloadFileBean`.`localPath` AS `localPath`, `DownloadFileBean`.`remotePath` AS `remotePath`, `DownloadFileBean`.`fileSize` AS `fileSize`, `DownloadFileBean`.`date` AS `date`, `DownloadFileBean`.`fileSuffix` AS `fileSuffix`, `DownloadFileBean`.`fileName` AS `fileName`, `DownloadFileBean`.`cookie` AS `cookie`, `DownloadFileBean`.`isFile` AS `isFile`, `DownloadFileBean`.`taskId` AS `taskId`, `DownloadFileBean`.`status` AS `status` from downloadfilebean",
                0);
        // In RxJava 2, a callable that returns null makes the Maybe complete empty, so neither the
        // map nor the subscriber runs.
        Maybe<List> source = Maybe.<List>fromCallable(new DownloadFileListCallable(dao, query)).subscribeOn(Schedulers.io());
        Function<List, List> mapper = files -> manager.syncLocalFiles(files);
        Maybe<List> mapped = source.map(mapper);
        // deleteByIds receives the list returned by syncLocalFiles, not the raw query result.
        Consumer<List> onSuccess = files -> manager.deleteByIds(files);
        loadDisposable = mapped.doOnSuccess(onSuccess).subscribe(result -> {
            DownloadManager downloadManager = DownloadManager.getInstance();
            DownloadFileDaoImpl fileDao = (DownloadFileDaoImpl) downloadManager.database.downloadFileDao();
            // One bind parameter, for the status <> ? condition.
            RoomSQLiteQuery statusQuery = RoomSQLiteQuery.acquire("select `DownloadFileBean`.`id` AS `id`, `DownloadFileBean`.`localPath` AS `localPath`, `DownloadFileBean`.`remotePath` AS `remotePath`, `DownloadFileBean`.`fileSize` AS `fileSize`, `DownloadFileBean`.`date` AS `date`, `DownloadFileBean`.`fileSuffix` AS `fileSuffix`, `DownloadFileBean`.`fileName` AS `fileName`, `DownloadFileBean`.`cookie` AS `cookie`, `DownloadFileBean`.`isFile` AS `isFile`, `DownloadFileBean`.`taskId` AS `taskId`, `DownloadFileBean`.`status` AS `status` from downloadfilebean where status <> ?",
                    1);
            // The same status value is bound in the select and in the delete statement below.
            long status = DownloadFileBean.STATUS_DOWNLOADED;
            statusQuery.bindLong(1, status);
            // Room's check that no suspending transaction is active on this thread, which the dao
            // implementation runs before direct queries.
            fileDao.database.assertNotSuspendingTransaction();
            // false means the cursor is not copied into memory, and null means no cancellation
            // signal.
            Cursor cursor = DBUtil.query(fileDao.database, statusQuery, false, null);
            ArrayList<DownloadFileBean> files;
            try {
                // Each column index is resolved once by name; a missing column throws
                // IllegalArgumentException.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int localPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
                int remotePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remotePath");
                int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int fileSuffixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSuffix");
                int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                int cookieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookie");
                int isFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFile");
                int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                // Sized from the row count so the list does not grow while it is filled.
                files = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    DownloadFileBean bean = new DownloadFileBean();
                    bean.setId(cursor.getLong(idIndex));
                    bean.setLocalPath(cursor.getString(localPathIndex));
                    bean.setRemotePath(cursor.getString(remotePathIndex));
                    bean.setFileSize(cursor.getLong(fileSizeIndex));
                    bean.setDate(cursor.getString(dateIndex));
                    bean.setFileSuffix(cursor.getString(fileSuffixIndex));
                    bean.setFileName(cursor.getString(fileNameIndex));
                    bean.setCookie(cursor.getString(cookieIndex));
                    // isFile is stored as an integer, and any non-zero value reads as true.
                    bean.setIsFile(cursor.getInt(isFileIndex) != 0);
                    bean.setTaskId(cursor.getInt(taskIdIndex));
                    bean.setStatus(cursor.getInt(statusIndex));
                    files.add(bean);
                }
            } finally {
                // Runs even if mapping a row throws, so the cursor is closed and the query goes
                // back to Room's pool.
                cursor.close();
                statusQuery.release();
            }
            // 删除数据库中对应状态的记录
            DownloadFileDaoImpl deleteDao = (DownloadFileDaoImpl) downloadManager.database.downloadFileDao();
            // The rows were read first, so their local paths are still known after the delete
            // removes the records.
            deleteDao.database.assertNotSuspendingTransaction();
            // The statement is taken from the dao's shared pool and returned in the finally block.
            SupportSQLiteStatement statement = deleteDao.deleteByStatusStatement.acquire();
            statement.bindLong(1, status);
            // setTransactionSuccessful before endTransaction commits the delete; if
            // executeUpdateDelete throws, endTransaction rolls it back.
            deleteDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                deleteDao.database.setTransactionSuccessful();
            } finally {
                deleteDao.database.endTransaction();
                deleteDao.deleteByStatusStatement.release(statement);
            }
            // Files are removed only after the commit. A failed delete is only logged, and the
            // records stay deleted.
            for (DownloadFileBean bean : files) {
                if (!new File(bean.getLocalPath()).delete()) {
                    CommonUtils.logError("\u5220\u9664\u6587\u4ef6\u5931\u8d25\uff01", new Object[0]);
                }
            }
        });
        // Runs right after subscribing, while the cleanup may still be in progress.
        requestNotificationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3, the storage request, is handled here.
        if (requestCode == 3) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                clearDownloadFiles();
            } else {
                // A rationale is offered when the user denied the request but it can still be
                // asked again; it is not offered after a permanent refusal.
                boolean hasShowRationale = PermissionUtils.shouldShowRequestPermissionRationale(this,
                        PermissionConstants.storagePermissions);
                if (hasShowRationale) {
                    // Post-increment: on the first such denial the count is 0, so the dialog is
                    // shown and the count becomes 1; on later denials it is at least 1, so only
                    // the notification prompt follows.
                    if (permissionDeniedCount++ < 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        // The dialog cannot be cancelled, so it is left only through the apply
                        // button.
                        builder.setCancelable(false);
                        builder.setTitle(R.string.storage_permission_applying_warning_title);
                        builder.setMessage(R.string.storage_permission_applying_warning);
                        builder.setPositiveButton(R.string.apply, (dialog, which) -> {
                            // Checks again because the permission may have been granted while the
                            // dialog was open. Otherwise the request is repeated with code 3,
                            // which comes back to this method.
                            boolean hasStoragePermission = PermissionUtils.hasSelfPermissions(MainActivity.this,
                                    PermissionConstants.storagePermissions);
                            if (hasStoragePermission) {
                                clearDownloadFiles();
                            } else {
                                ActivityCompat.requestPermissions(this,
                                        PermissionConstants.storagePermissions, 3);
                            }
                        });
                        builder.create().show();
                    } else {
                        // Cleanup is skipped, but the notification prompt is still offered.
                        requestNotificationPermission();
                    }
                } else {
                    requestNotificationPermission();
                }
            }
        }
    }

    /**
     * 判断通知权限是否开启
     *
     * @param notificationManagerCompat NotificationManagerCompat
     * @return true 开启， false 未开启
     */
    private boolean isOpenNotificationPermission(NotificationManagerCompat notificationManagerCompat) {
        // The default is true. From API 24 the compat check is used directly; on older systems the
        // hidden checkOpNoThrow method and the OP_POST_NOTIFICATION value are read through
        // reflection.
        boolean isEnabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isEnabled = notificationManagerCompat.areNotificationsEnabled();
        } else {
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = getApplicationInfo();
            String pkg = getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;

            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // The field is static, so the argument passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Enabled only when the mode equals MODE_ALLOWED; every other mode counts as
                // disabled.
                isEnabled = (int) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;

            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException |
                     InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // Any reflection failure counts as enabled, so no notification dialog is shown.
                return true;
            }
        }

        return isEnabled;
    }

    public final void requestNotificationPermission() {
        NotificationManagerCompat compat = NotificationManagerCompat.from(this);
        boolean isEnabled = isOpenNotificationPermission(compat);

        if (!isEnabled) {
            SharedPreferences preferences = App.instance.manager.appContext.context.getSharedPreferences("app_status", Context.MODE_PRIVATE);
            // The stored value is the earliest time of the next prompt. When the key is missing,
            // the default is 100 ms in the past, so the first check prompts.
            long nextRequestTime = preferences.getLong("hasRequestNotificationTimestamp", System.currentTimeMillis() - 100L);
            // 30 days in milliseconds is 2,592,000,000, more than Integer.MAX_VALUE; the 30L makes
            // the whole product a long, so it does not overflow.
            long requestInterval = 30L * 24 * 3600 * 1000;
            // True while the current time is still before the stored time.
            boolean hasRequestNotification = System.currentTimeMillis() - nextRequestTime < 0;
            if (!hasRequestNotification) {
                SharedPreferences.Editor editor = App.instance.manager.appContext.context.getSharedPreferences("app_status", Context.MODE_PRIVATE)
                        .edit();
                // The next allowed time is saved before the dialog is shown, so the next prompt
                // comes at least 30 days later, whatever the user picks.
                editor.putLong("hasRequestNotificationTimestamp", System.currentTimeMillis() + requestInterval);
                editor.apply();
                new NotificationDialog(this).show();
            }
        }
    }

    /**
     * Holds the content id opened last, so an intent for the same notification that arrives again
     * does not open the page a second time.
     */
    public String lastNotificationId = "";

    /**
     * 通知点击跳转逻辑
     */
    public final void handleNotificationIntent(Intent intent) {
        // All four extras must be present; if any one is missing the intent is ignored.
        String contentType = intent.getStringExtra("content_type");
        if (contentType == null) {
            return;
        }
        String contentId = intent.getStringExtra("content_id");
        if (contentId == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        if (title == null) {
            return;
        }
        String description = intent.getStringExtra("description");
        if (description == null) {
            return;
        }
        // Only the "info" content type opens a page; other types do nothing.
        if ("info".equals(contentType)) {
            try {
                if (lastNotificationId.equals(contentId)) {
                    return;
                }
                // The id is recorded before it is parsed, so an id that fails below is not tried
                // again.
                lastNotificationId = contentId;
                CommonUtils.log("start notification " + contentId, new Object[0]);
                Intent infoIntent = new Intent(this, HomepageInformationActivity.class);
                HomepageInformation information = new HomepageInformation();
                // The url extra comes from information.getUrl() with only the id set.
                information.setId(Integer.valueOf(contentId).intValue());

                infoIntent.putExtra("title", title);
                infoIntent.putExtra("url", information.getUrl());
                infoIntent.putExtra("title_change", false);
                infoIntent.putExtra("enable_share", false);
                infoIntent.putExtra("description", description);
                infoIntent.putExtra("image_url", intent.getStringExtra("image_url"));
                infoIntent.putExtra("id", (int) information.getId());
                startActivity(infoIntent);
            } catch (Exception e) {
                // Any exception, for example a NumberFormatException from a non-numeric id, is
                // only printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        long currentTime = System.currentTimeMillis();
        // For example, a press at 10000 shows the hint and stores 10000; a press at 11500 differs
        // by 1500 and exits, while one at 12500 differs by 2500 and shows the hint again.
        if (currentTime - lastBackPressTime <= 2000L) {
            finish();
        } else {
            lastBackPressTime = currentTime;
            showToast(R.string.exit_hint);
        }
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        /*
         * 重复点击首页图标, 返回列表顶部并刷新
         */
        if (item.getItemId() == R.id.item_homepage) {
            // initView always puts a HomepageFragment in slot 0, so this cast holds.
            HomepageFragment homepageFragment = (HomepageFragment) fragments[0];
            HomepageInfoPagerAdapter infoPagerAdapter = homepageFragment.informationPagerAdapter;
            int position = homepageFragment.vpHomepageInformation.getCurrentItem();
            List<SmartRefreshLayout> refreshLayouts = infoPagerAdapter.refreshLayouts;
            // The adapter may not yet have a layout for the current page, so the bounds and null
            // checks guard the lookup.
            if (refreshLayouts != null && refreshLayouts.size() > position) {
                ViewGroup refreshLayout = infoPagerAdapter.refreshLayouts.get(position);
                // The first child of the refresh layout is taken to be the RecyclerView.
                if (refreshLayout != null) {
                    ((RecyclerView) refreshLayout.getChildAt(0)).scrollToPosition(0);
                }
            }
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) homepageFragment.ablHomepage.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior offsetBehavior = (AppBarLayout.Behavior) behavior;
                // Setting the offset to 0 fully expands the app bar again.
                if (offsetBehavior.getTopAndBottomOffset() != 0) {
                    offsetBehavior.setTopAndBottomOffset(0);
                }
            }
            SmartRefreshLayout srlHomepage = homepageFragment.srlHomepage;
            // The refresh is started only when mState is None and
            // isEnableRefreshOrLoadMore(mEnableRefresh) holds. The vice state is set before the
            // runnable runs.
            if (srlHomepage.mState == RefreshState.None
                    && srlHomepage.isEnableRefreshOrLoadMore(srlHomepage.mEnableRefresh)) {
                AutoRefreshRunnable autoRefresh = new AutoRefreshRunnable(srlHomepage, 1.0F, 400, false);
                srlHomepage.setViceState(RefreshState.Refreshing);
                // Called directly, so it runs on the calling thread instead of being posted.
                autoRefresh.run();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Maps each menu id to its slot in the same order as menuItemIds.
        switch (item.getItemId()) {
            case R.id.item_homepage:
                selectFragment(0);
                break;
            case R.id.item_mine:
                selectFragment(1);
                break;
            case R.id.item_all_modules:
                selectFragment(2);
                break;
            default:
                break;
        }
        // Returning true marks the tapped item as selected, even for ids not matched above.
        return true;
    }
}
