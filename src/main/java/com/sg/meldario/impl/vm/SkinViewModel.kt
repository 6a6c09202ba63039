/*
 * Holds the state for a skin-picker screen as StateFlows that the UI observes, each backed by a
 * private mutable flow that only this class writes. getSkinList fetches the skins, sorts them by
 * weight and works out which one is selected, using the skin info saved by SkinManager.
 * setSelectSkin downloads and applies a skin, keeping isLoading true while that runs.
 * checkImeState reads system settings to find whether this app's keyboard is enabled and whether
 * it is the default, and publishes the result as a code.
 */
package com.sg.meldario.impl.vm

import android.provider.Settings
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sg.quanemex.SkinManager
import com.sg.meldario.impl.toplevel.getSkinListTopLevel
import com.sg.welrovan.api.bean.SkinItemBean
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.getPackageName
import com.sg.beldelix.toJson
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.google.gson.Gson

class SkinViewModel : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _skinList = MutableStateFlow<MutableList<SkinItemBean>?>(null)
    val skinList: StateFlow<MutableList<SkinItemBean>?> = _skinList.asStateFlow()

    private val _selectSkin = MutableStateFlow<SkinItemBean?>(null)
    val selectSkin: StateFlow<SkinItemBean?> = _selectSkin.asStateFlow()

    /**
     * Holds -99 until checkImeState first runs, after which it holds -1, 1 or 0.
     */
    private val _currImeStae = MutableStateFlow(-99)
    val currImeState: StateFlow<Int> = _currImeStae.asStateFlow()

    private val _isShowSkinTry = MutableStateFlow(false)
    val isShowSkinTry: StateFlow<Boolean> = _isShowSkinTry.asStateFlow()

    private val _content = MutableStateFlow("")
    val content: StateFlow<String> = _content.asStateFlow()

    /**
     * Load skin list and resolve currently selected skin.
     */
    fun getSkinList() {
        viewModelScope.launch {
            getSkinListTopLevel()?.let {
                if (it.isNotEmpty()) {
                    // The list is sorted with the highest weight first, so each find below returns
                    // the highest-weight match. An empty or null result leaves the list and the
                    // selection as they were.
                    _skinList.value = it.sortedByDescending { item -> item.weight } as MutableList<SkinItemBean>

                    // Get current skin info
                    val skinInfoJson = SkinManager.skinInfo
                    val localSkinItem = if (!skinInfoJson.isNullOrEmpty()) {
                        // Saved skin info that cannot be parsed gives null, so the selection falls
                        // back to the default skin instead of failing.
                        runCatching { Gson().fromJson<SkinItemBean>(skinInfoJson, SkinItemBean::class.java as Type) }.getOrNull()
                    } else {
                        null
                    }

                    // Find matching skin in list
                    val selectedSkin = _skinList.value?.let { list ->
                        if (localSkinItem != null && !localSkinItem.title.isNullOrEmpty()) {
                            // Matching is by title only, so a saved skin whose title is no longer
                            // in the list selects nothing here.
                            list.find { it.title == localSkinItem.title }
                        } else {
                            null
                        }
                    }

                    // Fall back to the skin whose title contains "默认" if no matching skin is found
                    val defaultSkin = selectedSkin ?: _skinList.value?.find { it.title?.contains("默认") == true }

                    // This can be null if neither a saved match nor a default-titled skin exists.
                    _selectSkin.value = defaultSkin
                }
            }
        }
    }

    /**
     * Check IME state
     */
    fun checkImeState() {
        val state = when {
            // The default test comes first because an enabled keyboard that is also the default
            // must give -1 and not 1.
            checkIsKeyboardDefault() && checkKeyboardIsOpen() -> { // Case 1: Default + Enabled
                -1
            }
            checkKeyboardIsOpen() -> { // Case 2: Not Default + Enabled
                1
            }
            else -> { // Case 3: Not Enabled
                0
            }
        }
        _currImeStae.value = state
    }

    /**
     * Check if is default keyboard
     */
    fun checkIsKeyboardDefault(): Boolean {
        return try {
            val currentInputMethod = Settings.Secure.getString(
                ApplicationUtils.application?.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            // Only the exact id made from this app's package name and that service class counts as
            // default. A null content resolver or any exception gives false.
            TextUtils.equals(getPackageName() + "/com.sg.dalsalix.IMEService", currentInputMethod)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Check if keyboard is open
     */
    fun checkKeyboardIsOpen(): Boolean {
        return try {
            val imeService = ApplicationUtils.application?.getSystemService(InputMethodManager::class.java)
            val method = imeService?.enabledInputMethodList
            val packageNameRe = getPackageName()
            // A keyboard counts as enabled when its id contains the package name. A null package
            // name matches nothing.
            val myIME = method?.find { packageNameRe?.let { packageName -> it.id?.contains(packageName) } ?: false }
            myIME != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 延时
     */
    fun delay(
        delayTime: Long,
        callBack: () -> Unit
    ) {
        viewModelScope.launch {
            // Called with one argument, this resolves to the coroutine suspend delay, not to this
            // method.
            delay(delayTime)
            // The callback always runs on the main thread, so it may touch views.
            withContext(Dispatchers.Main) {
                callBack()
            }
        }
    }

    fun setContent(content: String) {
        _content.value = content
    }

    fun setIsShowSkinTry(isShowSkinTry: Boolean) {
        _isShowSkinTry.value = isShowSkinTry
    }

    /**
     * Set loading state
     */
    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * Select a skin: download and apply
     */
    fun setSelectSkin(
        skinItemBean: SkinItemBean,
        resultCallBack: () -> Unit
    ) {
        // Loading is set before the coroutine starts so the UI shows progress at once. A skin with
        // no file clears it and does nothing else.
        _isLoading.value = true
        viewModelScope.launch {
            val url = skinItemBean.file ?: run {
                _isLoading.value = false
                return@launch
            }

            val json = skinItemBean.toJson().toString()
            val result = SkinManager.downloadAndApply(url, json)

            // On failure the previous selection stays and the callback is not called, but loading
            // is still cleared.
            if (result.isSuccess) {
                // 1. 更新状态
                _selectSkin.value = skinItemBean
                // 2. 切换皮肤成功
                resultCallBack()
            }
            // 3. 更新加载状态
            _isLoading.value = false
        }
    }
}
