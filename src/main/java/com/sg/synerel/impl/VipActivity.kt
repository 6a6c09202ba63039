/*
 * Runs a membership purchase screen in Compose. Goods, pay info, loading and video-ad limits come
 * from VipViewModel flows, and local MutableState flags pick the overlay that shows: agreement
 * sheet, retain offer, login tip or loading. A purchase goes through viewModel.pay, which may
 * raise the login tip or the agreement sheet; agreeing re-runs pay with the stored goods, method,
 * source and activity id. Back and close both pass through one retain decision, which either
 * finishes the activity or shows a rewarded-video offer. onCreate subscribes two bus keys that
 * reload goods and onDestroy removes them, while onResume and onStop toggle a resume flag and
 * refresh the ad limits.
 */
package com.sg.synerel.impl

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.meldario.api.getHomeProvider
import com.sg.welrovan.api.launcherProvider
import com.sg.welrovan.api.bean.AppConfigBean
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean
import com.sg.brinelor.api.navigateToBrinelorVideoAdPage
import com.sg.brinelor.api.navigateToBrinelorWebPage
import com.sg.brivotra.api.getMineProviderApi
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.compareSimple
import com.sg.beldelix.toJson
import com.sg.beldelix.Logger
import com.sg.beldelix.ToastUtils
import com.sg.synerel.api.IntoVipType
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.impl.cache.VipCacheUtils
import com.sg.synerel.impl.component.AgreementComponent
import com.sg.synerel.impl.component.LoginTipComponent
import com.sg.synerel.impl.component.VipDetainmentComponent
import com.sg.synerel.impl.component.VipGuideComponent
import com.sg.synerel.impl.component.VipRootComponent
import com.sg.synerel.impl.vm.VipViewModel
import com.google.gson.reflect.TypeToken

class VipActivity : BaseActivity() {

    /**
     * Read once, lazily, from the cached entry type. It chooses the guide or root layout and is
     * passed to every goods query, so a later change of the cached type does not affect this
     * instance.
     */
    val isGuideInto by lazy {
        checkGuideIntoType()
    }

    /**
     * Scoped to this activity, so the collected flows and the loading flag outlive recomposition
     * and configuration changes.
     */
    val viewModel: VipViewModel by viewModels()

