// Stand-in for the MagicIndicator library (not served): drives a MagicIndicator without a ViewPager, animating the move between pages.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

public class FragmentContainerHelper {
    /**
     * This stub drives exactly one indicator, fixed at construction, while the library can attach
     * several.
     */
    private final MagicIndicator magicIndicator;
    private Interpolator interpolator;
    private int duration = 150;
    private int lastIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (selectedIndex == lastIndex) return;
        if (animator != null) animator.cancel();
        int from = lastIndex;
        lastIndex = selectedIndex;
        if (!smooth || duration <= 0) {
            magicIndicator.onPageSelected(selectedIndex);
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
            return;
        }
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        magicIndicator.onPageSelected(selectedIndex);
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            magicIndicator.onPageScrolled(position, value - position, 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
                magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        animator.start();
    }
}
