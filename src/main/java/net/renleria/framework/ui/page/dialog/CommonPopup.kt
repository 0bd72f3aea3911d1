/*
 * Shows a centred XPopup dialog with an optional title, a body text and one button that closes it.
 * The texts are applied in onCreate after super.onCreate, so every findViewById runs against the
 * inflated dialog_common layout.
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
 * 普通样式的弹框:一个标题，内容，确定按钮
 */
@SuppressLint("ViewConstructor")
class CommonPopup(
    context: Context,
    val content: String,
    val btnText: String,
    val ssb: SpannableStringBuilder?,
    val title: String?
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        this.findViewById<Button>(R.id.btn).setOnClickListener {
            dismiss()
        }
        // A non-null ssb takes precedence over content, so styled text replaces the plain string
        // when both are given.
        if (ssb != null) {
            this.findViewById<TextView>(R.id.contentText).text = ssb
        } else {
            this.findViewById<TextView>(R.id.contentText).text = content
        }
        // Only a null title hides the title row, and an empty string still shows it. When a title
        // is shown, the body text gets new wrap-content layout parameters with centre gravity.
        if (title == null) {
            this.findViewById<LinearLayout>(R.id.titleLayout).visibility = GONE
        } else {
            this.findViewById<TextView>(R.id.titleText).text = title
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            findViewById<TextView>(R.id.contentText).layoutParams = layoutParams
        }
        this.findViewById<Button>(R.id.btn).text = btnText
    }
}
