/*
 * Builds a hint dialog with a title, a message and up to two buttons from the settings collected
 * in HintBuilder. createContentView inflates the layout, copies each non-empty string onto its
 * view, and hides a button whenever its listener is null. Clicks are forwarded to OnCommonListener
 * together with this dialog. HintBuilder's setters chain, and create() passes the builder itself
 * into the dialog, so the builder must be a HintBuilder or the casts throw.
 */
package cn.alsafen.liveplus.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.renleria.R;

public class HintDialog extends LPBaseDialog {
    public HintDialog(Context context, Builder builder) {
        super(context, builder);
    }

    public HintDialog(Context context, int themeResId, Builder builder) {
        super(context, themeResId, builder);
    }

    @Override
    public View createContentView() {
        builder.contentView = LayoutInflater.from(context).inflate(R.layout.lp_dialog_single_button_hint, null);
        TextView title = (TextView) builder.contentView.findViewById(com.gxz.R.id.title);
        TextView hint = (TextView) builder.contentView.findViewById(R.id.hint);
        // The view with id btn_ok is held as btnCancel and carries the positive text and listener;
        // btn_cancel, held as btnOk, carries the negative ones.
        TextView btnCancel = (TextView) builder.contentView.findViewById(R.id.btn_ok);
        TextView btnOk = (TextView) builder.contentView.findViewById(R.id.btn_cancel);
        View btnDivision = builder.contentView.findViewById(R.id.btn_dividers);
        // Empty or null strings leave the layout's own text in place.
        if (!TextUtils.isEmpty(((HintBuilder) builder).title))
            title.setText(((HintBuilder) builder).title);
        if (!TextUtils.isEmpty(((HintBuilder) builder).hint))
            hint.setText(((HintBuilder) builder).hint);
        if (!TextUtils.isEmpty(((HintBuilder) builder).positiveText))
            btnCancel.setText(((HintBuilder) builder).positiveText);
        // A null listener hides its button and the shared divider, so with either listener missing
        // the divider is gone even if the other button shows.
        if (((HintBuilder) builder).positiveListener == null) {
            btnCancel.setVisibility(View.GONE);
            btnDivision.setVisibility(View.GONE);
        } else {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the listener from the builder at click time, so a listener swapped on
                    // the builder after creation is the one called.
                    if (((HintBuilder) builder).positiveListener != null)
                        ((HintBuilder) builder).positiveListener.onClick(HintDialog.this, v);
                }
            });
        }
        if (!TextUtils.isEmpty(((HintBuilder) builder).negativeText))
            btnOk.setText(((HintBuilder) builder).negativeText);
        if (((HintBuilder) builder).negativeListener == null) {
            btnOk.setVisibility(View.GONE);
            btnDivision.setVisibility(View.GONE);
        } else {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((HintBuilder) builder).negativeListener != null)
                        ((HintBuilder) builder).negativeListener.onClick(HintDialog.this, v);
                }
            });
        }
        return builder.contentView;
    }

    /**
     * Collects the hint dialog's settings; each setter returns the builder for chaining.
     */
    public static class HintBuilder extends LPBaseDialog.Builder {
        public String title;
        public String hint;
        public String positiveText;
        public String negativeText;
        public OnCommonListener positiveListener, negativeListener;

        public HintBuilder setBtnText(String positiveText, String negativeText) {
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Passing null for either listener hides that button.
         */
        public HintBuilder setCommonListener(OnCommonListener positiveListener, OnCommonListener negativeListener) {
            this.positiveListener = positiveListener;
            this.negativeListener = negativeListener;
            return this;
        }

        public HintBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public HintBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public HintBuilder(Context context) {
            super(context);
            setWindowAnimations(R.style.PopupWindowAnim);
        }

        @Override
        public HintDialog create() {
            return new HintDialog(context, this);
        }

    }
}
