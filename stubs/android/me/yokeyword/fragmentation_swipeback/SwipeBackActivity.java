// Stand-in for Fragmentation swipe-back's SwipeBackActivity / SupportActivity: an AppCompatActivity holding a fragment stack. Back goes to the top fragment first, then to onBackPressedSupport (pop, or finish at the root).
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackActivityDelegate;

public class SwipeBackActivity extends AppCompatActivity {
    public final SupportActivityDelegate router = new SupportActivityDelegate(this);
    public SwipeBackActivityDelegate swipeBackDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackDelegate = new SwipeBackActivityDelegate(this);
    }

    @Override
    public void onBackPressed() {
        if (!router.onBackPressed()) {
            onBackPressedSupport();
        }
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            router.pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Loads the first fragment of the stack into containerId (it stays on the back stack). */
    public void loadRootFragment(int containerId, ISupportFragment to) {
        router.mTransactionDelegate.loadRootTransaction(getSupportFragmentManager(), containerId, to, true, false);
    }
}
