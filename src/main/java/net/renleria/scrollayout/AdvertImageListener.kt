/*
 * Handles a tap on the image advert. A non-empty href reports the click with the advert id and
 * device number, then navigates to href. Navigation does not wait for that report, and an empty
 * href makes the tap do nothing.
 */
package net.renleria.scrollayout

import android.text.TextUtils
import android.view.View
import cn.alsafen.liveplus.bean.param.ClickAdvertParam
import net.renleria.manager.NavigateManager
import net.renleria.network.service.AccountService
import net.renleria.util.GsonUtil
import net.renleria.util.SharedPreferencesUtil

internal class AdvertImageListener(private val callback: AdvertCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!TextUtils.isEmpty(callback.fragment.advertEntry2!!.href)) {
            AccountService.getInstance().clickAdvert(GsonUtil.toJson(ClickAdvertParam(callback.fragment.advertEntry2!!.id,
                    SharedPreferencesUtil.getDeviceNumber())))
                    .subscribe(ClickAdvertCallback, ClickAdvertErrorHandler)
            NavigateManager.navigate(callback.fragment.requireActivity(), callback.fragment.advertEntry2!!.href, "", "")
        }
    }
}
