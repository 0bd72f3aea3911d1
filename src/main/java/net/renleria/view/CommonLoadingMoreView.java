/*
 * A list footer that shows either a spinning indicator with a loading message or a no-more-data
 * message. The mode is fixed by the isLoading flag passed to the constructor and applied once in
 * init. Afterwards only the text can be replaced, through setLoadingViewContentText.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import net.renleria.R;

public class CommonLoadingMoreView extends RelativeLayout {

    /**
     * Kept so the show methods can look up their string resources.
     */
    private Context context;

    private AVLoadingIndicatorView loadingView;

    private TextView contentTextView;

    private boolean isLoading;

    public CommonLoadingMoreView(Context context,boolean isLoading) {
        this(context, null,isLoading);
    }

    public CommonLoadingMoreView(Context context, AttributeSet attrs,boolean isLoading) {
        super(context, attrs);
        this.isLoading = isLoading;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Attaches the layout directly to this RelativeLayout, so the returned view is this view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.renleria_layout_common_bottom_load_more_view, this, true);
        loadingView = view.findViewById(R.id.renleria_common_bottom_loading_view);
        contentTextView = view.findViewById(R.id.renleria_common_bottom_content_text_view);
        if (isLoading){
            showLoading();
        }else{
            showNoMore();
        }
    }

    private void showNoMore(){
        // The indicator is stopped as well as removed from layout.
        loadingView.hide();
        loadingView.setVisibility(GONE);
        contentTextView.setText(context.getResources().getString(R.string.renleria_common_has_no_more_text));
    }

    private void showLoading() {
        loadingView.setVisibility(VISIBLE);
        loadingView.show();
        contentTextView.setText(context.getResources().getString(R.string.renleria_common_load_more_text));
    }

    /**
     * Replaces the text without changing whether the indicator is shown.
     */
    public void setLoadingViewContentText(String contentText){
        contentTextView.setText(contentText);
    }
}
