package product.intro;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Each frame sets a Y translation in proportion to the animated value: 0 px at 0, -200 px at 1.
 */
public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (Float) valueAnimator.getAnimatedValue();
        this.view.setTranslationY(-200.0F * progress);
    }

    public TranslateUpdateListener(View view) {
        this.view = view;
    }
}
