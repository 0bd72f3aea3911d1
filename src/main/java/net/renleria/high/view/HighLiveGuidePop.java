/*
 * Two-step centered guide popup. The first tap on the next button swaps in the second image and
 * relabels the button. The second tap dismisses the popup.
 */
package net.renleria.high.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.util.StringUtil;

public class HighLiveGuidePop extends CenterPopupView {

    /**
     * Starts at 1 for each new popup instance, so showing a fresh instance always begins at the
     * first image.
     */
    public int step = 1;
    public HighLiveGuidePop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView iv_img = (ImageView)findViewById(R.id.pop_guide_iv_img);
        TextView tv_next = (TextView)findViewById(R.id.pop_guide_tv_next);
        tv_next.setOnClickListener(v->{
            // Only step 1 moves forward. Any other value, which after the first tap is 2, closes
            // the popup.
            if(step ==1){
                step = 2;
                iv_img.setImageResource(R.drawable.icon_high_guide2);
                tv_next.setText(StringUtil.getStringId(R.string.i_know));
            }else{
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_high_live_guide;
    }
}
