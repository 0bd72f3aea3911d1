/*
 * Centered confirmation dialog with a sentence asking the user to read the service agreement. The
 * agreement part is a colored link that opens the agreement page in an in-app browser. Cancel just
 * closes the dialog, while Sure closes it and then calls the subclass's click().
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.SpanUtils;

import support.core.config.UrlConstants;
import net.renleria.util.StringUtil;

public abstract class CompProtocolPop extends CenterPopupView {

    private Context hostContext;

    public CompProtocolPop(@NonNull Context context) {
        super(context);
        this.hostContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView mProtocol = findViewById(R.id.pop_tv_protocol);
        TextView mCancel = findViewById(R.id.pop_tv_cancel);
        TextView mSure = findViewById(R.id.pop_tv_sure);
        // A transparent highlight hides the colored box Android draws behind a clickable span
        // while it is being tapped.
        mProtocol.setHighlightColor(Color.TRANSPARENT);
        // Builds the text from two pieces: the lead-in in black, then the agreement title as a
        // click span in the accent color.
        SpanUtils.with(mProtocol)
                .append(StringUtil.getStringId(R.string.read_protocol))
                .setForegroundColor(AppUtils.getColor(R.color.text_black))
                .append(StringUtil.getStringId(R.string.comp_service_protocol))
                .setClickSpan(AppUtils.getColor(R.color.color_FF6221), false,
                        this::onProtocolClick)
                .create();
        mCancel.setOnClickListener(this::onCancelClick);
        mSure.setOnClickListener(this::onSureClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_comp_protocol;
    }

    private void onProtocolClick(View view) {
        // Ignores a repeat tap that AppUtils flags as too fast, so the browser page is not opened
        // twice.
        if (AppUtils.isFastDoubleClick())
            return;
        WebBrowserStaticActivity.startWeb(hostContext, UrlConstants.COMP_SERVICE_PROTOCOL_URL);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSureClick(View view) {
        // click() runs only after the dismiss completes, so the subclass acts on a dialog that is
        // already closed.
        dismissWith(this::click);
    }

    public abstract void click();
}
