/*
 * Serves as a load-more footer for a SmartRefreshLayout. It shows a progress bar and a loading
 * caption while the footer animation runs, and hides them when loading finishes. Each constructor
 * inflates the footer layout into the view itself through init, so both views exist before any
 * callback arrives. The drag, movement and state callbacks are left empty, so the footer only
 * changes at animation start and finish.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import net.renleria.R;

public class LoadingRefreshFooter extends RelativeLayout implements RefreshFooter {

    public ProgressBar loadingProgress;
    public TextView loadingText;

    public LoadingRefreshFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {//颜色

    }

    public void init(Context context) {
        // Inflating with this as root attaches the layout and returns this footer, so the lookups
        // below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview_list_footer_new_loading, this);
        // A null listener still makes the view clickable, so taps on the footer are consumed here
        // and not passed to what lies beneath.
        setOnClickListener(null);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        loadingText = (TextView) view.findViewById(R.id.loading_text);
        // The caption is set once here; later callbacks only toggle its visibility.
        loadingText.setText(R.string.list_footer_loading);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Makes both views visible again after an earlier onFinish hid them.
        loadingProgress.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        //释放动画开始
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // INVISIBLE keeps the space the views take, so hiding them does not change the footer's
        // height.
        loadingProgress.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);
        // Returning 0 asks the layout to close the footer without an extra delay.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer does not handle the no-more-data state.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drags are not supported, so onHorizontalDrag stays empty.
        return false;
    }
}
