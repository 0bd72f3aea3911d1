/*
 * Bottom popup offering two purchase choices, a single pay option and a member option; a tap on
 * either closes the popup and then calls an IBottomPopupPayClick. The layout id comes from
 * getResId() and the views are wired in initView(view), both overriding BottomPopupDialog. All
 * display values are fixed at construction.
 */
package net.renleria.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.dialog.BottomPopupDialog;

public class PayDownloadPlaybackDialog extends BottomPopupDialog {

    public interface IBottomPopupPayClick {
        void onPayClicked();

        void onLeague();
    }


    private IBottomPopupPayClick payClickListener;

    /**
     * Read in initView: false hides the member option and restyles the single option.
     */
    private Boolean isMember;

    /**
     * Shown in vPrice followed by a fixed suffix character; for example "5" displays as "5个".
     */
    private String count;

    private String buyAllText;

    public PayDownloadPlaybackDialog(Context context, String count, String buyAllText, Boolean isMember, IBottomPopupPayClick payClickListener) {
        super(context);
        this.payClickListener = payClickListener;
        this.count = count;
        this.buyAllText = buyAllText;
        this.isMember = isMember;
    }

    @Override
    public void initView(View view) {
        ImageView vClose = view.findViewById(R.id.iv_close);
        vClose.setOnClickListener(l -> {
            dismiss();
        });
        LinearLayout vMember = view.findViewById(R.id.play_back_dialog_ll_member);
        LinearLayout vSingle = view.findViewById(R.id.play_back_dialog_ll_single);
        TextView vBuyAll = view.findViewById(R.id.play_back_dialog_tv_buy_all);
        TextView vPrice = view.findViewById(R.id.play_back_dialog_tv_price);
        TextView vPriceUnit = view.findViewById(R.id.play_back_dialog_tv_type);
        vPrice.setText(count + "个");
        vBuyAll.setText(buyAllText);
        // Non-members see only the single option, restyled with the orange background and white
        // price and unit text.
        if (!isMember) {
            vMember.setVisibility(View.GONE);
            vSingle.setBackgroundResource(R.drawable.renleria_bg_rect_linear_orange);
            vPrice.setTextColor(Color.WHITE);
            vPriceUnit.setTextColor(Color.WHITE);
        }
        // Dismisses before calling the listener, so whatever the listener opens appears after this
        // popup is gone.
        vSingle.setOnClickListener(l -> {
            dismiss();
            if (payClickListener != null) {
                payClickListener.onPayClicked();
            }
        });
        vMember.setOnClickListener(l -> {
            dismiss();
            if (payClickListener != null) {
                payClickListener.onLeague();
            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.dialog_pay_download_playback;
    }


}
