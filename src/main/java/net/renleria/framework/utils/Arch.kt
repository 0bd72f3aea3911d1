/*
 * Collects app-wide constants in a Kotlin object, with two @JvmStatic properties that Java callers
 * read as static members. A styled membership fee notice is built once, when the object is first
 * used.
 */
package net.renleria.framework.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import net.renleria.util.SpannableStringUtils

object Arch {

    /**
     * Global and writable from any caller; it starts empty and keeps whatever value was stored
     * last.
     */
    @JvmStatic
    var payUmengEvent = ""

    /**
     * Two-digit string codes, kept separate from the Int constants one to eleven below.
     */
    const val code01 = "01"

    const val code02 = "02"

    const val code03 = "03"

    const val code04 = "04"

    const val code05 = "05"

    const val code06 = "06"

    const val code07 = "07"

    const val code08 = "08"

    const val code09 = "09"

    const val code10 = "10"

    const val organizationChooseKey = "organization_choose"

    const val openLeagueMemberKey = "open_league_member"

    const val myLeagueMemberKey = "my_league_member"

    const val requestCode = 1012

    const val one = 1

    const val two = 2

    const val three = 3

    const val four = 4

    const val five = 5

    const val six = 6

    const val seven = 7

    const val eight = 8

    const val nine = 9

    const val ten = 10

    const val eleven = 11

    /**
     * Built once and shared; the builder is mutable, so a caller that changes its text or spans
     * changes it for every later reader.
     */
    @JvmStatic
    val memberInfoText: SpannableStringBuilder = SpannableStringUtils.getBuilder("1.费用说明\n")
        .setForegroundColor(Color.parseColor("#FF6633"))
        .append("您理解并同意，视频直播/视频回放/集锦/道具购买/联赛会员为付费服务。" +
                "普通购买或使用我奥币购买后，非视频质量问题，已支付的金额" +
                "（包括使用的我奥币金额）都不支持退款。因视频质量问题退款请联系客服。\n")
        .append("2.免责声明\n").setForegroundColor(Color.parseColor("#FF6633"))
        .append("我奥篮球不对具体视频内容或服务中包含的其他第三方资料承担责任。\n\n")
        .append("如有疑问，请联系客服沟通后再购买。\n")
        .setForegroundColor(Color.parseColor("#FF6633")).create()
}
