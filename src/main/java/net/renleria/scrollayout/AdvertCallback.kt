/*
 * Takes an advert-list response and shows at most one advert on the playback fragment. It first
 * sorts the entries by type into the fragment's advertEntry, advertEntry2 and bannerAdvert fields.
 * The image advert then wins over the Tencent one, which wins over the banner. With displayMode 2
 * the chosen entry goes to showLandAdPopup. Otherwise the inline advert views are set up and click
 * listeners are attached; each listener keeps this callback so it can read fragment and canPlay
 * when clicked. If no advert is shown and canPlay is false, handleAdUnavailable runs instead.
 */
package net.renleria.scrollayout

import android.view.View
import cn.alsafen.liveplus.bean.AdvertEntry
import net.renleria.R
import net.renleria.network.response.RestCodeResponse
import net.renleria.util.LogoGlide
import rx.functions.Action1

/**
 * canPlay is a property because the listeners created below read it on each click, not only at
 * construction.
 */
internal class AdvertCallback(val fragment: SchedulePlaybackHomeFragment, val displayMode: Int, val canPlay: Boolean) : Action1<RestCodeResponse<List<AdvertEntry>>> {
    override fun call(t: RestCodeResponse<List<AdvertEntry>>) {
        // Only a 200 code with a non-empty list counts; any other response goes to the final else,
        // which acts like an empty list.
        if (t.code == 200 && t.data != null && t.data!!.size > 0) {
            // A later entry of the same type replaces an earlier one, and types outside the three
            // constants are skipped.
            for (advertEntry in t.data!!) {
                when(advertEntry.type){
                    AdvertEntry.TYPE_TENCENT -> fragment.advertEntry = advertEntry
                    AdvertEntry.TYPE_IMG -> fragment.advertEntry2 = advertEntry
                    AdvertEntry.TYPE_WH_AD -> fragment.bannerAdvert = advertEntry
                }
            }
            if (fragment.advertEntry2 != null) {
                fragment.mPlaybackVideoView!!.setBottomVisibility(View.GONE)
                if (displayMode == 2) {
                    // The two middle flags tell the popup which kind it gets: false/true here,
                    // false/false for Tencent, true/false for banner.
                    fragment.showLandAdPopup(canPlay, false, true, fragment.advertEntry2!!)
                } else {
                    fragment.mPlaybackRelAdvert!!.visibility = View.VISIBLE
                    fragment.mPlaybackTvAdvertCountdown!!.visibility = View.GONE
                    fragment.mPlaybackAdvertLine!!.visibility = View.GONE
                    // The VIP-free button shows only for non-VIP users; the buy, projection and
                    // share controls below stay disabled while the image advert is up.
                    fragment.mPlaybackLlAdvertVipFree!!.visibility = if (!fragment.isVip) View.VISIBLE else View.GONE
                    fragment.mPlaybackIvAdvertStart!!.visibility = View.VISIBLE
                    fragment.mPlaybackFrameLayout!!.visibility = View.GONE
                    fragment.mGoBuyView!!.isEnabled = false
                    fragment.mScheduleProjectionView!!.isEnabled = false
                    fragment.mScheduleShareIconView!!.isEnabled = false
                    fragment.mPlaybackIvClose?.apply {
                        // The close icon is visible only when the entry's showCancel is 1, but its
                        // listener is attached either way.
                        visibility = if (fragment.advertEntry2!!.showCancel == 1) View.VISIBLE else View.GONE
                        this.setOnClickListener(AdvertCloseListener(this@AdvertCallback))
                    }
                    fragment.mPlaybackIvImg?.apply {
                        LogoGlide.advert(fragment.advertEntry2!!.sourceUrl, R.drawable.icon_advert_large_default).into(this)
                        visibility = View.VISIBLE
                        this.setOnClickListener(AdvertImageListener(this@AdvertCallback))
                    }
                    fragment.mPlaybackLlAdvertVipFree?.apply {
                        this.setOnClickListener(VipFreeMemberListener(this@AdvertCallback))
                    }
                    fragment.mPlaybackIvAdvertStart?.apply {
                        this.setOnClickListener(VipFreeAdvertListener(this@AdvertCallback))
                    }

                }

            } else if (fragment.advertEntry != null) {
                fragment.mPlaybackVideoView!!.setBottomVisibility(View.GONE)
                if (displayMode == 2) {
                    fragment.showLandAdPopup(canPlay, false, false, fragment.advertEntry!!)
                } else {
                    fragment.showAdvertLayout()
                    fragment.mPlaybackIvClose?.apply {
                        visibility = if (fragment.advertEntry!!.showCancel == 1) View.VISIBLE else View.GONE
                        this.setOnClickListener(TxAdvertCloseListener(this@AdvertCallback))
                    }

                    fragment.mPlaybackLlAdvertVipFree?.setOnClickListener(TxVipFreeMemberListener(this@AdvertCallback))
                    fragment.mPlaybackIvAdvertStart?.setOnClickListener(TxVipFreeAdvertListener(this@AdvertCallback))
                    // Content here comes from loadExpressAd (the Tencent ad), not from an image at sourceUrl.
                    fragment.loadExpressAd(canPlay)
                }
            } else if (fragment.bannerAdvert != null) {
                fragment.mPlaybackVideoView!!.setBottomVisibility(View.GONE)
                if (displayMode == 2) {
                    fragment.showLandAdPopup(canPlay, true, false, fragment.bannerAdvert!!)
                } else {
                    // Both branches call loadPlaybackAd; listeners are attached only when canPlay is
                    // true.
                    if (canPlay) {
                        fragment.mPlaybackLlAdvertVipFree?.setOnClickListener(BannerVipFreeMemberListener(this@AdvertCallback))
                        fragment.mPlaybackIvAdvertStart?.setOnClickListener(BannerStartListener(this@AdvertCallback))
                        fragment.loadPlaybackAd(canPlay)
                    } else {
                        fragment.loadPlaybackAd(canPlay)
                    }
                }
            } else {
                // This is a successful response with no entry of a known type; when canPlay is
                // true nothing further happens here.
                if (!canPlay) {
                    fragment.handleAdUnavailable()
                }
            }
        } else {
            if (!canPlay) {
                fragment.handleAdUnavailable()
            }
        }
    }


}
