/*
 * Holds the main screen's state as StateFlows and fills it from the account, mine, vip and
 * launcher providers. Each private MutableStateFlow is exposed read-only; setters and put methods
 * write it, and the get methods read the current value without collecting. Provider calls run in
 * viewModelScope and write state from their callbacks. The package flow is ordered:
 * getRecommendGoodsBean fills the package, payment method, hold-back bean, countdown and upgrade
 * info. refreshCountDown and the two-argument putIsShowUpgradeGuide both read what that fetch
 * stored.
 */
package com.sg.meldario.impl.vm

import android.content.Context
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.api.getAccountProvider
import com.sg.melberio.api.bean.StrategyDataBean
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.brisarex.utils.SpeechAsrOrTtsListener
import com.sg.brisarex.utils.TTSType
import com.sg.brisarex.utils.TTSUtils
import com.sg.brisarex.utils.TtsVoiceParams
import com.sg.brisarex.utils.isInstalledAlipay
import com.sg.brisarex.utils.isInstalledWechat
import com.sg.brisarex.utils.maskPhoneNumber
import com.sg.meldario.api.bean.CommonListBean
import com.sg.meldario.impl.toplevel.isReviewModeTopLevel
import com.sg.meldario.impl.toplevel.isShowSkinAndReplayTopLevel
import com.sg.welrovan.api.launcherProvider
import com.sg.logan.LoganUtils
import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.brivotra.api.getMineProviderApi
import com.sg.zenberix.PermissionsUtils
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.VestUtils
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.RechargeHoldBackBean
import com.sg.synerel.api.bean.UpgradeGoodsInfo
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.vipProviderApi
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MainViewModel : ViewModel() {

    //状态流

    private val _isReviewMode = MutableStateFlow(isReviewModeTopLevel()) // 是否有自带广告的 渠道的审核模式（且展示了自带广告）
    /**
     * Read once when the ViewModel is built; nothing here writes it, so getIsReviewMode returns
     * the same value for the life of this instance.
     */
    val isReviewMode = _isReviewMode.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    //推荐套餐
    private val _goodsBean = MutableStateFlow<VipGoodsBean?>(null)
    val goodsBean: StateFlow<VipGoodsBean?> = _goodsBean.asStateFlow()

    // 推荐的支付方式
    private val _paymentMethod = MutableStateFlow<PaymentMethod?>(null)
    val paymentMethod: StateFlow<PaymentMethod?> = _paymentMethod.asStateFlow()

    private val _recharge_hold_back = MutableStateFlow<RechargeHoldBackBean?>(null)
    /**
     * Computed on every read from the hold-back bean stored by getRecommendGoodsBean, and 0 until
     * a package has been fetched; refreshCountDown passes it to calCountDown.
     */
    val goodCountDown: Long  get() = _recharge_hold_back.value?.show_time_sec ?: 0L  //充值挽留套餐展示的倒计时

    // 直接使用Long类型的countDown动态计算
    private val _countDown = MutableStateFlow(0L)
    /**
     * Written by the package fetch, by setCountDown from refreshCountDown, and reset to 0 for VIP
     * users.
     */
    val countDown: StateFlow<Long> = _countDown.asStateFlow()

    //升级套餐
    private val _upgradeGoodsInfo = MutableStateFlow<UpgradeGoodsInfo?>(null)
    val upgradeGoodsInfo: StateFlow<UpgradeGoodsInfo?> = _upgradeGoodsInfo.asStateFlow()

    //对接支付
    private val _payInfoBean = MutableStateFlow<PayInfoBean?>(null)
    val payInfoBean: StateFlow<PayInfoBean?> = _payInfoBean.asStateFlow()

    //用户信息
    private val _userInfo = MutableStateFlow<UserInfoBean?>(null)
    val userInfo: StateFlow<UserInfoBean?> = _userInfo.asStateFlow()

    // 手机号
    private val _phoneStr = MutableStateFlow<String?>(null)
    val phoneStr = _phoneStr.asStateFlow()

    //是否是vip 【是否展示vip的余额等信息】
    private val _isVip = MutableStateFlow<Boolean?>(null)
    val isVip = _isVip.asStateFlow()

    /**
     * True only when the accessibility service at the configured path is enabled and the
     * "serviceIsRunning" flag is stored as true; a missing key counts as false.
     * initAccessibilityEnable recomputes the same expression.
     */
    private val _accessibilityEnable = MutableStateFlow(
        PermissionsUtils.enableAccessibilityService(VestUtils.getAccessibilityServicePath()) && MMKVManager.getBoolean("serviceIsRunning", false)
    )
    val accessibilityEnable = _accessibilityEnable.asStateFlow()

    // 持有悬浮球的目标 Rect
    private val _thumbRect = MutableStateFlow<Rect?>(null)
    val thumbRect: StateFlow<Rect?> = _thumbRect.asStateFlow()

    //选中tab
    private val _selectedTabName = MutableStateFlow("首页")
    val selectedTabName = _selectedTabName.asStateFlow()

    //是否有未读消息
    private val _isHaveNewSiteMsg = MutableStateFlow(false)
    val isHaveNewSiteMsg: StateFlow<Boolean> = _isHaveNewSiteMsg.asStateFlow()

    // 弹框是否正在展示
    private val _isShowVipGuide = MutableStateFlow(false)
    val isShowVipGuide: StateFlow<Boolean> = _isShowVipGuide.asStateFlow()

    //是否已经展示过升级套餐弹框
    private val _isShowedUpgradeGuide = MutableStateFlow(false)
    val isShowedUpgradeGuide: StateFlow<Boolean> = _isShowedUpgradeGuide.asStateFlow()

    // 是否展示升级套餐弹框
    private val _isShowUpgradeGuide = MutableStateFlow(false)
    val isShowUpgradeGuide: StateFlow<Boolean> = _isShowUpgradeGuide.asStateFlow()

    // 当前购买的套餐信息
    private val _currPayGoodsInfo = MutableStateFlow<VipGoodsBean?>(null)
    val currPayGoodsInfo: StateFlow<VipGoodsBean?> = _currPayGoodsInfo.asStateFlow()

    // 升级的套餐
    private val _upgradeGoodInfo = MutableStateFlow<VipGoodsBean?>(null)
    val upgradeGoodInfo: StateFlow<VipGoodsBean?> = _upgradeGoodInfo.asStateFlow()

    // 升级的支付方式
    private val _upgradePayWay = MutableStateFlow<PaymentMethod?>(null)
    val upgradePayWay: StateFlow<PaymentMethod?> = _upgradePayWay.asStateFlow()

    // 源单号 【 给后端统计用的】
    private val _prev_pay_out_trade_no = MutableStateFlow<String?>(null)
    val prev_pay_out_trade_no: StateFlow<String?> = _prev_pay_out_trade_no.asStateFlow()

    // 首页 是否展示广告
    private val _isShowedScreenAd = MutableStateFlow(false)
    val isShowedScreenAd = _isShowedScreenAd.asStateFlow()

    //首页
    private val _commonList = MutableStateFlow<List<CommonListBean>?>(null)
    val commonList = _commonList.asStateFlow()

    private val _playContent = MutableStateFlow<String?>(null)
    val playContent = _playContent.asStateFlow()

    /**
     * 保存初始页面 Key
     */
    private val _initialSelectedKey = MutableStateFlow(if (isShowSkinAndReplayTopLevel()) "common" else "skin")
    val initialSelectedKey: StateFlow<String> = _initialSelectedKey.asStateFlow()

    // 设置初始页面 Key
    fun setInitialSelectedKey(initialSelectedKey: String) {
        _initialSelectedKey.value = initialSelectedKey
    }

    // 设置悬浮球的目标 Rect
    fun setThumbRect(thumbRect: Rect?) {
        _thumbRect.value = thumbRect
    }
    
    // 如果需要只读访问（非状态流操作）
    fun getThumbRectValue(): Rect? = _thumbRect.value

    // ------------------- 延不延迟的 -------------------

    fun delay(delay: Long, callBack: () -> Unit) {
        // Runs in viewModelScope, so if the ViewModel is cleared before the wait ends, the
        // callback never runs.
        viewModelScope.launch {
            // With one argument this call resolves to the coroutine delay, because this member
            // method needs two arguments.
            delay(delay)
            // The callback always runs on the main thread, whatever dispatcher the launch used.
            withContext(Dispatchers.Main) {
                callBack()
            }
        }
    }

    //------------------- 播放语音 -------------------

    fun playVoice(ttsType: TTSType, content: String) {

        //选中的音色
        val voiceType = getMineProviderApi()?.selectedVoiceConfig?.voice_type
        //语速
        val ttsSpeed = getMineProviderApi()?.ttsSpeed

        // Nothing is spoken when no voice is selected; a missing speed falls back to 1f.
        if (voiceType != null) {
            TTSUtils.speak(
                content, TtsVoiceParams(voiceType, ttsSpeed ?: 1f),
                ttsType,
                object : SpeechAsrOrTtsListener {
                    override fun error(msg: String) {
                        // Clearing on error and on stop lets the UI drop its playing marker;
                        // recognition results and volume updates are ignored.
                        _playContent.value = null
                    }

                    override fun result(recordId: String, data: String, isFinal: Boolean) {


                    }

                    override fun start() {
                        // The text is published only once playback starts, so the UI can mark
                        // which phrase is playing.
                        _playContent.value = content
                    }

                    override fun stop(cachePath: String?) {
                        _playContent.value = null

                    }

                    override fun volume(volume: Float) {


                    }
                })
        }
    }

    //------------------- 用户信息 -------------------

    fun setUserInfo(userInfo: UserInfoBean?) {
        _userInfo.value = userInfo
        // 通知键盘人设变更
        LiveEventBus.get<Boolean>("keyboard_persona_change").post(true)
        // The masked number is kept only for phone logins; any other login type clears it to null.
        _phoneStr.value =
            if (getAccountProvider()?.isPhoneLogin() == true) maskPhoneNumber(userInfo?.phoneNumber) else null
    }


    /**
     * Called without an argument, this marks the user as VIP; null means the VIP state is not
     * known yet.
     */
    fun setIsVip(isVip: Boolean? = true) {
        _isVip.value = isVip
    }

    // ------------------- 悬浮球开关 -------------------
    fun initAccessibilityEnable() {
        _accessibilityEnable.value =
            PermissionsUtils.enableAccessibilityService(VestUtils.getAccessibilityServicePath()) && MMKVManager.getBoolean("serviceIsRunning", false)
    }

    // ------------------- 常用语 -------------------

    //常用语 -- 配置
    fun initCommonList() {
        // The remote config wins; the built-in list is used only when the config yields null.
        val list = launcherProvider?.getConfigValues("config_common", object : TypeToken<List<CommonListBean>>() {})
        // 内置的默认常用语，解析失败时为空
        val defaultList: List<CommonListBean>? = try {
            // The anonymous TypeToken subclass keeps the generic List element type that Gson needs
            // at runtime.
            val type: Type = object : TypeToken<List<CommonListBean>>() {}.type
            Gson().fromJson<List<CommonListBean>>(
                """[{"phrases":["再发一个红包吧，刚刚错过了","潜水的都出来，群主要发红包了","新来的小伙伴，进群改名片","新人发红包，爆照","谢谢红包"],"title":"群聊"},{"phrases":["说得太好了，给你点赞","太棒了，必须赞一个","这个主意真不错","你做得真好","为你点赞"],"title":"点赞"},{"phrases":["你好，很高兴认识你","好的，收到","谢谢你","没问题","再见，回头聊"],"title":"常用"}]""",
                type
            )
        } catch (e: Exception) {
            null
        }
        // If both the config and the built-in parse give null, commonList stays null rather than
        // empty.
        _commonList.value = list ?: defaultList
    }

    fun setSelectedTabName(tabName: String) {
        _selectedTabName.value = tabName
    }


    //------------------- 套餐 -------------------

    //获取推荐套餐
    fun getRecommendGoodsBean() {
        // When ApplicationUtils.context is null, nothing is fetched and all state is left
        // unchanged.
        viewModelScope.launch {
            ApplicationUtils.context?.let { context ->
                val payABoolean = isInstalledAlipay(context)
                val payWBoolean = isInstalledWechat(context)
                // Each installed app is passed as 1 and each missing one as 0.
                vipProviderApi?.queryGoods(if (payABoolean) 1 else 0, if (payWBoolean) 1 else 0) { _, bean, _ ->
                    //优先展示支付宝的
                    run breaking@{
                        val alipayGoodsBean = bean?.alipay_production_dict?.get("0")
                        Logger.error("alipayGoodsBean: $alipayGoodsBean")
                        if (alipayGoodsBean != null) {
                            _goodsBean.value = alipayGoodsBean
                            _paymentMethod.value = PaymentMethod(0, "支付宝")
                            // Returning from the run label skips the fallback, so the entry under
                            // key "0" in alipay_production_dict takes priority.
                            return@breaking
                        }
                        val wechatGoodsBean = bean?.wechatpay_production_dict?.get("0")
                        // The fallback is assigned even when the wechat entry is null, which
                        // leaves _goodsBean null while _paymentMethod still becomes method 1.
                        _goodsBean.value = wechatGoodsBean
                        _paymentMethod.value = PaymentMethod(1, "微信")

                    }
                    Logger.error("推荐套餐111：${_goodsBean.value}")
                    // Only a found package resets the hold-back bean and countdown; otherwise the
                    // earlier values stay in place.
                    if (_goodsBean.value != null) {
                        _recharge_hold_back.value = bean?.recharge_hold_back
                        // The show time is cached before calCountDown reads it; with no hold-back
                        // bean both calls get 0.
                        vipProviderApi?.saveCountDownCache(_recharge_hold_back.value?.show_time_sec ?: 0L)
                        _countDown.value = vipProviderApi?.calCountDown(_recharge_hold_back.value?.show_time_sec ?: 0L) ?: 0L
                    }
                    // Upgrade info is replaced whether or not a package was found, so
                    // putIsShowUpgradeGuide sees the latest response.
                    _upgradeGoodsInfo.value = bean?.upgrade_info
                }
            }
        }

    }


    // ------------------- 倒计时 -------------------

    fun refreshCountDown() {
        //是否是vip
        if (_isVip.value == true) {
            // VIP users get no recommended package: the package is cleared and both the countdown
            // and its cache are set to 0.
            _goodsBean.value = null
            _countDown.value = 0
            vipProviderApi?.saveCountDownCache(0)
            return
        }

        if (_goodsBean.value == null) {
            Logger.error("商品为空")
            // With no package yet, the method fetches one and returns; the countdown is set by
            // that fetch's callback.
            getRecommendGoodsBean()
            return
        }
        //获取倒计时
        val newCount = vipProviderApi?.calCountDown(goodCountDown)
        // Example: show_time_sec 600 with calCountDown returning 0 triggers a new fetch, while a
        // result of 120 goes to setCountDown(120). A null result, when vipProviderApi is missing,
        // changes nothing.
        if (newCount != null && newCount <= 0) {
            getRecommendGoodsBean()//直接切换下一个
            return
        }
        if (newCount != null) {
            setCountDown(newCount)
        }
    }


    // ------------------- 未读消息 -------------------

    //获取未读消息
    fun getIsHaveNewSiteMsg() {
        try {
            // True if any site message is unread; a missing provider or list gives false, and so
            // does any exception.
            _isHaveNewSiteMsg.value =
                getMineProviderApi()?.siteMsgList?.any { !it.isRead } ?: false
        } catch (e: Exception) {
            Logger.error("获取站内信状态失败：${e.message}")
            _isHaveNewSiteMsg.value = false
        }
    }

    // 检查日志上传配置
    fun uploadLogan(context: Context) {
        val logConfigList = launcherProvider?.getConfigValues("key_is_report_log", object : TypeToken<List<String>>() {})
        val userId = getAccountProvider()?.getUserInfoLocal()?.accountAutoId

        Logger.error("日志上传配置：$userId——$logConfigList")

        // Uploads only when the user's id, turned into a string, is listed in the config. For
        // example, accountAutoId 42 needs "42" in the list.
        if (userId != null && logConfigList?.contains(userId.toString()) == true) {
            // 执行实际的日志上传逻辑
            val appId = VestUtils.getAppAppId()
            val accountId = getAccountProvider()?.getUserInfoLocal()?.accountAutoId.toString()
            // A missing test id becomes an empty string instead of null.
            val uuid = UmManager.getUmAndroidTesId(context).orEmpty()
            val appVersionName = com.sg.beldelix.appVersionName().orEmpty()
            val appVersionCode = com.sg.beldelix.appVersionCode().toString()

            // The callbacks only log; success and failure leave this ViewModel's state unchanged.
            LoganUtils.upload(
                "http://logan.example/logan-web/logan/upload.json",
                appId,
                accountId,
                uuid,
                appVersionName,
                appVersionCode,
                object : LoganUtils.UploadCallback {
                    override fun onSuccess(data: ByteArray?) {
                        data?.let {
                            val responseStr = String(it)
                            Logger.error("Logan_onSuccess: $responseStr")
                        }
                    }

                    override fun onFailed(message: String) {
                        // 上传失败，记录错误信息
                        Logger.error("Logan_onFailed: $message")
                    }
                }
            )
        }
    }

    /**
     * 设置是否展示升级套餐弹框
     */
    fun putIsShowUpgradeGuide(isShow: Boolean) {
        // This overload sets the flag directly and skips the checks done by the two-argument
        // version.
        _isShowUpgradeGuide.value = isShow
    }

    /**
     * 展示升级套餐弹框事件
     */
    fun putIsShowUpgradeGuide(isShow: Boolean, callBack: () -> Unit) {
        // Reads the upgrade info stored by getRecommendGoodsBean; before any fetch it is null, and
        // every derived value here becomes null.
        val upgradeGoodsInfo = _upgradeGoodsInfo.value
        _currPayGoodsInfo.value =
            upgradeGoodsInfo?.prev_alipay_production ?: upgradeGoodsInfo?.prev_wechatpay_production
        _upgradeGoodInfo.value =
            upgradeGoodsInfo?.next_alipay_production ?: upgradeGoodsInfo?.next_wechatpay_production
        // The pay method follows the same preference that picked _upgradeGoodInfo, so the two
        // always describe the same next package.
        _upgradePayWay.value = when {
            upgradeGoodsInfo?.next_alipay_production != null -> PaymentMethod(
                0,
                "支付宝"
            )

            upgradeGoodsInfo?.next_wechatpay_production != null -> PaymentMethod(
                1,
                "微信"
            )

            else -> null
        }

        //  升级套餐展示人数限制（当天与累计）
        val countConfig = vipProviderApi?.getUpgradeGoodsCountConfig()
        val countDay =
            vipProviderApi?.getCountToUpgradeGoodOfDay() ?: 0   //当天只要展示过了就计入
        val countTotal = vipProviderApi?.getCountToUpgradeGoodOfTotal() ?: 0
        val configCountDay = countConfig?.countOfDay ?: 0
        val configCountTotal = countConfig?.countOfTotal ?: 0
        // Missing config gives limits of 0, and 0 >= 0 counts as over the limit. Example: a day
        // count of 1 against a limit of 2 passes, but a total of 5 against a limit of 5 is over.
        val isOverLimitOfCount = countDay >= configCountDay || countTotal >= configCountTotal

        // Stored before the decision, so the source order number is set even when the callback
        // path is taken.
        _prev_pay_out_trade_no.value = upgradeGoodsInfo?.prev_pay_out_trade_no

        // All six conditions must hold to show the dialog. This method does not set
        // _isShowedUpgradeGuide; putIsShowedUpgradeGuide does that.
        if (_currPayGoodsInfo.value != null && _upgradeGoodInfo.value != null && !isOverLimitOfCount && !_isShowedUpgradeGuide.value && _upgradePayWay.value != null && isShow) {
            //满足所有条件直接展示
            _isShowUpgradeGuide.value = isShow
        } else {
            //否则走原本的逻辑
            callBack()
        }
    }

    //账号登陆刷新广告代码和配置信息
    fun getAdChannelAndLoginStrategy(callBack: (Boolean, StrategyDataBean?) -> Unit) {
        viewModelScope.launch {
            // The callback is forwarded unchanged; when the provider is null it is never called.
            getAccountProvider()?.getAdChannelAndLoginStrategy { success, model ->
                callBack(success, model)
            }
        }
    }

    //  请求支付方式
    fun initPayInfoBean(callBack: () -> Unit) {
        viewModelScope.launch {
            // A failed request keeps the previous payInfoBean, but the callback runs on success
            // and on failure.
            vipProviderApi?.getPayInfo { isSuccess, model, msg ->
                if (isSuccess) {
                    _payInfoBean.value = model
                }
                callBack()
            }
        }

    }

    /**
     * 查询客服数据
     */
    fun queryCustomer(callBack: (Boolean, CustomerDataBean?, String?) -> Unit) {
        viewModelScope.launch {
            // Forwards the provider result; as above, there is no callback when the provider is
            // missing.
            getMineProviderApi()?.queryCustomer { success, model, error ->
                callBack(success, model, error)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun setCountDown(countDown: Long) {
        _countDown.value = countDown
    }

    fun putIsShowVipGuide(isShow: Boolean) {
        _isShowVipGuide.value = isShow
    }

    /**
     * The get methods below read the current value at once, for use outside composition.
     */
    fun getIsShowVipGuide(): Boolean = _isShowVipGuide.value

    fun getIsReviewMode(): Boolean = _isReviewMode.value

    /**
     * 展示全屏广告的事件
     */
    fun putIsShowedScreenAd(isShow: Boolean) {
        _isShowedScreenAd.value = isShow
    }

    fun getIsShowedScreenAd(): Boolean = _isShowedScreenAd.value

    /**
     * 展示升级套餐弹框的事件
     */
    fun putIsShowedUpgradeGuide(isShowed: Boolean) {
        _isShowedUpgradeGuide.value = isShowed
    }

    fun getIsShowedUpgradeGuide(): Boolean = _isShowedUpgradeGuide.value

    /**
     * Lets callers set or clear the playing marker directly, for example to stop highlighting
     * without a TTS stop event.
     */
    fun setPlayContent(content: String?) {
        _playContent.value = content
    }

}