    @Composable
    override fun ActivityRootComponent() {
        //会员信息和广告信息
        val vipGoodsDataBean = viewModel.vipGoodsDataBean.collectAsState()
        val payInfoBean = viewModel.payInfoBean.collectAsState()
        val isSubmit = viewModel.isLoading.collectAsState()
        val videoAdLimitInfo = viewModel.videoAdLimitInfo.collectAsState()

        //弹窗显示标记
        val retainDialogShown: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Only ever set to true, during composition while the retain offer is visible. After the
        // offer has appeared once, checkRetainDecision sees true and finishes on the next exit
        // request instead of offering again.
        val detainmentDialogShown: MutableState<Boolean> = remember { mutableStateOf(false) }
        val payDialogShown: MutableState<Boolean> = remember { mutableStateOf(false) }
        //是否同意会员协议
        val isRightHide: MutableState<Boolean> =
            remember { mutableStateOf(getAccountProvider()?.checkIsAgreeVipPrivacy() ?: false) }
        // These four hold the arguments of the last purchase attempt, so the agreement sheet's
        // onAgree can replay the same purchase without the layout passing them again.
        val mPayGoodsBean: MutableState<VipGoodsBean?> = remember { mutableStateOf(null) }
        val mPayPayType: MutableState<PaymentMethod?> = remember { mutableStateOf(null) }
        val mPayActivity: MutableState<String?> = remember { mutableStateOf(null) }
        val mPaySource: MutableState<String?> = remember { mutableStateOf(null) }
        val isLoginTipShown: MutableState<Boolean> = remember { mutableStateOf(false) }
        viewModel.isOnResume.collectAsState()

        // Always enabled, so system back never finishes directly; handleBackPress decides what to
        // close or whether to leave.
        BackHandler(true) {
            handleBackPress(
                this@VipActivity,
                isLoginTipShown,
                retainDialogShown,
                payDialogShown,
                isSubmit,
                videoAdLimitInfo,
                detainmentDialogShown
            )
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both layouts get the same purchase, link and service callbacks. They differ only in
            // the close handler, whose log tag tells which layout triggered the retain check.
            if (isGuideInto) {
                VipGuideComponent(
                    payInfo = payInfoBean.value,
                    isAgreementChecked = isRightHide.value,
                    goodsData = vipGoodsDataBean.value,
                    linkClick = { url, source -> openBrinelorWebPage(url, source) },
                    closeClickCallBack = {
                        checkRetainDialog(
                            this@VipActivity,
                            videoAdLimitInfo,
                            detainmentDialogShown,
                            payDialogShown
                        )
                    },
                    onAgreementChange = { isRightHide.value = it },
                    onPurchase = { goodsBean, payType, source, activityId ->
                        payVipGoodsWithCallbacks(
                            this@VipActivity,
                            mPayGoodsBean,
                            mPayPayType,
                            mPaySource,
                            mPayActivity,
                            isRightHide,
                            isLoginTipShown,
                            retainDialogShown,
                            goodsBean,
                            payType,
                            source,
                            activityId
                        )
                    },
                    onServiceClick = { queryCustomerService(this@VipActivity) }
                )
            } else {
                VipRootComponent(
                    payInfoBean.value,
                    isRightHide.value,
                    vipGoodsDataBean.value,
                    { url, source -> openBrinelorWebPage(url, source) },
                    {
                        // Same retain check as the guide layout, run when the root layout's close
                        // is tapped.
                        checkRetainDialogAlt(
                            this@VipActivity,
                            videoAdLimitInfo,
                            detainmentDialogShown,
                            payDialogShown
                        )
                    },
                    {
                        isRightHide.value = it
                    },
                    { queryCustomerService(this@VipActivity) },
                    { goodsBean, payType, source, activityId ->
                        payVipGoodsWithCallbacks(
                            this@VipActivity,
                            mPayGoodsBean,
                            mPayPayType,
                            mPaySource,
                            mPayActivity,
                            isRightHide,
                            isLoginTipShown,
                            retainDialogShown,
                            goodsBean,
                            payType,
                            source,
                            activityId
                        )
                    }
                )
            }
            // Shown while retainDialogShown is true, which pay sets through its second callback.
            // Closing it only hides it; agreeing marks the agreement as accepted and replays the
            // stored purchase.
            AgreementComponent(
                retainDialogShown.value,
                goods = mPayGoodsBean.value,
                onClose = { retainDialogShown.value = false },
                linkClick = { url, source -> openBrinelorWebPage(url, source) },
                onAgree = {
                    payWithLoadingState(
                        this@VipActivity,
                        isRightHide,
                        mPaySource,
                        mPayActivity,
                        mPayGoodsBean,
                        mPayPayType,
                        isLoginTipShown,
                        retainDialogShown
                    )
                }
            )
            if (payDialogShown.value) {
                // Assigned inside composition, so the flag is set as soon as the offer is drawn,
                // before any exit decision reads it.
                detainmentDialogShown.value = true
                // A null limit info gives a reward time of 0 here. The offer's first action opens
                // the video ad page; its second hides the offer and finishes the activity.
                VipDetainmentComponent(
                    videoAdLimitInfo.value?.rewardTime ?: 0,
                    0,
                    { onVideoAdClick(payDialogShown) },
                    { dismissRetainDialogAndFinish(payDialogShown, this@VipActivity) }
                )
            }
            // Dismissing the tip starts the login flow instead of only hiding it.
            LoginTipComponent(isLoginTipShown.value) {
                hideLoginTipAndLogin(isLoginTipShown, this@VipActivity)
            }
            // Covers the screen whenever the view model's loading flag is true. A back press while
            // it shows clears the flag rather than leaving.
            LoadingComponent(
                showOverlay = isSubmit.value,
                text = "请稍等..."
            )
        }

    }

