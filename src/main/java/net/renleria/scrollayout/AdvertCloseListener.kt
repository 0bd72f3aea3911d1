/*
 * Closes the image advert: it hides the advert views when canPlay is true, otherwise it calls
 * handleAdUnavailable.
 */
package net.renleria.scrollayout

import android.view.View

internal class AdvertCloseListener(private val callback: AdvertCallback) : View.OnClickListener {
    override fun onClick(v: View) {
        if (callback.canPlay) callback.fragment.hideAdViews() else callback.fragment.handleAdUnavailable()
    }

}
