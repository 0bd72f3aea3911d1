/*
 * Describes a user's VIP membership for one league, with a nested pricing config and a product
 * list. Most fields have non-null defaults (empty string, zero, false or an empty list), so an
 * instance that is only partly filled returns those defaults instead of null.
 */
package net.renleria.pojo

import java.io.Serializable

class VipInfoByScheduleResponse : Serializable {

    var expireDate: String = ""
    var leagueId: Int = 0
    var leagueLogo: String = ""
    var leagueName: String = ""
    var onlyNotExpired: Boolean = false
    var remainingDate: Int = 0
    var userId: Int = 0
    var userStatus: Int = 0
    var config: ConfigBean = ConfigBean()
    var products: List<ProductsBean> = mutableListOf<ProductsBean>()

    class ConfigBean {

        var competition: Int = 0
        var createTime: String? = null
        var deleted: Boolean = false
        var id: Int = 0
        var league: Int = 0
        var liveVipOnly: Boolean = false
        var price: Int = 0
        var priceConfig: Int = 0
        var turnOnVip: Boolean = false
        var updateTime: String? = null
        var updator: Int = 0
        var priceCoin = ""
        // Unlike priceCoin, this field may hold null even though it starts empty.
        var singleCoin :String? = ""

    }

    class ProductsBean {

        var amount: Int = 0
        var iosPrice: Int = 0
        var label: String? = null
        var price: Int = 0
        var priceConfigId: Int = 0
        var recommand: Boolean = false
        var sourcePlatform: Int = 0
        var timeUnit: Int = 0

    }
}
