/*
 * Error handler for the advert-click report; it only prints the stack trace.
 */
package net.renleria.scrollayout

import rx.functions.Action1

object ClickAdvertErrorHandler : Action1<Throwable> {
    override fun call(t: Throwable) {
        t.printStackTrace()
    }

}
