package com.ak.torch.base;

import android.view.View;
import android.view.ViewGroup;

import com.ak.torch.base.listener.OnNativeAdListener;
import com.ak.torch.base.listener.TorchVideoLifecycleListener;

import java.util.List;

/** Stand-in for the Torch ad SDK's media adapter type (com.ak.torch.base.MediaAdapter). */
public interface MediaAdapter {
    ViewGroup getContainerView();

    View getView();

    TorchVideoLifecycleListener getVideoLifecycleListener();

    void load();

    void release();

    void registerViewForInteraction(List<View> clickViews, View clickView, OnNativeAdListener listener);
}