    /**
     * Kept as fields so the exact instances passed to observeForever can be removed in onDestroy.
     * observeForever is not tied to the lifecycle, so skipping removal would keep this activity
     * referenced. The Boolean payload is ignored: any post reloads goods.
     */
    val paySuccessUpdateUserFromLocalObserver =
        Observer<Boolean> { needRefresh ->
            refreshGoodsOnPaySuccess(this@VipActivity, needRefresh)
        }
    val loginUpdateUserFromLocalObserver =
        Observer<Boolean> { needRefresh ->
            refreshGoodsOnLoginUpdate(this@VipActivity, needRefresh)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goods are requested before the bus subscriptions, using the same guide flag as the
        // layout.
        viewModel.queryGoodsInfo(isGuideInto)
        LiveEventBus.get<Boolean>("pay_success_refresh_from_local")
            .observeForever(paySuccessUpdateUserFromLocalObserver)
        LiveEventBus.get<Boolean>("user_updated_refresh_from_local")
            .observeForever(loginUpdateUserFromLocalObserver)
        //上报-会员引导显示
        val source = when (VipCacheUtils.getIntoVipType()) {
            IntoVipType.KB_VOICE_CHANGE -> {
                UmManager.stat(StatConstants.voicePage_VIP_Click)
                "键盘变声"
            }

            IntoVipType.KB_AI_CHAT -> "键盘话术"
            IntoVipType.GUIDE -> "会员引导页"
            IntoVipType.HOME -> "主页会员进入"
            IntoVipType.USERCENTER -> "个人中心会员进入"
            else -> "未知"
        }
        UmManager.stat(StatConstants.VIP_Guide_Show, mapOf("source" to source))
    }

    override fun onDestroy() {
        //上报-会员引导关闭
        if (VipCacheUtils.getIntoVipType() == IntoVipType.GUIDE) {
            LiveEventBus.get<Any?>("event_vip_guide_close").post(true)
            UmManager.stat(StatConstants.VIP_Guide_Close_Click)
        }
        super.onDestroy()
        LiveEventBus.get<Boolean>("pay_success_refresh_from_local")
            .removeObserver(paySuccessUpdateUserFromLocalObserver)
        LiveEventBus.get<Boolean>("user_updated_refresh_from_local")
            .removeObserver(loginUpdateUserFromLocalObserver)

    }

    override fun onResume() {
        super.onResume()
        // Every resume refetches the ad limit, so returning from the video ad page gives the
        // retain check fresh counts and reward time.
        viewModel.setIsOnResume(true)
        viewModel.reGetVideoAdLimitInfo()
    }

    override fun onStop() {
        super.onStop()
        viewModel.setIsOnResume(false)
    }

