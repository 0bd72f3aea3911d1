/*
 * Shows a centered purchase-choice dialog with a membership row and a single-purchase row. Tapping
 * a row calls the matching LeagueBuyClick method on the caller's listener and then dismisses the
 * dialog. onCreate fills the texts after inflation and uses leagueText and the content of
 * singleText to decide which rows and hints are visible.
 */
package net.renleria.framework.ui.page.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public class LeagueBuyPopup extends CenterPopupView {
    private String title;
    private String leagueText;
    private String singleText;
    /**
     * Both click handlers call this listener without a null check, so the caller must supply one.
     */
    private LeagueBuyClick clickListener;

    public LeagueBuyPopup(@NonNull Context context, String title, String leagueText, String singleText, LeagueBuyClick clickListener) {
        super(context);
        this.title = title;
        this.leagueText = leagueText;
        this.singleText = singleText;
        this.clickListener = clickListener;
    }

    private void onLeagueClick(View view){
        clickListener.onLeague();
        dismiss();
    }

    private void onSingleClick(View view){
        clickListener.onSingle();
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleText = findViewById(R.id.title);
        TextView leagueBtn = findViewById(R.id.league_pop_tv_btnText);
        TextView leagueTip = findViewById(R.id.league_pop_tv_buy_type);
        TextView singleCoinText = findViewById(R.id.league_pop_tv_singleCoin);
        ImageView shareCoinIcon = findViewById(R.id.league_pop_iv_icon);
        LinearLayout memberLayout = findViewById(R.id.league_pop_ll_member);
        LinearLayout singleLayout = findViewById(R.id.league_pop_ll_single);
        titleText.setText(title);
        // A null or empty leagueText hides the membership row, so onLeague cannot be reached from
        // this dialog.
        if(TextUtils.isEmpty(leagueText)){
            memberLayout.setVisibility(GONE);
        } else {
            leagueBtn.setText(leagueText);
        }
        // If singleText contains either marker substring, it is shown verbatim, the single row is
        // visible, and the tip and coin icon are hidden. Otherwise it is treated as a count with
        // "个 " appended, the single row is hidden, and the tip and icon are shown. For example,
        // "30" displays as "30个 ".
        if(singleText.contains("余额") || singleText.contains("恢复")){
            singleLayout.setVisibility(VISIBLE);
            leagueTip.setVisibility(GONE);
            shareCoinIcon.setVisibility(GONE);
            singleCoinText.setText(singleText);
        } else {
            singleLayout.setVisibility(GONE);
            leagueTip.setVisibility(VISIBLE);
            shareCoinIcon.setVisibility(VISIBLE);
            singleCoinText.setText(singleText + "个 ");
        }
        // Listeners are attached even to rows set to GONE, which simply receive no touches.
        memberLayout.setOnClickListener(this::onLeagueClick);
        singleLayout.setOnClickListener(this::onSingleClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.league_buy_popup;
    }

    public interface LeagueBuyClick {
        void onLeague();
        void onSingle();
    }
}
