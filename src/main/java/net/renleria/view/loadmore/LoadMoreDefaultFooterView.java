/*
 * Footer row for a load-more list that switches its text between loading, failed, tap-to-load and
 * no-more hints as the container's callbacks arrive. It inflates its layout into itself during
 * construction, so footerTextView and reachBottomView exist before any callback runs. The
 * reach-bottom marker is shown only once no more data remains, and it is hidden again when loading
 * starts.
 */
package net.renleria.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.renleria.R;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {

    public TextView footerTextView;
    public View reachBottomView;

    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.load_more_default_footer, this);
        footerTextView = (TextView) findViewById(R.id.footer_text_view);
        reachBottomView = findViewById(R.id.reach_bottom);
    }


    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // With more data left the footer goes INVISIBLE rather than GONE, so it keeps its height
        // in the list.
        if(!hasMore){
            setVisibility(VISIBLE);
            footerTextView.setText(R.string.xlistview_footer_hint_no_more);
            reachBottomView.setVisibility(View.VISIBLE);
        }else{
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        // Only the text changes here; visibility and the reach-bottom marker stay as the previous
        // callback left them.
        footerTextView.setText(R.string.xlistview_footer_hint_more_fail);
    }


    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        footerTextView.setText(R.string.xlistview_footer_hint_loading);
        reachBottomView.setVisibility(View.GONE);
    }


    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        footerTextView.setText(R.string.load_more_click_to_load_more);
    }

}
