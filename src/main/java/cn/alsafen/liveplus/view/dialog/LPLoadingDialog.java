/*
 * Shows a loading layout in a dialog with no data binding. LoadingBuilder sets the PopupWindowAnim
 * style, and its create() builds the dialog through the constructor that fixes the
 * LPDialogTranTheme style.
 */
package cn.alsafen.liveplus.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.renleria.R;

public class LPLoadingDialog extends LPBaseDialog {

    /**
     * Ignores any caller theme and always applies LPDialogTranTheme; pass a theme through the
     * three-argument constructor instead.
     */
    public LPLoadingDialog(Context context, Builder builder) {
        super(context, R.style.LPDialogTranTheme, builder);
    }

    public LPLoadingDialog(Context context, int themeResId, Builder builder) {
        super(context, themeResId, builder);
    }

    @Override
    public View createContentView() {
        builder.contentView = LayoutInflater.from(context).inflate(R.layout.lp_loading_layout, null);
        return builder.contentView;
    }

    public static class LoadingBuilder extends LPBaseDialog.Builder {

        public LoadingBuilder(Context context) {
            super(context);
            setWindowAnimations(R.style.PopupWindowAnim);
        }

        @Override
        public LPLoadingDialog create() {
            return new LPLoadingDialog(context, this);
        }
    }
}
