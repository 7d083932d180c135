// Stand-in for the MagicIndicator library (not served): a scrollable row of title views from the adapter with the indicator drawn under the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's CommonNavigator, this stub has no settings for following touch, skimming
 * over titles, smooth scrolling or a scroll pivot, and no option to draw the indicator on top of
 * the titles.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (attached) init();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < titles.size() ? titles.get(index) : null;
    }

    private void init() {
        removeAllViews();
        titles.clear();
        positions.clear();
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(adjustMode);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout content = new FrameLayout(context);
        scrollView.addView(content, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        // The indicator container is added before the title row, so the indicator is always drawn
        // beneath the titles; the library can place it on top instead.
        FrameLayout indicatorContainer = new FrameLayout(context);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(context);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (currentIndex >= count) currentIndex = Math.max(0, count - 1);
        refreshSelection();
        if (indicator != null) indicator.onPageScrolled(currentIndex, 0f, 0);
    }

    private void refreshSelection() {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titles.get(i);
            if (title == null) continue;
            if (i == currentIndex) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titles.size(); i++) {
            PositionData data = new PositionData();
            IPagerTitleView title = titles.get(i);
            if (title instanceof View) {
                View v = (View) title;
                int offset = titleContainer.getLeft();
                data.mLeft = offset + v.getLeft();
                data.mTop = v.getTop();
                data.mRight = offset + v.getRight();
                data.mBottom = v.getBottom();
                if (title instanceof IMeasurablePagerTitleView) {
                    IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) title;
                    data.mContentLeft = offset + m.getContentLeft();
                    data.mContentTop = m.getContentTop();
                    data.mContentRight = offset + m.getContentRight();
                    data.mContentBottom = m.getContentBottom();
                } else {
                    data.mContentLeft = data.mLeft;
                    data.mContentTop = data.mTop;
                    data.mContentRight = data.mRight;
                    data.mContentBottom = data.mBottom;
                }
            }
            positions.add(data);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        if (changed) scrollToCurrent(false);
    }

    private void scrollToCurrent(boolean smooth) {
        if (adjustMode || scrollView == null || currentIndex >= positions.size()) return;
        // On selection this stub always scrolls the selected title's centre to the navigator's
        // middle, clamped at 0; the library instead offers a configurable scroll pivot and can
        // follow the finger while scrolling.
        int x = Math.max(0, positions.get(currentIndex).horizontalCenter() - getWidth() / 2);
        if (smooth) scrollView.smoothScrollTo(x, 0);
        else scrollView.scrollTo(x, 0);
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (attached) init();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titles.size();
        if (position < 0 || position >= count) return;
        IPagerTitleView first = titles.get(position);
        IPagerTitleView second = position + 1 < count ? titles.get(position + 1) : null;
        if (position == currentIndex) {
            if (first != null) first.onLeave(position, count, positionOffset, true);
            if (second != null) second.onEnter(position + 1, count, positionOffset, true);
        } else {
            if (first != null) first.onEnter(position, count, 1 - positionOffset, false);
            if (second != null) second.onLeave(position + 1, count, 1 - positionOffset, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        refreshSelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) indicator.onPageScrolled(position, 0f, 0);
        }
        scrollToCurrent(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) refreshSelection();
    }
}
