// Working replacement for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served): what a header or
// footer gets to reach its layout.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
