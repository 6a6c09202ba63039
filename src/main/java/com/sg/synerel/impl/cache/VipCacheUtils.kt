/*
 * Persists VIP purchase state in MMKV key-value storage: a countdown start timestamp, the VIP page
 * entry type, cached goods and payment beans, a WeChat app id, and counters that gate the upgrade
 * and retain dialogs. Remaining countdown time is the goods' countdown length minus the seconds
 * elapsed since the stored start, so saveCountdownCache must store a start before calCountDown
 * returns anything but the full length. Daily counters are stored as a string of today's date, a
 * separator and the count, so a new day reads as zero without any reset call. Each daily increment
 * also bumps the matching all-time Int counter. isShowRetainDialog checks those counters against a
 * config fetched through launcherProvider.
 */
package com.sg.synerel.impl.cache

import com.sg.dralafen.mmkv.MMKVManager
import com.sg.welrovan.api.launcherProvider
import com.sg.beldelix.DateUtils
import com.sg.beldelix.Logger
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.UpgradeGoodsCountConfig
import com.sg.synerel.api.bean.VipGoodsDataBean
import com.google.gson.reflect.TypeToken

object VipCacheUtils {

    const val KEY_COUNT_DOWN = "key_count_down"

    const val KEY_INTO_VIP_TYPE = "key_into_vip_type"

    const val KEY_GOODS_DATA_INFO = "key_goods_data_info"

    const val KEY_GOODS_DATA_INFO_UPDATE_TIME = "key_goods_data_info_update_time"//vipGoodsData数据的更新时间点

    const val KEY_PAY_INFO = "key_pay_info"

    const val KEY_PAY_INFO_IS_CHANGE = "key_pay_info_is_change"

    const val KEY_WX_APPID = "key_wxappid"

    /**
     * 每天引导升级会员弹窗点击次数
     */
    const val KEY_UPGRADE_GOOD_COUNT_OF_DAY = "key_upgrade_good_count_of_day"

    /**
     * 总共引导升级会员弹窗点击次数
     */
    const val KEY_UPGRADE_GOOD_COUNT_OF_TOTAL = "key_upgrade_good_count_of_total"

    /**
     * 每天挽留升级会员弹窗点击次数
     */
    const val KEY_RETAIN_COUNT_OF_DAY = "key_retain_count_of_day"

    /**
     * 每天挽留升级会员弹窗弹出次数总和
     */
    const val KEY_RETAIN_COUNT_OF_DAY_TOTAL = "key_retain_count_of_day_total"

    /**
     * 总共挽留升级会员弹窗点击次数
     */
    const val KEY_RETAIN_COUNT_OF_TOTAL = "key_retain_count_of_total"


    /**
     * 商品倒计时
     */
    fun calCountDown(goodCountDown: Long): Long {
        // Stays 0 when goodCountDown is not positive. The result goes negative once elapsed time
        // exceeds the length: a length of 600 with a start stored 700 s ago gives -100.
        var countDown = 0L
        if (goodCountDown > 0) {
            val countDownCache = getCountdownCache()
            countDown = if (countDownCache > 0) {
                // If the start was stored 120000 ms ago, this is 120 seconds, so a 600-second
                // countdown yields 480.
                val nowCountDown = (System.currentTimeMillis() - countDownCache) / 1000
                goodCountDown - nowCountDown
            } else {
                Logger.error("商品倒计时：$goodCountDown")
                goodCountDown
            }
        }
        return countDown
    }

    /**
     * 缓存倒计时
     */
    fun getCountdownCache(): Long {
        return MMKVManager.getLong(KEY_COUNT_DOWN, 0)
    }

    /**
     * 保存倒计时起始时间，未到期时不覆盖
     */
    fun saveCountdownCache(goodCountDown: Long) {
        val countDownCache = getCountdownCache()
        // When no start is stored (0), this is the seconds since the epoch, but the countDownCache
        // > 0 check below makes the value irrelevant in that case.
        val countDown = (System.currentTimeMillis() - countDownCache) / 1000//已倒计时
        // Keeps the existing start only while the countdown has not elapsed. Otherwise the timer
        // restarts at now: when no start is stored, when the time is up, or when the length is not
        // positive. With a length of 600, 300 s elapsed keeps the start and 601 s elapsed restarts
        // it.
        if (goodCountDown > 0 && countDownCache > 0 && (countDown <= goodCountDown)) {
            Logger.error("保存的倒计时还未到期")
        } else {
            MMKVManager.putLong(KEY_COUNT_DOWN, System.currentTimeMillis())
            Logger.error("保存的倒计时入库时间")
        }
    }