    companion object {
        private fun checkGuideIntoType(): Boolean {
            return VipCacheUtils.getIntoVipType() == IntoVipType.GUIDE
        }

        /**
         * Priority order: the login tip closes first, then the agreement sheet, then the retain
         * offer (closing it also finishes), then an active loading state is cancelled, and only
         * then does the retain decision run. With both the login tip and the agreement sheet open,
         * one back press hides only the tip.
         */
        private fun handleBackPress(
            activity: VipActivity,
            isLoginDialogShown: MutableState<Boolean>,
            isShowDialog: MutableState<Boolean>,
            isNeedDialogShown: MutableState<Boolean>,
            isSubmit: State<Boolean>,
            videoAdLimitInfo: State<VideoAdInfoLimitBean?>,
            detainmentDialogShown: MutableState<Boolean>
        ) {
            when {
                isLoginDialogShown.value -> isLoginDialogShown.value = false
                isShowDialog.value -> {
                    isShowDialog.value = false
                }

                isNeedDialogShown.value -> {
                    isNeedDialogShown.value = false
                    activity.finish()
                }

                isSubmit.value -> activity.viewModel.setIsLoading(false)
                else -> {
                    checkRetainDecision(
                        activity,
                        videoAdLimitInfo.value,
                        detainmentDialogShown.value,
                        isNeedDialogShown,
                        "激励视频222：审核模式："
                    )
                }
            }
        }

        /**
         * Every path increments the daily total exactly once, but only the offer path also
         * increments the offer count. Trace: not VIP, offer not yet shown, isShowRetainDialog
         * true, 2 ads left, reward 30, not in review mode, channel flag true, so the offer shows
         * and the activity stays. With 0 ads left it finishes. Null providers read as false, so a
         * missing account provider means not VIP, and a missing mine provider means the channel
         * flag is false, which finishes.
         */
        private fun checkRetainDecision(
            activity: VipActivity,
            videoAdLimitInfo: VideoAdInfoLimitBean?,
            detainmentStatus: Boolean,
            payDialogShown: MutableState<Boolean>,
            tag: String
        ) {
            val checkVip = getAccountProvider()?.isVip() == true
            //审核模式
            val reviewModel = getHomeProvider()?.isReviewMode() == true
            //个性化开关
            val channelFlag = getMineProviderApi()?.checkCurrAllChannelIsHave() == true
            // The caller's tag separates back-press, guide-close and root-close decisions in the
            // log; the values logged are the inputs to the offer test below.
            Logger.error(
                "$tag" + "${reviewModel}——————个性化开关："
                        + "$channelFlag" + "————视频剩余次数：" + "${videoAdLimitInfo?.videoAdLimitCount}" + "————奖励时长：" + "${videoAdLimitInfo?.rewardTime}"
            )

            // An offer already shown, or an active VIP, skips the offer entirely.
            if (detainmentStatus || checkVip) {
                VipCacheUtils.addRetainCountOfDayTotal()
                activity.finish()
            } else {
                if (VipCacheUtils.isShowRetainDialog()) {
                    if ((videoAdLimitInfo?.videoAdLimitCount ?: 0) > 0
                        && (videoAdLimitInfo?.rewardTime ?: 0) > 0 && !reviewModel
                        && channelFlag
                    ) {
                        payDialogShown.value = true
                        VipCacheUtils.addCountToRetainOfDay()
                        VipCacheUtils.addRetainCountOfDayTotal()
                    } else {
                        VipCacheUtils.addRetainCountOfDayTotal()
                        activity.finish()
                    }
                } else {
                    VipCacheUtils.addRetainCountOfDayTotal()
                    activity.finish()
                }
            }
        }

        /**
         * Guide layout close; it differs from checkRetainDialogAlt only in the log tag.
         */
        private fun checkRetainDialog(
            activity: VipActivity,
            videoAdLimitInfo: State<VideoAdInfoLimitBean?>,
            detainmentDialogShown: MutableState<Boolean>,
            payDialogShown: MutableState<Boolean>
        ) {
            checkRetainDecision(
                activity,
                videoAdLimitInfo.value,
                detainmentDialogShown.value,
                payDialogShown,
                "激励视频444：审核模式："
            )
        }

        private fun checkRetainDialogAlt(
            activity: VipActivity,
            videoAdLimitInfo: State<VideoAdInfoLimitBean?>,
            detainmentDialogShown: MutableState<Boolean>,
            payDialogShown: MutableState<Boolean>
        ) {
            checkRetainDecision(
                activity,
                videoAdLimitInfo.value,
                detainmentDialogShown.value,
                payDialogShown,
                "激励视频555：审核模式："
            )
        }

        /**
         * The arguments are stored before paying, so a later agreement replay uses them. Of the
         * two callbacks given to pay, the first shows the login tip and the second opens the
         * agreement sheet.
         */
        private fun payVipGoodsWithCallbacks(
            activity: VipActivity,
            payGoodsBean: MutableState<VipGoodsBean?>,
            payPayType: MutableState<PaymentMethod?>,
            paySource: MutableState<String?>,
            payActivity: MutableState<String?>,
            isAgree: MutableState<Boolean>,
            isLoginTipShown: MutableState<Boolean>,
            retainDialogShown: MutableState<Boolean>,
            vipGoodsBean: VipGoodsBean?,
            paymentMethod: PaymentMethod?,
            source: String?,
            activityId: String?
        ) {
            payGoodsBean.value = vipGoodsBean
            payPayType.value = paymentMethod
            paySource.value = source
            payActivity.value = activityId
            activity.viewModel.pay(
                paySource.value, payActivity.value, vipGoodsBean, isAgree.value, paymentMethod, VipCacheUtils.getIntoVipType(),
                { isLoginTipShown.value = true },
                { retainDialogShown.value = true }
            )
        }

        /**
         * Sets the agreement to accepted before calling pay, so the replay passes true. Its
         * agreement callback is empty, so this path cannot reopen the sheet, and the sheet is
         * hidden right after pay is called.
         */
        private fun payWithLoadingState(
            activity: VipActivity,
            isAgree: MutableState<Boolean>,
            mPaySource: State<String?>,
            mPayActivity: State<String?>,
            payGoodsBean: State<VipGoodsBean?>,
            mPayPayType: State<PaymentMethod?>,
            isLoginTipShown: MutableState<Boolean>,
            retainDialogShown: MutableState<Boolean>
        ) {
            isAgree.value = true
            activity.viewModel.pay(
                mPaySource.value, mPayActivity.value, payGoodsBean.value, isAgree.value, mPayPayType.value, VipCacheUtils.getIntoVipType(),
                { isLoginTipShown.value = true },
                {}
            )
            retainDialogShown.value = false

        }

        private fun setViewModelLoading(activity: VipActivity, value: Boolean) {
            activity.viewModel.setIsLoading(value)
        }

        /**
         * Reloads goods whatever Boolean was posted, keeping the guide or root query type chosen
         * at start.
         */
        private fun refreshGoodsOnPaySuccess(activity: VipActivity, value: Boolean) {
            activity.viewModel.queryGoodsInfo(activity.isGuideInto)
        }

        private fun refreshGoodsOnLoginUpdate(activity: VipActivity, value: Boolean) {
            activity.viewModel.queryGoodsInfo(activity.isGuideInto)
        }

        private fun queryCustomerService(activity: VipActivity) {
            // Picks the first entry for which compareSimple(lv, hv) holds, otherwise the first
            // entry, then hands its c, a and url fields to the mine provider. Null data yields a
            // null entry, and the null fields are still passed.
            activity.viewModel.queryCustomer { _, customerDataBean, msg ->
                try {
                    //优先取版本匹配的客服，否则取第一个
                    val customerBean = customerDataBean?.custom?.firstOrNull {
                        compareSimple(it.lv, it.hv)
                    } ?: customerDataBean?.custom?.firstOrNull()
                    Logger.error("客服信息：${customerBean?.toJson()}")

                    getMineProviderApi()?.jumpToWxKeFu(customerBean?.c, customerBean?.a, customerBean?.url)
                } catch (e: Throwable) {
                    Logger.error("客服跳转失败：${e.stackTraceToString()}")
                }
                // Any throwable from the selection or the jump is logged, and msg is toasted in
                // every case.
                ToastUtils.toast(msg)
            }
        }

        /**
         * Used by the retain offer's dismiss action, so declining the offer always leaves the
         * screen.
         */
        private fun dismissRetainDialogAndFinish(state: MutableState<Boolean>, activity: VipActivity) {
            state.value = false
            activity.finish()
        }

        private fun openBrinelorWebPage(url: String, source: String) {
            navigateToBrinelorWebPage(ApplicationUtils.context, source, url)
        }

        /**
         * Hides the offer before navigating. The ad id comes from the appKeyConfig values; a null
         * launcher provider or config passes a null id to the video ad page.
         */
        private fun onVideoAdClick(state: MutableState<Boolean>) {
            state.value = false
            UmManager.stat(StatConstants.app_Video_Ad_Click)
            val videoAdId =
                launcherProvider?.getConfigValues("appKeyConfig", object : TypeToken<AppConfigBean>() {})?.videoAdId
            navigateToBrinelorVideoAdPage(ApplicationUtils.context, videoAdId, 1)
        }

        /**
         * The Boolean from the login callback is written straight to the loading flag, so the
         * overlay follows the login callback.
         */
        private fun hideLoginTipAndLogin(state: MutableState<Boolean>, activity: VipActivity) {
            state.value = false
            //跳转登录
            getAccountProvider()?.navigateToLogin(false) {
                setViewModelLoading(activity, it)
            }
        }
    }
}
