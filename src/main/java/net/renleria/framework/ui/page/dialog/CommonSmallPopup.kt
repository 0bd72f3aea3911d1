/*
 * A smaller version of the common dialog that subclasses extend to supply the action for the
 * button. Title and body are handled as in CommonPopup. The difference is that the button first
 * closes the popup and only then calls onClick.
 */
package net.renleria.framework.ui.page.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView

import net.renleria.R

/**
 * 小号的通用弹框，点击按钮关闭弹框后回调 onClick
 */
@SuppressLint("ViewConstructor")
abstract class CommonSmallPopup(
    context: Context,
    val content: String,
    val btnText: String,
    val ssb: SpannableStringBuilder?,
    val title: String?
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_small
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // dismissWith runs its block after the popup has finished closing, so onClick runs once
        // the dialog is gone.
        this.findViewById<Button>(R.id.btn)!!.setOnClickListener {
            dismissWith {
                this.onClick()
            }
        }
        if (ssb != null) {
            this.findViewById<TextView>(R.id.contentText)!!.text = ssb
        } else {
            this.findViewById<TextView>(R.id.contentText)!!.text = content
        }
        // A null title hides the title row. Otherwise the body text is given wrap-content size and
        // centre gravity inside its LinearLayout parent.
        if (title == null) {
            this.findViewById<LinearLayout>(R.id.titleLayout)!!.visibility = GONE
        } else {
            this.findViewById<TextView>(R.id.titleText)!!.text = title
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            findViewById<TextView>(R.id.contentText)!!.layoutParams = layoutParams
        }
        this.findViewById<Button>(R.id.btn)!!.text = btnText

    }

    /**
     * Subclasses put the action that follows each button-triggered close here.
     */
    abstract fun onClick()

}