    /**
     * 保存进入vip页面的类型
     */
    fun saveIntoVipType(intoType: Int) {
        MMKVManager.putInt(KEY_INTO_VIP_TYPE, intoType)
    }

    /**
     * 获取进入vip页面的类型
     */
    fun getIntoVipType(): Int {
        return MMKVManager.getInt(KEY_INTO_VIP_TYPE, 0)
    }

    /**
     * 保持商品数据
     */
    fun putVipGoodsDataBean(vipGoodsDataBean: VipGoodsDataBean) {
        MMKVManager.putObject(KEY_GOODS_DATA_INFO, vipGoodsDataBean)
    }

    /**
     * 获取商品数据
     */
    fun getVipGoodsDataBean(): VipGoodsDataBean? {
        return MMKVManager.getObject(KEY_GOODS_DATA_INFO, VipGoodsDataBean::class.java)
    }

    fun setVipGoodsDataBeanDate(time: Long) {
        // Stored exactly as given, with no unit conversion; getVipGoodsDataBeanDate returns 0 when
        // nothing was ever set.
        MMKVManager.putLong(KEY_GOODS_DATA_INFO_UPDATE_TIME, time)
    }

    fun getVipGoodsDataBeanDate(): Long {
        return MMKVManager.getLong(KEY_GOODS_DATA_INFO_UPDATE_TIME, 0)
    }


    /**
     * 缓存本地支付方式
     */
    fun putPayInfoToLocal(payinfoBean: PayInfoBean?) {
        // A null argument writes nothing, so an earlier cached PayInfoBean stays readable through
        // getLocalPayInfo.
        payinfoBean?.let {
            MMKVManager.putObject(KEY_PAY_INFO, payinfoBean)
        }
    }

    fun putPayInfoIsChange(isChange: Boolean) {
        MMKVManager.putBoolean(KEY_PAY_INFO_IS_CHANGE, isChange)
    }

    fun getPayInfoIsChange(): Boolean {
        // Reads true until putPayInfoIsChange has been called at least once.
        return MMKVManager.getBoolean(KEY_PAY_INFO_IS_CHANGE, true)
    }

    /**
     * 获取缓存的本地支付方式
     */
    fun getLocalPayInfo(): PayInfoBean? {
        return MMKVManager.getObject(KEY_PAY_INFO, PayInfoBean::class.java, null)
    }

    /**
     * 缓存wxAppid
     */
    fun putWxAppId(appId: String?) {
        // A null app id leaves any previously stored value unchanged.
        appId?.let {
            MMKVManager.putString(KEY_WX_APPID, it)
        }

    }

    /**
     * 获取wxAppid
     */
    fun getWxAppId(): String? {
        return MMKVManager.getString(KEY_WX_APPID, null)
    }


    /**
     * 获取升级商品次数配置
     */
    fun getUpgradeGoodsCountConfig(): UpgradeGoodsCountConfig? {
        var config: UpgradeGoodsCountConfig? = null
        // When launcherProvider is null the method returns null, and callers treat that as no
        // allowance.
        launcherProvider?.let {
            config =
                it.getConfigValues<UpgradeGoodsCountConfig>(
                    "upgrade_goods_count_config",
                    object : TypeToken<UpgradeGoodsCountConfig>() {})
        }
        return config
    }

    fun getCountToUpgradeGoodOfDay(): Int {
        var count = 0
        // 日期变了，更新对应次数
        val countToGoodOfDay = MMKVManager.getString(KEY_UPGRADE_GOOD_COUNT_OF_DAY, "")
        // Stored values look like "yyyy-MM-dd——3", so today's date plus the separator is the
        // prefix that marks a count as belonging to today.
        val currentData =
            DateUtils.dateCover(System.currentTimeMillis(), "yyyy-MM-dd") + "——"
        // A value written on another day lacks today's prefix and reads as 0. A remainder that
        // fails toInt is swallowed by the catch and also reads as 0.
        if (!countToGoodOfDay.isNullOrEmpty() && countToGoodOfDay.contains(currentData)) {
            try {
                count = countToGoodOfDay.replace(currentData, "").toInt()
            } catch (ignore: Exception) {
            }
        }
        return count

    }

    fun getCountToUpgradeGoodOfTotal(): Int {
        return MMKVManager.getInt(KEY_UPGRADE_GOOD_COUNT_OF_TOTAL, 0)
    }


    fun addCountToUpgradeGoodOfDay() {
        val countToGoodOfDay = getCountToUpgradeGoodOfDay()
        val currentData =
            DateUtils.dateCover(System.currentTimeMillis(), "yyyy-MM-dd") + "——"
        // Always rewrites with today's prefix, so the first click on a new day stores 1, because
        // the getter returned 0 for yesterday's value.
        MMKVManager.putString(KEY_UPGRADE_GOOD_COUNT_OF_DAY, currentData + (countToGoodOfDay + 1))
        // Each daily click also counts toward the all-time total, so callers should not call both
        // add methods for one click.
        addCountToUpgradeGoodOfTotal()
    }

