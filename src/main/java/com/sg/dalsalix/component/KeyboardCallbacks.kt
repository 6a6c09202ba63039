package com.sg.dalsalix.component

import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.listener.PersonaListener
import com.sg.dalsalix.model.KeyboardSettingAction
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean

/**
 * 键盘回调数据类，封装键盘界面的所有回调逻辑
 */
data class KeyboardCallbacks(
    val longPressSelectIndex: (Int) -> Unit,
    val loginCloseCallBack: () -> Unit,
    val loginCallBack: () -> Unit,
    val backToKbCallBack: () -> Unit,
    val gotoPermissionClick: () -> Unit,
    val errorCallBack: (String) -> Unit,
    val vipCheckCallBack: (Int, String) -> Boolean,
    val loginCheckCallBack: () -> Boolean,
    val keyboardListener: KeyboardListener,
    val personaListener: PersonaListener,
    val onStrokeStart: (Boolean) -> Unit,
    val onStrokeEnd: (shortArray: ShortArray) -> Unit,
    val recordStartCallBack: (Boolean) -> Unit,
    val recordingCallBack: (String) -> Unit,
    val recordFinishCallBack: (Boolean, String) -> Unit,
    val closeVipCallBack: (Int) -> Unit,
    val payCallBack: (payType: Int, goodsBean: VipGoodsBean?, provideType: PaymentMethod?, zhimaPayGoodsReceipt: String?, alipayMerchantOrderNumber: String?) -> Unit,
    val getRecommendGoodsBeanCallBack:  () -> Unit,
    val freeVipCallBack: () -> Unit,
    val voiceSwitchClickCallBack: () -> Unit,
    val clickReadSwitchClickCallBack: () -> Unit,
    val voicePlayCallBack: (type: Int) -> Unit,
    val keyboardSettingClickCallBack: (action: KeyboardSettingAction) -> Unit,
    val voiceInputStartCallBack: () -> Unit = {},
    val voiceInputStopCallBack: (cancel: Boolean) -> Unit = {},
    val voiceInputDeleteCallBack: () -> Unit = {},
    val commonRefreshCallBack: () -> Unit = {},
    val commonPhraseClickCallBack: (mainIndex: Int, content: String) -> Unit = { _, _ -> },
    val stopKeyboardCommonPlayback: () -> Unit = {},
)
