/*
 * Shows a centred purchase dialog with a membership row and a single-purchase row. Tapping either
 * row calls its LeagueBuyClick method and then dismisses the dialog. The three texts passed in
 * decide what each row shows and which rows and icons are visible.
 */
package net.renleria.framework.ui.page.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView

import net.renleria.R

/**
 * 赛事购买的弹框
 */
@SuppressLint("ViewConstructor")
class LeagueBuyPopup(
    context: Context,
    val titleText: String,
    val leagueText: String,
    val singleText: String,
    val click: LeagueBuyClick
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.league_buy_popup
    }

    override fun onCreate() {
        super.onCreate()
        this.findViewById<TextView>(R.id.title).text = titleText
        // An empty leagueText hides the membership row, so its listener can fire only when the row
        // is shown with text.
        if (leagueText.isEmpty()) {
            this.findViewById<LinearLayout>(R.id.league_pop_ll_member).visibility = GONE
        } else {
            this.findViewById<TextView>(R.id.league_pop_tv_btnText).text = leagueText
        }
        this.findViewById<LinearLayout>(R.id.league_pop_ll_member)
            .setOnClickListener {
                click.onLeague()
                dismiss()
            }
        // If singleText contains either marker substring, the single-purchase row is shown with
        // the text as given, and the buy-type label and icon are hidden. Otherwise that row is
        // hidden, the label and icon are shown, and the text gets a count suffix, so "5" becomes
        // "5个 ".
        if (singleText.contains("余额") || singleText.contains("恢复")) {
            this.findViewById<LinearLayout>(R.id.league_pop_ll_single).visibility = VISIBLE
            this.findViewById<TextView>(R.id.league_pop_tv_buy_type).visibility = GONE
            this.findViewById<ImageView>(R.id.league_pop_iv_icon).visibility = GONE
            this.findViewById<TextView>(R.id.league_pop_tv_singleCoin).text = singleText
        } else {
            this.findViewById<LinearLayout>(R.id.league_pop_ll_single).visibility = GONE
            this.findViewById<TextView>(R.id.league_pop_tv_buy_type).visibility = VISIBLE
            this.findViewById<ImageView>(R.id.league_pop_iv_icon).visibility = VISIBLE
            this.findViewById<TextView>(R.id.league_pop_tv_singleCoin).text = "${singleText}个 "
        }
        this.findViewById<LinearLayout>(R.id.league_pop_ll_single).setOnClickListener {
            click.onSingle()
            dismiss()
        }
    }

    /**
     * Holds the callbacks for the two rows, and each one runs before dismiss() is called.
     */
    interface LeagueBuyClick {
        fun onLeague()
        fun onSingle()
    }
}