    fun addCountToUpgradeGoodOfTotal() {
        val countToGoodOfTotal = getCountToUpgradeGoodOfTotal()
        MMKVManager.putInt(KEY_UPGRADE_GOOD_COUNT_OF_TOTAL, countToGoodOfTotal + 1)
    }

    //------------------------------------------挽留配置---------------------------------------------------
    /**
     * 获取挽留弹窗次数配置
     */
    fun getRetainCountConfig(): UpgradeGoodsCountConfig? {
        var config: UpgradeGoodsCountConfig? = null
        launcherProvider?.let {
            config =
                it.getConfigValues<UpgradeGoodsCountConfig>(
                    "retain_dialog_count_config",
                    object : TypeToken<UpgradeGoodsCountConfig>() {})
        }
        return config
    }

    fun getCountToRetainOfDay(): Int {
        var count = 0
        // 日期变了，更新对应次数
        val countToGoodOfDay = MMKVManager.getString(KEY_RETAIN_COUNT_OF_DAY, "")
        val currentData =
            DateUtils.dateCover(System.currentTimeMillis(), "yyyy-MM-dd") + "——"
        if (!countToGoodOfDay.isNullOrEmpty() && countToGoodOfDay.contains(currentData)) {
            try {
                count = countToGoodOfDay.replace(currentData, "").toInt()
            } catch (ignore: Exception) {
            }
        }
        return count

    }

    fun getCountToRetainOfTotal(): Int {
        return MMKVManager.getInt(KEY_RETAIN_COUNT_OF_TOTAL, 0)
    }

    fun addCountToRetainOfDay() {
        val countToGoodOfDay = getCountToRetainOfDay()
        val currentData =
            DateUtils.dateCover(System.currentTimeMillis(), "yyyy-MM-dd") + "——"
        // Like the upgrade counter, a new day restarts at 1, and the total is incremented in the
        // same call.
        MMKVManager.putString(KEY_RETAIN_COUNT_OF_DAY, currentData + (countToGoodOfDay + 1))
        addCountToRetainOfTotal()
    }

    fun addCountToRetainOfTotal() {
        val countToGoodOfTotal = getCountToRetainOfTotal()
        MMKVManager.putInt(KEY_RETAIN_COUNT_OF_TOTAL, countToGoodOfTotal + 1)
    }

    fun addRetainCountOfDayTotal() {
        // Nothing in this object resets this counter, so it keeps growing across days.
        // isShowRetainDialog uses it for the interval check.
        MMKVManager.putInt(KEY_RETAIN_COUNT_OF_DAY_TOTAL, getRetainCountOfDayTotal() + 1)
    }


    fun getRetainCountOfDayTotal(): Int {
        return MMKVManager.getInt(KEY_RETAIN_COUNT_OF_DAY_TOTAL, 0)
    }

    /**
     * 判断能否弹出挽留弹窗
     * 当日是否满足 && 总体是否满足 && 间隔数满足
     */
    fun isShowRetainDialog(): Boolean {
        val config = getRetainCountConfig()
        // With no config the limits fall to 0, so dayLimit and totalLimit are false and the dialog
        // never shows.
        val dayLimit = getCountToRetainOfDay() < (config?.countOfDay ?: 0)//每日次数
        val totalLimit = getCountToRetainOfTotal() < (config?.countOfTotal ?: 0)//总次数
        val betweenOfDay = config?.betweenOfDay
        // Passes when betweenOfDay is null or 0, or when the show count is 0 or a multiple of
        // betweenOfDay + 1. With betweenOfDay 2, the counts 0, 3 and 6 pass, while 1, 2, 4 and 5
        // fail.
        var intervalOfDay = (betweenOfDay == null
                || betweenOfDay == 0
                || getRetainCountOfDayTotal().let { it == 0 || it % (betweenOfDay + 1) == 0 })//间隔数

        Logger.error("激励视频000：当天次数是否可用：${dayLimit}(${getCountToRetainOfDay()}————${config?.countOfDay ?: 0})——————总的次数是否可用：${totalLimit}（${getCountToRetainOfTotal()}————${config?.countOfTotal ?: 0}）——————是否间隔达标：${intervalOfDay}")

        // All three conditions must hold. This only reads counters; the caller increments them
        // after showing the dialog.
        return (dayLimit && totalLimit && intervalOfDay)
    }

}
