/*
 * Tencent advert start button: it calls hideAdsAndPlay when canPlay is true, otherwise
 * handleAdUnavailable.
 */
package net.renleria.scrollayout

import android.view.View

internal class TxVipFreeAdvertListener(private val callback: AdvertCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        if (callback.canPlay) callback.fragment.hideAdsAndPlay() else callback.fragment.handleAdUnavailable()
    }

}
