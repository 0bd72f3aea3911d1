package com.ak.torch.common.base;

/** Stand-in for the Torch ad SDK's click action callback (com.ak.torch.common.base.ActionCallBack). */
public interface ActionCallBack {
}
