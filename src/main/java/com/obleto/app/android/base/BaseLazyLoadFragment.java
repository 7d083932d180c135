package com.obleto.app.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A BaseFragment that sets itself up lazily: initView runs on the first resume at which the fragment
 * is visible to the user (a pager's off-screen pages wait until they are shown), and when inflateLazy
 * is set the layout itself is inflated only then. onFragmentResume reports every visible resume.
 * Java, so that callers can set the flag as inflateLazy, isInflateLazy or setInflateLazy().
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    private boolean inflateLazy;
    private boolean firstResume = true;
    private boolean ready;
    private FrameLayout lazyContainer;

    public boolean getInflateLazy() {
        return inflateLazy;
    }

    public boolean isInflateLazy() {
        return inflateLazy;
    }

    public void setInflateLazy(boolean inflateLazy) {
        this.inflateLazy = inflateLazy;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!inflateLazy) return super.onCreateView(inflater, container, savedInstanceState);
        lazyContainer = new FrameLayout(inflater.getContext());
        return lazyContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView waits for the first visible resume (see visibleResume).
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) visibleResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) visibleResume();
    }

    private void visibleResume() {
        if (!ready) {
            ready = true;
            View content = getRootView();
            if (inflateLazy) {
                content = getLayoutInflater().inflate(getLayoutId(), lazyContainer, false);
                lazyContainer.addView(content);
                setRootView(content);
            }
            onContentReady(content);
        }
        onFragmentResume(firstResume);
        firstResume = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (inflateLazy) setRootView(null);
        ready = false;
        firstResume = true;
    }

    /** Called on every resume; firstResume is true the first time after the view was created. */
    protected void onFragmentResume(boolean firstResume) {
    }
}
