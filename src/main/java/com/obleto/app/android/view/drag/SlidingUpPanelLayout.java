/*
 * Lays out two children at full size and moves the second one vertically with a ViewDragHelper.
 * Positions are stored as slideOffset, a fraction of slideRange, and topFor and offsetFor convert
 * between that fraction and the panel's top. onLayout places the panel from the saved state while
 * no drag is running, and the drag callback keeps slideOffset current while the panel moves.
 * Touches pass through onInterceptTouchEvent, which hands gestures to scrolling content when
 * expanded, then to the helper. On release the callback picks a stop and records the state, and
 * computeScroll runs the settle animation.
 */
package com.obleto.app.android.view.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Two children: the first is the main content (full size), the second a panel drawn over it whose
 * top {@link #getPanelHeight()} pixels (at least 68dp, so there is always a part to drag) show at the
 * bottom when collapsed. The panel is dragged up and down
 * and, on release, settles at collapsed, at the anchor (a fraction of the slide range, see
 * {@link #setAnchorPoint}) or fully expanded. When expanded, content inside the panel scrolls first;
 * pulling down drags the panel once that content is at its top.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Resting states; offsetOf maps each one to a fraction for onLayout.
     */
    private static final int COLLAPSED = 0;
    private static final int ANCHORED = 1;
    private static final int EXPANDED = 2;

    private final ViewDragHelper dragHelper;
    private final int minPanelHeight;
    private int panelHeight;
    /**
     * At 1 the anchor coincides with the expanded stop, so onViewReleased offers only collapsed
     * and expanded.
     */
    private float anchorPoint = 1f;
    private int state = COLLAPSED;
    /** 0 when collapsed, 1 when expanded. */
    private float slideOffset;
    private float downX;
    private float downY;
    /**
     * Once a gesture is handed to the panel's content, this stays set for the rest of that
     * gesture. It is cleared on each ACTION_DOWN.
     */
    private boolean ignoreGesture;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1 keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        // Releases slower than 400dp per second reach onViewReleased with zero velocity, so they
        // snap to the nearest stop.
        dragHelper.setMinVelocity(400 * context.getResources().getDisplayMetrics().density);
        // Rounded to the nearest pixel. This value is also the floor that setPanelHeight enforces.
        minPanelHeight = panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    /** Fraction of the slide range (0..1] the panel rests at between collapsed and expanded; other values are ignored. */
    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0f && anchorPoint <= 1f && anchorPoint != this.anchorPoint) {
            this.anchorPoint = anchorPoint;
            requestLayout();
        }
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    /** Height of the panel part that stays visible when collapsed; less than 68dp gives 68dp. */
    public void setPanelHeight(int panelHeight) {
        panelHeight = Math.max(panelHeight, minPanelHeight);
        if (panelHeight != this.panelHeight) {
            this.panelHeight = panelHeight;
            requestLayout();
        }
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int slideRange() {
        View panel = panel();
        // The distance the panel can travel is its measured height minus the part visible when
        // collapsed, e.g. 1000 - 136 = 864px. It is 0 with no panel or when the panel is shorter
        // than that part.
        return panel == null ? 0 : Math.max(panel.getMeasuredHeight() - panelHeight, 0);
    }

    private int collapsedTop() {
        // The panel's top when collapsed, leaving panelHeight pixels above the bottom padding.
        return getMeasuredHeight() - getPaddingBottom() - panelHeight;
    }

    private int topFor(float offset) {
        // Offset 0.5 with an 864px range puts the top 432px above collapsedTop; offset 1 gives the
        // fully expanded top.
        return collapsedTop() - (int) (offset * slideRange());
    }

    private float offsetFor(int top) {
        int range = slideRange();
        // Guards the division when the panel cannot move.
        return range == 0 ? 0f : (float) (collapsedTop() - top) / range;
    }

    private float offsetOf(int state) {
        return state == EXPANDED ? 1f : state == ANCHORED ? anchorPoint : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured against the layout's full size as an exact spec, less padding
            // and margins, so MATCH_PARENT children fill it.
            if (child.getVisibility() != GONE) measureChildWithMargins(child, exactWidth, 0, exactHeight, 0);
        }
        // The layout takes the spec sizes as given, whatever their mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            // Only the second child is shifted; every other child stays at the top-left padding
            // plus its margins.
            if (i == 1) {
                // While no drag or settle is running, the offset comes from the saved state, so a
                // relayout after an anchor or height change moves the panel to its stop. During a
                // drag or settle, the live offset keeps the panel where the helper put it.
                if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) slideOffset = offsetOf(state);
                top = topFor(slideOffset);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null || !isEnabled()) {
            dragHelper.cancel();
            return false;
        }
        int action = ev.getActionMasked();
        // Each new gesture records its start point and is offered to the helper again.
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            ignoreGesture = false;
        } else if (action == MotionEvent.ACTION_MOVE && state == EXPANDED && !ignoreGesture
                && dragHelper.getViewDragState() != ViewDragHelper.STATE_DRAGGING) {
            // The direction is judged from the total movement since ACTION_DOWN. A dy of 0 decides
            // nothing, so a later move decides.
            float dy = ev.getY() - downY;
            // Expanded: upward moves and pulls on content that can still scroll up go to the content.
            if (dy < 0 || (dy > 0 && canScrollUp(panel, downX, downY))) ignoreGesture = true;
        }
        if (ignoreGesture) {
            dragHelper.cancel();
            return false;
        }
        // The helper intercepts once it has started dragging the panel.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null || !isEnabled()) return super.onTouchEvent(ev);
        // A down outside the panel is declined, so this layout gets none of that gesture's later
        // events.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && !dragHelper.isViewUnder(panel, (int) ev.getX(), (int) ev.getY())) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        // The event is consumed so the helper keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Hit-tests the point, given in the coordinates of the view's parent, down through the view
     * tree. It reports whether any visible view under the point can still scroll up, i.e. is not
     * at its top.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < view.getLeft() || x >= view.getRight()
                || y < view.getTop() || y >= view.getBottom()) {
            return false;
        }
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point into the child space by adding the group's scroll. A point 300px
            // below the top of a group scrolled by 100px lands at 400 for its children.
            float cx = x - view.getLeft() + view.getScrollX();
            float cy = y - view.getTop() + view.getScrollY();
            // Children are checked last first, matching drawing order, so the views on top are
            // checked before the views beneath them.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScrollUp(group.getChildAt(i), cx, cy)) return true;
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        // Keeps the settle animation going, frame by frame, until the helper reports it is done.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children without params fill the layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // onLayout casts every child's params to MarginLayoutParams, and this check ensures that
        // cast holds.
        return p instanceof MarginLayoutParams;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the panel can be grabbed, and only when it has room to move.
            return child == panel() && slideRange() > 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return slideRange();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps the top between the expanded position and the collapsed one; a smaller top is
            // higher on screen.
            return Math.max(topFor(1f), Math.min(top, collapsedTop()));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The panel never moves sideways.
            return child.getLeft();
        }

        @Override
        public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
            // Kept current so a layout pass during the drag leaves the panel where it is.
            slideOffset = offsetFor(top);
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            // Resting fractions in ascending order; the anchor is offered only when it is below 1.
            float[] stops = anchorPoint < 1f ? new float[]{0f, anchorPoint, 1f} : new float[]{0f, 1f};
            float target = stops[0];
            // Upward fling (negative y velocity): the first stop above the current offset, e.g.
            // with anchor 0.5 an offset of 0.3 goes to 0.5 and 0.6 goes to 1. The 0.001 margin
            // keeps a panel released at a stop from choosing that same stop.
            if (yvel < 0) {
                target = 1f;
                for (float stop : stops) if (stop > slideOffset + 0.001f) { target = stop; break; }
            } else if (yvel > 0) {
                for (float stop : stops) if (stop < slideOffset - 0.001f) target = stop;
            } else {
                for (float stop : stops) if (Math.abs(stop - slideOffset) < Math.abs(target - slideOffset)) target = stop;
            }
            // The state is set before the settle starts, so the idle layout afterwards places the
            // panel at the same stop.
            state = target == 1f ? EXPANDED : target == 0f ? COLLAPSED : ANCHORED;
            dragHelper.settleCapturedViewAt(child.getLeft(), topFor(target));
            invalidate();
        }
    }
}
