/*
 * Pairs an ad adapter with an image URL, which stays null until setImageUrl is called.
 */
package com.ak.torch.core.ad;

import com.ak.torch.base.adapter.BaseAdAdapter;

public final class LinkedAdInfo {

    public BaseAdAdapter adapter;
    public String imageUrl;

    public LinkedAdInfo(BaseAdAdapter baseAdapter) {
        this.adapter = baseAdapter;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
