/*
 * Shows a placeholder panel with an image, a message and a reload text, choosing between an empty
 * state and a no-network state from network availability. The three-argument constructor reads
 * texts and drawable ids from the WoaoEmptyView styled attributes, inflates the panel into this
 * layout and, outside the layout editor, applies the state. reInit repeats that choice later, and
 * setLoadFail switches to the failure state. Taps are sent to both the whole panel and the reload
 * text. The image, message and reload fields are filled only on the three-argument path outside
 * edit mode, and the setters use them directly.
 */
package net.renleria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;

/**
 * LinearLayout + 新建一个layout 包含一个图片, 一个文字
 *
 */
public class WoaoEmptyViewV2 extends LinearLayout {

    public Context context;

    public LinearLayout contentContainer; // 子控件的容器
    public ImageView emptyPlaceholderIcon; // 展示图片
    public TextView hintTextView; // 展示文字
    public boolean whiteBackground;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyTextView;
    public TextView reloadTextView;

    public String noNetworkText;
    public String emptyText;
    public String loadFailText;

    public int emptyImageRes;
    public int noNetworkImageRes;
    public int loadFailImageRes;

    public static final boolean DEBUG_MODE = false;

    /**
     * Used by layout inflation; it delegates with style 0 so attribute reading and view lookup
     * happen in one place.
     */
    public WoaoEmptyViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WoaoEmptyViewV2(Context context) {
        super(context);
    }

    public WoaoEmptyViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indices passed to the getters below refer to positions in the WoaoEmptyView styleable
        // array and must follow its declared order; absent drawable ids are returned as -1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WoaoEmptyView, defStyle, 0);
        whiteBackground = typedArray.getBoolean(0, false);

        emptyImageRes = typedArray.getResourceId(2,-1);
        noNetworkImageRes = typedArray.getResourceId(5,-1);
        loadFailImageRes = typedArray.getResourceId(4,-1);
        noNetworkText = typedArray.getString(6);
        emptyText = typedArray.getString(1);
        loadFailText = typedArray.getString(3);
        // Recycling returns the TypedArray to its pool, so it is not read after this line.
        typedArray.recycle();

        // The panel is attached to this layout, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.empty_view_new, this, true);
        this.context = context;
        emptyLayout = findViewById(R.id.empty_lay);
        if(whiteBackground){
            emptyLayout.setBackgroundColor(Color.WHITE);
        }
        // In the layout editor this block is skipped, and the image, message and reload fields
        // stay null.
        if(!isInEditMode()) {
            boolean isNetWork = NetWorkAvaliable.isNetworkAvailable(context);
            emptyImage = findViewById(R.id.iv_empty);
            emptyTextView = findViewById(R.id.empty_text_view);
            reloadTextView = findViewById(R.id.empty_text_reload);
            // Connected shows the empty text with reload hidden; offline shows the no-network text
            // with reload visible.
            if (isNetWork) {
                emptyTextView.setText(emptyText);
                reloadTextView.setVisibility(GONE);
                // The drawable id is used as read, with no -1 test, so this path needs the
                // matching drawable attribute to be set.
                emptyImage.setImageDrawable(ContextCompat.getDrawable(context, emptyImageRes));
            } else {
                emptyTextView.setText(noNetworkText);
                reloadTextView.setVisibility(VISIBLE);
                emptyImage.setImageDrawable(ContextCompat.getDrawable(context, noNetworkImageRes));
            }
        }

    }

    /**
     * 根据网络状态重新显示空数据或无网络提示
     * @param context 为 null 时使用 Application 的 context
     */
    public void reInit(Context context) {
        // The fallback context is used only for the network check; the drawables come from this
        // view's own context.
        if (context == null) {
            context = RenleriaApplication.context();
        }
        boolean isNetWork = NetWorkAvaliable.isNetworkAvailable(context);
        if (isNetWork) {
            emptyTextView.setText(emptyText);
            reloadTextView.setVisibility(GONE);
            emptyImage.setImageDrawable(ContextCompat.getDrawable(getContext(),emptyImageRes));
        } else {
            emptyTextView.setText(noNetworkText);
            reloadTextView.setVisibility(VISIBLE);
            emptyImage.setImageDrawable(ContextCompat.getDrawable(getContext(),noNetworkImageRes));
        }
    }

    public void setEmptyImage(int res) {
        emptyImage.setImageDrawable(ContextCompat.getDrawable(getContext(),res));
    }

    public void setReloadTextHint(String text) {
        // Only the two known prompt strings show the reload text with that string; any other text
        // hides it, and a null text fails on equals.
        if (text.equals(StringUtil.getStringId(R.string.click_claim_data)) || text.equals(StringUtil.getStringId(R.string.click_to_invite_teams))) {
            reloadTextView.setVisibility(VISIBLE);
            reloadTextView.setText(text);
        } else {
            reloadTextView.setVisibility(GONE);
        }
    }

    public void setEmptyText(String text) {
        // Passes reason 0, so the image becomes visible.
        setEmptyText(text, 0);
    }

    /**
     * Sets the message text only, leaving the image and reload state as they are.
     */
    public void setType(String text) {
        emptyTextView.setText(text);
    }

    public void setLoadFail() {
        try{
            // Applies the failure state only when both its text and drawable id were supplied; a
            // NullPointerException inside is printed and not rethrown.
            if(loadFailText != null && loadFailImageRes != -1){
                emptyTextView.setText(loadFailText);
                reloadTextView.setVisibility(VISIBLE);
                emptyImage.setImageDrawable(ContextCompat.getDrawable(getContext(), loadFailImageRes));
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * @param text
     * @param reason  1 时隐藏图片
     */
    public void setEmptyText(String text, int reason) {
        // Reason 1 hides the image; any other value shows it.
        if (reason == 1) {
            emptyImage.setVisibility(GONE);
        } else {
            emptyImage.setVisibility(VISIBLE);
        }
        emptyTextView.setText(text);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Both the whole panel and the reload text receive the same listener, so a tap anywhere on
        // the panel triggers it; if reloadTextView was never looked up, only the panel gets it.
        super.setOnClickListener(l);
        if (reloadTextView != null) {
            reloadTextView.setOnClickListener(l);
        }

    }

    public void setImageVisibility(int visibility){
        emptyImage.setVisibility(visibility);
    }

}
