/*
 * A centred loading popup with no buttons that plays a frame animation and shows a message,
 * falling back to a string resource when none is given.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

import net.renleria.util.StringUtil;

public class CommonLoadingPop extends CenterPopupView {
    private String message;

    public CommonLoadingPop(@NonNull Context context,String message) {
        super(context);
        this.message =  message;
    }
    public CommonLoadingPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_common_loading;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView loadingImageView = this.findViewById(R.id.loadingImageView);
        // The animation is set as the image background and started in onCreate, once the layout
        // has been inflated.
        loadingImageView.setBackgroundResource(R.drawable.loading_anim);
        AnimationDrawable loadingAnimDrawable = (AnimationDrawable) loadingImageView.getBackground();
        if (loadingAnimDrawable != null){
            loadingAnimDrawable.start();
        }
        TextView msg = this.findViewById(R.id.pop_common_loading_tv_msg);
        // TextUtils.isEmpty covers both a null message from the one-argument constructor and an
        // empty one, and either falls back to the resource text looked up through StringUtil.
        msg.setText(!TextUtils.isEmpty(message) ? message : StringUtil.getStringId(R.string.more));
    }
}
