/*
 * Rx error callback that only prints the throwable's stack trace.
 */
package net.renleria.scrollayout

import rx.functions.Action1

internal object RequestGiftFreeCount2 : Action1<Throwable> {
    override fun call(t: Throwable) {
        t.printStackTrace()
    }
}
