package com.sg.dalsalix.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.sg.meldario.api.bean.CommonListBean
import com.sg.dalsalix.model.CandidateItem
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.UpgradeGoodsInfo
import com.sg.synerel.api.bean.VipGoodsBean

/**
 * KeyboardState定义，包含所有UI状态
 */
data class KeyboardState(
    // 核心状态
    val isLoading: Boolean,
    val toastMessage: String?,

    // 界面控制状态
    val strokeWidth: Int,
    val candTextSize: Int,

    // 弹窗状态
    val isShowMorePopup: Boolean,
    val isShowRecordPopup: Boolean,
    val isShowRecordAudioPermission: Boolean,
    val isShowKeyboardChoosePopup: Boolean,
    val isShowMoreLenovoPopup: Boolean,
    val isShowCandidateFirstPopup: Boolean,
    val isShowLogin: Boolean,
    val isRecordAudioPermission: Boolean,

    // 弹窗UI相关
    val morePopupOffset: Offset,
    val morePopupRect: Rect,
    val morePopupKeyItem: KeyItem?,
    val aiKeyText: String?,
    val cachePersonaList: List<PersonaBean>?,
    val loadingPersona: PersonaBean?,

    // 输入法状态
    val currentKeyboardType: KeyboardType,
    val currentInputKeyboardType: KeyboardType,
    val candidateItems: List<CandidateItem>,
    val candidateFirst: String?,

    val searchList: List<String>?,

    val clipboardContent: String?,


    //会员相关
    val isNeedShowTopVip: Boolean=false,
    val upgradeGoodsBean: UpgradeGoodsInfo?,
    val isShowVip: Boolean =false,
    val recommendVipGoodsBean: VipGoodsBean?,
    val recommendPaymentMethod: PaymentMethod?,
    //视频解锁
    val videoAdInfoLimitBean:VideoAdInfoLimitBean?,
    val isReviewMode: Boolean=false,
    val isShowSkinAndReplay: Boolean=false,
    val isHaveChannel: Boolean = true,
    val isPlaying: Boolean =false,
    val voiceSwitch:Boolean = false,
    val clickReadSwitch:Boolean = false,
    val voiceInputDialectName:String = "普通话",
    val voiceInputRecording:Boolean = false,      // 是否正在录音
    val voiceInputVolume:Float =  0f,          // 音量变化
    val commonList:List<CommonListBean>? = null,
    val commonPlayContent:String? = null,

    val isShowSettingsPanel:Boolean = false,
    val isShowCommonPanel:Boolean = false,
)
