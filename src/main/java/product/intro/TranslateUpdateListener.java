package product.intro;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Each frame sets a fixed Y translation of -200 px, whatever the animated value is.
 */
public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view  = this.view;
        Float f = (Float)valueAnimator.getAnimatedValue();
        float progress = f.floatValue();
        view.setTranslationY(-200.0F);
    }

    public TranslateUpdateListener(View view) {
        this.view = view;
    }
}
