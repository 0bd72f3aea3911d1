package com.ak.torch.base.listener;

/** Stand-in for the Torch ad SDK's video lifecycle listener (com.ak.torch.base.listener.TorchVideoLifecycleListener). */
public interface TorchVideoLifecycleListener {
    void onPause();

    void onResume();
}
