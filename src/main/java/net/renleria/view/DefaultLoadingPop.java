/*
 * Centred popup that inflates the loading layout and starts the loading animation of its
 * DefaultLoadingView as soon as the popup is created.
 */
package net.renleria.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public class DefaultLoadingPop extends CenterPopupView {

    public DefaultLoadingPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_default_loading;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The layout must contain a DefaultLoadingView with this id.
        DefaultLoadingView loadingView = findViewById(R.id.mDefaultLoadingView);
        loadingView.showLoading();
    }
}
