/*
 * Banner VIP-free tap calls startWaMemberPage; it is attached only when canPlay is true.
 */
package net.renleria.scrollayout

import android.view.View

internal class BannerVipFreeMemberListener(val callback: AdvertCallback) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.fragment.startWaMemberPage()
    }

}
