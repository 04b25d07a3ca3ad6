/*
 * Turns lifecycle events plus the user-visible hint into a single onVisibilityChanged callback for
 * lazy loading. userVisible holds the last hint, viewCreated says whether a view exists, and
 * wasPaused says whether onPause ran since the view was made. A hint that arrives before the view
 * exists is kept and sent from onCreateView.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasePreLoadFragment extends Fragment {
    private boolean userVisible = false;
    boolean wasPaused = false;
    boolean viewCreated = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container);
        viewCreated = true;
        if (userVisible) {
            onVisibilityChanged(true);
        }
        return view;
    }

    /**
     * 创建视图
     */
    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container);


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Keeps the current hint so a recreated view reports visible from onCreateView without a
        // new setUserVisibleHint call.
        userVisible = getUserVisibleHint();
        wasPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only reports hidden if visible was reported before, keeping calls paired.
        if (userVisible && viewCreated) {
            onVisibilityChanged(false);
        }
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // wasPaused stops the first resume from repeating the visible call that onCreateView
        // already made.
        if (userVisible && viewCreated && wasPaused) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (userVisible != isVisibleToUser) {
            if (viewCreated) {
                onVisibilityChanged(isVisibleToUser);
            }
            // Stored even when there is no view, so onCreateView can send the deferred change
            // later.
            userVisible = isVisibleToUser;
        }
    }

    /**
     * 可见状态变化时调用，可在此处进行懒加载
     *
     * @param isVisible 是否可见
     */
    public abstract void onVisibilityChanged(boolean isVisible);
}
