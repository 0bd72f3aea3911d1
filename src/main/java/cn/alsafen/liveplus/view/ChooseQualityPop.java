/*
 * Popup attached to an anchor view that offers three stream qualities, numbered 0, 1 and 2,
 * highlights the current one, and reports the choice to the subclass through click before closing.
 * The layout must provide TextViews under the three ids looked up in onCreate.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public abstract class ChooseQualityPop extends AttachPopupView implements View.OnClickListener {

    public TextView standardQView;
    public TextView highQView ;
    public TextView superQView;
    public int quality;//0:普清，1：高清，2：超清

    public ChooseQualityPop(@NonNull Context context,int quality) {
        super(context);
        this.quality = quality;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        standardQView = (TextView) findViewById(R.id.standardQ);
        highQView = (TextView) findViewById(R.id.highQ);
        superQView = (TextView) findViewById(R.id.superQ);
        standardQView.setOnClickListener(this);
        highQView.setOnClickListener(this);
        superQView.setOnClickListener(this);
        // Any value other than 0 or 1 highlights the third option.
        if (quality == 0) {
            standardQView.setTextColor(AppUtils.getColor(R.color.color_D7303B));
        } else if (quality == 1) {
            highQView.setTextColor(AppUtils.getColor(R.color.color_D7303B));
        }else {
            superQView.setTextColor(AppUtils.getColor(R.color.color_D7303B));
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_choose_quality;
    }

    @Override
    public void onClick(View v) {
        int id  = v.getId();
        // Each option colours itself, passes its number to click, then dismisses; click runs
        // first, so the subclass sees the choice while the popup is still showing. A click on any
        // other view does nothing.
        switch (id) {
            case R.id.standardQ:
                standardQView.setTextColor(AppUtils.getColor(R.color.color_D7303B));
                click(0);
                dismiss();
                break;
            case R.id.highQ:
                highQView.setTextColor(AppUtils.getColor(R.color.color_D7303B));
                click(1);
                dismiss();
                break;
            case R.id.superQ:
                superQView.setTextColor(AppUtils.getColor(R.color.color_D7303B));
                click(2);
                dismiss();
                break;
        }
    }

    /**
     * Receives 0, 1 or 2, in the same coding as quality.
     */
    public abstract void click(int q);
}
