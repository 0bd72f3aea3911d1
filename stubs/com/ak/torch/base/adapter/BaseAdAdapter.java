package com.ak.torch.base.adapter;

/** Stand-in for the Torch ad SDK's adapter base class (com.ak.torch.base.adapter.BaseAdAdapter). */
public abstract class BaseAdAdapter {
}
