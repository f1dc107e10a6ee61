// Stand-in for Fragmentation swipe-back's SwipeBackActivity / SupportActivity (obfuscated g.b.b.b_2): an AppCompatActivity holding a fragment stack. Back goes to the top fragment first, then to onBackPressedSupport (pop, or finish at the root).
package g.b.b;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import g.b.a.c_2;
import g.b.a.i_2;
import g.b.b.d.SwipeBackActivityDelegate;

public class b_2 extends AppCompatActivity {
    public final i_2 router = new i_2(this);
    public SwipeBackActivityDelegate e_4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e_4 = new SwipeBackActivityDelegate(this);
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
    public void loadRootFragment(int containerId, c_2 to) {
        router.e.a(getSupportFragmentManager(), containerId, to, true, false);
    }
}
