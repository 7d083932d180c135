package com.obleto.app.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A BaseFragment that, when inflateLazy is set, inflates its layout and runs initView only on its
 * first resume, that is when it is first shown. onFragmentResume reports every resume.
 * Java, so that callers can set the flag as inflateLazy, isInflateLazy or setInflateLazy().
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    private boolean inflateLazy;
    private boolean firstResume = true;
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
        if (!inflateLazy) super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (inflateLazy && getRootView() == null) {
            View content = getLayoutInflater().inflate(getLayoutId(), lazyContainer, false);
            lazyContainer.addView(content);
            setRootView(content);
            onContentReady(content);
        }
        onFragmentResume(firstResume);
        firstResume = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setRootView(null);
        firstResume = true;
    }

    /** Called on every resume; firstResume is true the first time after the view was created. */
    protected void onFragmentResume(boolean firstResume) {
    }
}
