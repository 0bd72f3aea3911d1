/*
 * Tencent advert VIP-free tap calls startWaMemberPage, whatever canPlay is.
 */
package net.renleria.scrollayout

import android.view.View

internal class TxVipFreeMemberListener(private val callback: AdvertCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        callback.fragment.startWaMemberPage()
    }

}
