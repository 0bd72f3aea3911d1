/*
 * Rx success callback that posts an UpdatePopEvent carrying the response's Int data to the default
 * EventBus.
 */
package net.renleria.scrollayout

import cn.alsafen.liveplus.bean.UpdatePopEvent

import net.renleria.network.response.RestCodeResponse

import org.greenrobot.eventbus.EventBus

import rx.functions.Action1

internal object RequestGiftFreeCount1 : Action1<RestCodeResponse<Int>> {
    override fun call(response: RestCodeResponse<Int>) {
        // Null data throws on the cast to non-null Int.
        EventBus.getDefault().post(UpdatePopEvent((response.data) as Int))
    }
}
