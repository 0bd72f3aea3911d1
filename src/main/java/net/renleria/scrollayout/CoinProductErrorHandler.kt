/*
 * Rx error handler that prints the throwable's stack trace and nothing else.
 */
package net.renleria.scrollayout

import rx.functions.Action1

object CoinProductErrorHandler : Action1<Throwable> {
    override fun call(t: Throwable) {
        t.printStackTrace()
    }
}
