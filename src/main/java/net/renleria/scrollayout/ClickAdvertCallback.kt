/*
 * Success handler for the advert-click report; it only logs and ignores the response's code and
 * data.
 */
package net.renleria.scrollayout

import net.renleria.framework.utils.KLog
import net.renleria.network.response.RestCodeResponse
import rx.functions.Action1

object ClickAdvertCallback : Action1<RestCodeResponse<Any>> {
    override fun call(t: RestCodeResponse<Any>) {
        KLog.e("zzz","clickAd")
    }


}
