/*
 * Holds the state of the VIP purchase screen as StateFlows and runs its network calls on
 * viewModelScope. queryGoodsInfo loads the Alipay and WeChat Pay goods lists. It aligns the two
 * lists by key, publishes them, and then always calls getPayInfo, whose finally clears the loading
 * flag that queryGoodsInfo raised. agreementUnsign reads the cached agreement, cancels it, and on
 * success reloads the goods the same way. pay only checks preconditions and hands off to the
 * payment page; it changes no state here.
 */
package com.sg.synerel.impl.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.utils.isInstalledAlipay
import com.sg.brisarex.utils.isInstalledWechat
import com.sg.brinelor.api.getBrinelorProviderApi
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean
import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.brivotra.api.getMineProviderApi
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.toJson
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.bean.VipGoodsDataBean
import com.sg.synerel.api.navigateToPayProcessPage
import com.sg.synerel.impl.cache.VipCacheUtils
import com.sg.synerel.impl.toplevel.agreementUnsignTopLevel
import com.sg.synerel.impl.toplevel.getPayInfoTopLevel
import com.sg.synerel.impl.toplevel.queryGoodsTopLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VipViewModel : ViewModel() {

    // 商品信息
    private val _vipGoodsDataBean = MutableStateFlow<VipGoodsDataBean?>(null)
    val vipGoodsDataBean=_vipGoodsDataBean.asStateFlow()



    /**
     * Filled from getPayInfoTopLevel's callback.
     */
    private val _payInfoBean = MutableStateFlow<PayInfoBean?>(null)
    val payInfoBean=_payInfoBean.asStateFlow()


    private val _isLoading=MutableStateFlow<Boolean>(false)
    val isLoading=_isLoading.asStateFlow()

    /**
     * Starts true; the screen reports its resume state through setIsOnResume.
     */
    private val _isOnResume=MutableStateFlow<Boolean>(true)
    val isOnResume = _isOnResume.asStateFlow()

    /**
     * Read once when the ViewModel is created, and null when no provider is available;
     * reGetVideoAdLimitInfo reads it again.
     */
    private val _videoAdLimitInfo=MutableStateFlow<VideoAdInfoLimitBean?>(getBrinelorProviderApi()?.getVideoAdLimitInfo())
    val videoAdLimitInfo=_videoAdLimitInfo.asStateFlow()

    fun setIsLoading(isLoading: Boolean){
        _isLoading.value=isLoading
    }

    fun setIsOnResume(isOnResume: Boolean){
        _isOnResume.value=isOnResume
    }

    /**
     * 解约
     */
    fun agreementUnsign(isGuideInto: Boolean = false){
        // Raised before the coroutine starts so the screen shows loading at once; it is lowered
        // below on missing data, or in the callback.
        _isLoading.value=true
        viewModelScope.launch{
            // The merchant type and trade number both come from the locally cached pay info, not
            // from a network call.
            val agreementInfo=VipCacheUtils.getLocalPayInfo()?.agreement_info
            val merchantType=agreementInfo?.merchant_type
            val outTradeNo=agreementInfo?.out_trade_no
            if(merchantType==null || outTradeNo==null){
                _isLoading.value=false
                ToastUtils.toast("未获取到签约信息")
                return@launch
            }
            // Loading is cleared before the result toast. On success the goods are reloaded with
            // the same isGuideInto, so the lists reflect the cancelled agreement.
            agreementUnsignTopLevel(merchantType,outTradeNo){ success, result,msg->
                _isLoading.value=false
                if(success){
                    ToastUtils.toast("解约成功")
                    queryGoodsInfo(isGuideInto)
                }else{
                    ToastUtils.toast("解约失败：${msg}")
                }
            }
        }
    }

    //获取支付信息
    fun getPayInfo() {
        viewModelScope.launch{
            try {
                // The bean is stored whatever success is, so any bean the callback passes replaces
                // the previous value even when the call failed.
                getPayInfoTopLevel{ success, bean,msg ->
                    _payInfoBean.value=bean
                }
            }finally {
                // Runs once getPayInfoTopLevel returns or throws. This is also where the loading
                // flag set by queryGoodsInfo is cleared, because that method's callback ends by
                // calling getPayInfo.
                _isLoading.value=false
            }
        }
    }

    //支付
    fun pay(
        prev_product_id: String?, prev_pay_out_trade_no: String?,vipGoodsBean: VipGoodsBean?,
        isAgree:Boolean, pay_way: PaymentMethod?, intoType: Int,
        loginTipCallBack: () -> Unit,
        showAgreementTipCallback: () -> Unit,
    ){
        // Comparing with false sends the user to the login tip both when binding is needed and
        // when the account provider is missing.
        if(getAccountProvider()?.checkIsNeedBindPhone() != false){
            loginTipCallBack.invoke()
        }else if(vipGoodsBean!=null && pay_way!=null){
            if(isAgree){
                val context=ApplicationUtils.context
                // The previous product id, previous trade number and intoType are passed on
                // unchanged to the payment page.
                navigateToPayProcessPage(context,prev_product_id,prev_pay_out_trade_no,vipGoodsBean,pay_way,intoType)
            }else{
                showAgreementTipCallback.invoke()
            }
        }else{
            ToastUtils.toast("商品信息和支付方式错误")
        }


    }

    fun queryCustomer(callBack: (success: Boolean, data: CustomerDataBean?, msg: String?) -> Unit){
        viewModelScope.launch{
            // The callback goes straight to the mine provider; if that provider is missing,
            // callBack is never invoked.
            getMineProviderApi()?.queryCustomer(callBack)
        }
    }

    //查询商品信息
    fun queryGoodsInfo(isGuideInto: Boolean = false){
        _isLoading.value=true
        viewModelScope.launch{
            val context=ApplicationUtils.context
            if(context!=null){
                queryGoodsTopLevel(
                    if (isInstalledAlipay(context)) 1 else 0,
                    if (isInstalledWechat(context)) 1 else 0
                ){ success, bean,msg ->
                    if(bean!=null){
                        // Guide mode differs from the normal path only in keeping the first two
                        // entries of each sorted list.
                        if(isGuideInto){
                            // Key "0" is dropped from both lists before they are merged.
                            val aliDiscountList=bean.alipay_production_dict?.filterKeys { it!="0" }?.toMutableMap()
                            val wechatDiscountList=bean.wechatpay_production_dict?.filterKeys { it!="0" }?.toMutableMap()
                            // Each key that only WeChat has is copied into the Alipay list with
                            // status 0, and the next loop does the reverse, so both lists end with
                            // the same keys. Nothing is added when the other list is null.
                            // Example: Alipay {"1","3"} and WeChat {"2"} both become
                            // {"1","2","3"}, with the copied entries set to status 0.
                            wechatDiscountList?.forEach { (key, value) ->
                                if(aliDiscountList!=null && !aliDiscountList.containsKey(key)) {
                                    aliDiscountList[key]=value.copy(status = 0)
                                }
                            }
                            aliDiscountList?.forEach { (key, value) ->
                                if(wechatDiscountList!=null && !wechatDiscountList.containsKey(key)){
                                    wechatDiscountList[key]=value.copy(status = 0)
                                }
                            }
                            // Keys sort by their integer value, and a key that is not a number
                            // sorts as 0; toMap keeps that order.
                            val sortedAliDiscountList=aliDiscountList?.toList()?.sortedBy { it.first.toIntOrNull() ?: 0 }?.toMap()?.toMutableMap()
                            // From a sorted {"1","2","3"}, only "1" and "2" remain.
                            val newAliDiscountList=sortedAliDiscountList?.entries?.take(2)?.associate { it.toPair() }?.toMutableMap()
                            val sortedWechatDiscountList=wechatDiscountList?.toList()?.sortedBy { it.first.toIntOrNull() ?: 0 }?.toMap()?.toMutableMap()
                            val newWechatDiscountList=sortedWechatDiscountList?.entries?.take(2)?.associate { it.toPair() }?.toMutableMap()

                            // A list is shown only when at least one kept entry has status 1.
                            // Entries copied in with status 0 never count, so a list made only of
                            // copies is published as null.
                            var isShowWechatPanTip=false
                            newWechatDiscountList?.filterKeys { it!="0" }?.forEach { (key, value) ->
                                if(value.status==1){
                                    isShowWechatPanTip=true
                                }
                            }
                            var isShowAliPanTip=false
                            newAliDiscountList?.filterKeys { it!="0" }?.forEach { (key, value) ->
                                if(value.status==1){
                                    isShowAliPanTip=true
                                }
                            }
                            // recharge_hold_back and upgrade_info pass through unchanged; only the
                            // two lists are rebuilt.
                            _vipGoodsDataBean.value = VipGoodsDataBean(
                                alipay_production_dict = if(isShowAliPanTip) newAliDiscountList else null,
                                wechatpay_production_dict = if(isShowWechatPanTip) newWechatDiscountList else null,
                                recharge_hold_back = bean.recharge_hold_back,
                                upgrade_info = bean.upgrade_info
                            )
                        }else{
                            Logger.error("查询商品信息成功111:${bean.toJson()}")
                            val aliDiscountList=bean.alipay_production_dict?.filterKeys { it!="0" }?.toMutableMap()
                            val wechatDiscountList=bean.wechatpay_production_dict?.filterKeys { it!="0" }?.toMutableMap()
                            wechatDiscountList?.forEach { (key, value) ->
                                if(aliDiscountList!=null && !aliDiscountList.containsKey(key)) {
                                    aliDiscountList[key]=value.copy(status = 0)
                                }
                            }
                            aliDiscountList?.forEach { (key, value) ->
                                if(wechatDiscountList!=null && !wechatDiscountList.containsKey(key)){
                                    wechatDiscountList[key]=value.copy(status = 0)
                                }
                            }
                            // Unlike the guide path, a null list becomes an empty map and every
                            // entry is kept. The empty map then fails the status check below and
                            // is published as null.
                            val newAliDiscountList=(aliDiscountList ?: emptyMap()).toList().sortedBy { it.first.toIntOrNull() ?: 0 }.toMap().toMutableMap()
                            val newWechatDiscountList=(wechatDiscountList ?: emptyMap()).toList().sortedBy { it.first.toIntOrNull() ?: 0 }.toMap().toMutableMap()
                            var isShowWechatPanTip=false
                            newWechatDiscountList.filterKeys { it!="0" }.forEach { (key, value) ->
                                if(value.status==1){
                                    isShowWechatPanTip=true
                                }
                            }
                            var isShowAliPanTip=false
                            newAliDiscountList.filterKeys { it!="0" }.forEach { (key, value) ->
                                if(value.status==1){
                                    isShowAliPanTip=true
                                }
                            }
                            _vipGoodsDataBean.value = VipGoodsDataBean(
                                alipay_production_dict = if(isShowAliPanTip) newAliDiscountList else null,
                                wechatpay_production_dict = if(isShowWechatPanTip) newWechatDiscountList else null,
                                recharge_hold_back = bean.recharge_hold_back,
                                upgrade_info = bean.upgrade_info
                            )
                        }

                    }else{
                        // Without a bean, only the message is shown and the previous goods value
                        // stays.
                        ToastUtils.toast(msg)
                    }
                    // Called on both branches, so pay info is requested and loading ends even when
                    // the goods query returned no bean.
                    getPayInfo()
                }
            }
        }
    }

    /**
     * Calls the same provider method as the field's initial value, replacing what was read at
     * construction.
     */
    fun reGetVideoAdLimitInfo(){
        _videoAdLimitInfo.value=getBrinelorProviderApi()?.getVideoAdLimitInfo()
    }


}
