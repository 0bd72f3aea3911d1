/*
 * A centred popup that shows the pop_china_vip_qa layout and closes when its pop_tv_know button is
 * tapped.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public class ChinaVipQaPop extends CenterPopupView {


    public ChinaVipQaPop(@NonNull Context context) {
        super(context);
    }

    private void onKnowClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_tv_know).setOnClickListener(this::onKnowClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_china_vip_qa;
    }
}
