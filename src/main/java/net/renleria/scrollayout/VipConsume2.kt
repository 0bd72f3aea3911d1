/*
 * Rx error callback that prints the stack trace, then returns normally.
 */
package net.renleria.scrollayout

import rx.functions.Action1

internal object VipConsume2 : Action1<Throwable> {
    override fun call(t: Throwable) {
        t.printStackTrace()
    }
}
