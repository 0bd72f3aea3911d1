// Working replacement for FlowHelper's tab adapter (com.zhengsr.tablib, JitPack only): inflates one
// tab per item from a layout and binds it.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class TabFlowAdapter<T> {
    private final int layoutId;
    private final List<T> data;

    public TabFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getDatas() {
        return data;
    }

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public abstract void bindView(View view, T data, int position);

    public void onItemClick(View view, T data, int position) {
    }

    public void onItemSelectState(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    public void setText(View view, int viewId, String text) {
        TextView tv = view.findViewById(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    public void setTextColor(View view, int viewId, int color) {
        TextView tv = view.findViewById(viewId);
        if (tv != null) {
            tv.setTextColor(color);
        }
    }
}
