/*
 * Base activity for the screens. In onCreate it locks portrait orientation, inflates the layout
 * from getLayoutId, binds ButterKnife views and turns off the swipe-back gesture. It then calls
 * initView, initData and setStatusBar in that order. When the navigation bar is small compared
 * with screen height, content is drawn under a transparent navigation bar. setNightMode sets
 * AppCompat's global default night mode and recreates the activity.
 */
package app.view;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.privacy.dialog.LoadingDialog;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

    public Unbinder unbinder;
    public LoadingDialog progressDialog;

    /**
     * A subclass can set this to false before onCreate reaches setStatusBar to leave the status
     * bar untouched.
     */
    public boolean statusBarEnabled = true;

    public final void setNightMode(boolean nightMode) {
        d.h.b.d.d.a.CommonUtils.log("set night mode " + nightMode, new Object[0]);
        // 2 为夜间模式，1 为日间模式
        int modeNight = nightMode ? 2 : 1;
        // 设置全局默认的夜间模式
        if (modeNight != -1 && modeNight != 0 && modeNight != 1 && modeNight != 2) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else {
            AppCompatDelegate.setDefaultNightMode(modeNight);
        }
        // recreate rebuilds this activity, so onCreate runs again and the new night mode applies
        // to it.
        recreate();
    }

    public void showToast(@StringRes int msg) {
        Toast toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content must be set before ButterKnife.bind, because bind looks up views in the
        // inflated layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        swipeBackDelegate.mSwipeBackLayout.setEnableGesture(false);
        // initView runs before initData, so data loading can use views that are already set up.
        initView();
        initData();
        setStatusBar();
        Resources resources = getResources();
        // If the platform lacks this dimen, getIdentifier returns 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        int navBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        // A bar no taller than 3% of CommonUtils.getScreenHeight(this) counts as small: for 2000, up
        // to 60 px. Content is then laid out under a transparent navigation bar.
        if (navBarHeight <= d.h.b.d.d.a.CommonUtils.getScreenHeight(this) * 0.03) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Nulled after unbinding, so a second pass through onDestroy does nothing here.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public void setStatusBar() {
        if (!statusBarEnabled) {
            return;
        }
        // Passes white and 0 to StatusBarUtil.setColorForSwipeBack, then calls setLightMode.
        d.i.a.StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        d.i.a.StatusBarUtil.setLightMode(this);
    }
}
