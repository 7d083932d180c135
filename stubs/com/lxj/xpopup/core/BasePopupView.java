// Stand-in for the XPopup library (not served): base of all popups. show() lays a full-size layer
// over the host Activity's content view (android.R.id.content) holding the shadow and a content
// box with the getImplLayoutId() layout; dismiss() removes it. Everything runs synchronously.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private PopupStatus popupStatus = PopupStatus.Dismiss;
    /** Holds the popup's own views; sized by the popupWidth/Height and maxWidth/Height hooks. */
    protected final FrameLayout contentBox;
    /** The shadow is drawn from this y down (anchored popups start it below the anchor). */
    protected int shadowTop;
    private boolean created;
    private OnBackPressedCallback backCallback;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private int lastKeyboardHeight;
    private final Paint shadowPaint = new Paint();

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentBox = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
        addView(contentBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setFocusableInTouchMode(true);
        setTranslationZ(1000f);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 keeps the default width of the popup kind; otherwise px or a LayoutParams constant. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    public PopupStatus getPopupStatus() {
        return popupStatus;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Puts the popup's views into contentBox; runs once, before onCreate(). */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentBox, true);
        }
    }

    /** Sets where contentBox sits in the layer; host is the Activity's content view. */
    protected void placeContent(FrameLayout.LayoutParams lp, ViewGroup host) {
        lp.gravity = Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
        contentBox.removeAllViews();
        created = false;
    }

    /** Return true to consume the back press. */
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * Shows at once, with no animation and no status-bar handling. XPopup itself animates the
     * popup in and only sets the Show status and calls onShow after that animation ends.
     */
    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss || getParent() != null) return this;
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) return this;
        popupStatus = PopupStatus.Showing;
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shadowTop = 0;
        placeContent(lp, host);
        if (getPopupWidth() != 0) lp.width = getPopupWidth();
        if (getPopupHeight() != 0) lp.height = getPopupHeight();
        contentBox.setLayoutParams(lp);
        beforeShow();
        takeFocus(activity);
        // Here the Show status follows Showing in the same call, so code outside never sees
        // Showing.
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    private void takeFocus(Activity activity) {
        EditText editText = popupInfo.autoFocusEditText ? findEditText(contentBox) : null;
        if (editText != null) {
            editText.requestFocus();
            if (popupInfo.autoOpenSoftInput) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            requestFocus();
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        final View root = activity.getWindow().getDecorView();
        lastKeyboardHeight = keyboardHeight(root);
        keyboardWatcher = () -> {
            int height = keyboardHeight(root);
            if (height == lastKeyboardHeight) return;
            lastKeyboardHeight = height;
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onKeyBoardStateChanged(this, height);
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private static int keyboardHeight(View root) {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        return Math.max(0, root.getHeight() - r.height());
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void handleBack() {
        if (popupStatus != PopupStatus.Show || onBackPressed()) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    /**
     * Removes the view, runs onDismiss and calls the callback before it returns. XPopup itself
     * first plays an exit animation and does these steps only after it ends, leaving the popup in
     * Dismissing until then.
     */
    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        View focused = findFocus();
        if (focused != null) focused.clearFocus();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        Activity activity = getActivity();
        if (keyboardWatcher != null && activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupStatus == PopupStatus.Show) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) handleBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches that miss the content land here: the shadow. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupStatus == PopupStatus.Show) {
            Rect r = new Rect();
            contentBox.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY()) && popupInfo.isDismissOnTouchOutside) dismiss();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            shadowPaint.setColor(popupInfo.shadowBgColor != null ? popupInfo.shadowBgColor : XPopup.getShadowBgColor());
            canvas.drawRect(0, shadowTop, getWidth(), getHeight(), shadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
