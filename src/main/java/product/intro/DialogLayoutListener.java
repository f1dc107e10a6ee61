/*
 * A one-shot layout listener. On the first global layout of the target view it unregisters itself
 * and starts an eased animation that lifts that view upward through TranslateUpdateListener.
 */
package product.intro;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

public class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BranchPickerDialog dialog;

    public final View targetView;

    @Override
    @SuppressLint("Range")
    public void onGlobalLayout() {
        // Removing the listener first stops later layouts, including any the translation triggers,
        // from starting the animation again.
        this.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Animates from 0 to 1 while TranslateUpdateListener moves the view towards its -200 px
        // offset on each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        int[] location = new int[4];
        this.targetView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // The motion eases in and out. No duration is set, so ValueAnimator's default of 300 ms
        // applies.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new TranslateUpdateListener(this.targetView));
        animator.start();
    }

    public DialogLayoutListener(BranchPickerDialog dialog, View targetView) {
        this.dialog = dialog;
        this.targetView = targetView;
    }
}
