/*
 * Replaces the application-wide gift list with the received one by clearing and refilling it in
 * place. An empty result, as CollectionUtil.isEmpty judges it, leaves the current list untouched
 * rather than clearing it.
 */
package net.renleria.scrollayout

import net.renleria.application.RenleriaApplication
import net.renleria.pojo.GiftInfoResponse
import net.renleria.util.CollectionUtil
import rx.functions.Action1

object GiftListCallback : Action1<MutableList<GiftInfoResponse>> {
    override fun call(t: MutableList<GiftInfoResponse>) {
        if(!CollectionUtil.isEmpty(t)){
            RenleriaApplication.mGiftList.clear()
            RenleriaApplication.mGiftList.addAll(t)
        }
    }
}
