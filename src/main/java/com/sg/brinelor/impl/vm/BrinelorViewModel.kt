/*
 * Holds the state for a rewarded-video screen and a dialect picker, exposed as read-only
 * StateFlows that are backed by private mutable flows. getReward asks the server for a free
 * reward. On success it sets the rewarded flag, refreshes ad info and broadcasts a refresh event.
 * The dialect list comes from launcher config, with DIALECT_LIST as the fallback. The chosen
 * dialect is written both to the mine provider and to the local flow.
 */
package com.sg.brinelor.impl.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.welrovan.api.getLauncherProvider
import com.sg.brinelor.api.getBrinelorProviderApi
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean
import com.sg.brinelor.impl.api.BrinelorApi
import com.sg.brinelor.impl.cache.BrinelorCacheUtils
import com.sg.brivotra.api.getMineProviderApi
import com.sg.brivotra.api.bean.DialectData
import com.sg.brivotra.api.bean.DIALECT_LIST
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.beldelix.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken

class BrinelorViewModel : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _videoIsFinish = MutableStateFlow(false)
    val videoIsFinish = _videoIsFinish.asStateFlow()

    private val _isRewarded = MutableStateFlow(false)
    val isRewarded = _isRewarded.asStateFlow()


    /**
     * Seeded once from the cache when the view model is created.
     */
    private val _videoAdInfoLimitBean = MutableStateFlow(BrinelorCacheUtils.getVideoAdLimitInfo())
    val videoAdInfoLimitBean = _videoAdInfoLimitBean.asStateFlow()

    private val _dialectList = MutableStateFlow(emptyList<DialectData>())
    val dialectList = _dialectList.asStateFlow()


    /**
     * If the provider is missing or has no dialect, the first entry of DIALECT_LIST is used.
     */
    private val _selectDialect = MutableStateFlow(
        getMineProviderApi()?.dialect ?: DIALECT_LIST.first()
    )
    val selectDialect = _selectDialect.asStateFlow()


    fun getReward(){
        Logger.error("激励视频获取奖励")
        // Only a prior success or setIsRewarded(true) suppresses the request. The flag is set only
        // after the server call succeeds.
        if (!_isRewarded.value){
            viewModelScope.launch {
                val freeReward =
                    ApiClient.getService(BrinelorApi::class.java).getFreeReward()
                ApiManager.safeExecute(freeReward,
                    onSuccess = {
                        _isRewarded.value = true
                        getBrinelorProviderApi()?.getVideoAdInfoFromNet { }
                        LiveEventBus.get<Boolean>("pay_success_refresh_from_local").post(true)
                    }, onError = {
                        _isRewarded.value = false
                    })
            }
        }
    }

    fun initDialectData(){
        // The config list is used only when it is non-null and non-empty. A missing provider or an
        // empty list falls back to DIALECT_LIST.
        _dialectList.value = getLauncherProvider()?.getConfigValues("dialectConfig",
            object : TypeToken<List<DialectData>>() {})?.takeIf {
            it.isNotEmpty()
        } ?: DIALECT_LIST
    }


    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun setIsRewarded(isRewarded: Boolean) {
        _isRewarded.value = isRewarded
    }

    fun setVideoIsFinish(videoIsFinish: Boolean) {
        _videoIsFinish.value = videoIsFinish
    }

    fun setSelectDialect(selectDialect: DialectData){
        // With no provider, only the in-memory selection changes.
        getMineProviderApi()?.dialect = selectDialect
        _selectDialect.value = selectDialect
    }
    
}
