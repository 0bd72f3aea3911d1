package com.ak.torch.base.adapter;

/** Stand-in for the Torch ad SDK's splash adapter (com.ak.torch.base.adapter.SplashAdapter). */
public interface SplashAdapter extends INativeAdapter {
    boolean isLinked();

    String getLinkedImage();
}
