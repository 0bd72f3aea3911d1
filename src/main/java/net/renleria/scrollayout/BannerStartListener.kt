/*
 * Banner start button; it calls hideAdsAndPlay and is attached only when canPlay is true.
 */
package net.renleria.scrollayout

import android.view.View

internal class BannerStartListener(private val callback: AdvertCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        callback.fragment.hideAdsAndPlay()
    }
}
