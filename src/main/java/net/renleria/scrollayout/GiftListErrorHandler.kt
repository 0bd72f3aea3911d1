/*
 * Error handler for the gift-list request; it only prints the stack trace.
 */
package net.renleria.scrollayout

import rx.functions.Action1

object GiftListErrorHandler : Action1<Throwable> {
    override fun call(t: Throwable) {
        t.printStackTrace()
    }
}
