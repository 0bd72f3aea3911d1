/*
 * Rx success callback with an empty body, so each response is discarded.
 */
package net.renleria.scrollayout

import net.renleria.network.response.RestCodeResponse

import rx.functions.Action1

internal object VipConsume1 : Action1<RestCodeResponse<Any?>> {
    override fun call(response: RestCodeResponse<Any?>) {}
}
