/*
 * Runnable singleton that shows a fixed short toast each time it runs.
 */
package net.renleria.scrollayout

import net.renleria.util.ToastUtil

internal object PlayOnTvOnLoading1 : Runnable {
    override fun run() {
        ToastUtil.shortText("投屏加载中...")
    }
}
