/*
 * Keeps keyboard, accessibility, voice-recognition and analysis state in MMKV through one
 * singleton, each setter writing a string, boolean, JSON or object value under a fixed key and
 * each getter reading it back with a default. Keyboard types are stored as enum names, so every
 * keyboard getter returns a raw String rather than a KeyboardType. Four keys track the current,
 * last, last-input and preferred keyboard. Voice records live as one JSON list that the read path
 * always returns newest-first, which the add and delete paths depend on. Analysis results go under
 * caller-supplied keys.
 */
package com.sg.dalsalix.cache

import com.sg.dralafen.mmkv.MMKVManager
import com.sg.meldario.api.bean.VoiceClassicItemBean
import com.sg.meldario.api.bean.VoiceItemBean
import com.sg.dalsalix.model.AnalysisDataBean
import com.sg.dalsalix.model.KeyboardType
import com.sg.brivotra.api.getMineProviderApi
import com.sg.beldelix.Logger
import com.sg.beldelix.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 键盘缓存工具类
 *
 * 使用 MMKV 存储键盘相关配置
 */
object ImeCacheUtils {

  // Key 定义
  private const val KEY_KEYBOARD_TYPE = "keyboard_type"
  private const val KEY_LAST_KEYBOARD_TYPE = "last_keyboard_type"
  private const val KEY_LAST_INPUT_KEYBOARD_TYPE = "last_input_keyboard_type"
  private const val KEY_PREFERRED_KEYBOARD_TYPE = "preferred_keyboard_type"

  /**
   * 保存当前键盘类型
   */
  fun saveKeyboardType(keyboardType: KeyboardType) {
    // 以下键盘类型不写入主键盘存储
    when (keyboardType) {
      // These transient panels return early, so this method never writes them and the key keeps
      // the last full keyboard saved.
      KeyboardType.SETTING_KEYBOARD,
      KeyboardType.CHOOSE_KEYBOARD,
      KeyboardType.OCR_KEY,
      KeyboardType.NUMBER_KEYBOARD,
      KeyboardType.SYMBOL_KEYBOARD -> {
        return
      }
      else -> Unit
    }
    Logger.error("保存当前键盘：" + keyboardType.name)
    MMKVManager.putString(KEY_KEYBOARD_TYPE, keyboardType.name)
  }

  /**
   * 获取当前键盘类型
   */
  fun getKeyboardType(): String {
    // With nothing saved the result is the name "PINYIN_26_KEY"; callers must map the string back
    // to a KeyboardType themselves.
    val keyboardStr = MMKVManager.getString(KEY_KEYBOARD_TYPE, "PINYIN_26_KEY")
    Logger.error("获取当前键盘：" + keyboardStr)
    return keyboardStr
  }

  /**
   * 保存上一次键盘类型
   */
  fun saveLastKeyboardType(keyboardType: KeyboardType) {
    // Same early-return set as saveKeyboardType, so the last-keyboard key also never receives a
    // panel type from this method.
    when (keyboardType) {
      KeyboardType.SETTING_KEYBOARD,
      KeyboardType.CHOOSE_KEYBOARD,
      KeyboardType.OCR_KEY,
      KeyboardType.NUMBER_KEYBOARD,
      KeyboardType.SYMBOL_KEYBOARD -> {
        return
      }
      else -> Unit
    }
    Logger.error("保存上一次键盘：" + keyboardType.name)
    MMKVManager.putString(KEY_LAST_KEYBOARD_TYPE, keyboardType.name)
  }

  /**
   * 获取上一次键盘类型
   */
  fun getLastKeyboardType(): String {
    val lastKeyboardStr = MMKVManager.getString(KEY_LAST_KEYBOARD_TYPE, "PINYIN_26_KEY")
    Logger.error("获取上一次键盘：" + lastKeyboardStr)
    return lastKeyboardStr
  }

  /**
   * 保存最后一次输入时的主键盘类型
   */
  fun saveLastInputKeyboardType(keyboardType: KeyboardType) {
    // Unlike saveKeyboardType and saveLastKeyboardType, there is no filter here, so any type,
    // panels included, is written.
    MMKVManager.putString(KEY_LAST_INPUT_KEYBOARD_TYPE, keyboardType.name)
    // The log reads the key straight back, showing the value actually stored next to the requested
    // one.
    Logger.error("[MainKeyboard] save: requested=$keyboardType, stored=${getLastInputKeyboardType()}")
  }

  /**
   * 获取最后一次输入时的主键盘类型
   */
  fun getLastInputKeyboardType(): String {
    return MMKVManager.getString(KEY_LAST_INPUT_KEYBOARD_TYPE, "PINYIN_26_KEY")
  }

  /**
   * 保存偏好键盘类型
   */
  fun savePreferredKeyboardType(keyboardType: KeyboardType) {
    MMKVManager.putString(KEY_PREFERRED_KEYBOARD_TYPE, keyboardType.name)
    Logger.error("[MainKeyboard] savePreferred: requested=$keyboardType, stored=${getPreferredKeyboardType()}")
  }

  /**
   * 获取偏好键盘类型，未保存时使用最后一次输入时的主键盘类型
   */
  fun getPreferredKeyboardType(): String {
    // The default argument is evaluated before the lookup, so the last-input key is read on every
    // call. For example, with neither key saved the result is "PINYIN_26_KEY".
    return MMKVManager.getString(KEY_PREFERRED_KEYBOARD_TYPE, getLastInputKeyboardType())
  }

  // 无障碍服务与按键朗读相关
  private const val KEY_SERVIE_IS_RUNNING = "serviceIsRunning"
  private const val KEY_CLICK_READ_SWITCH = "key_click_read_switch"

  // 语音识别相关 key
  private const val KEY_VOICE_SWITCH = "key_voice_switch"
  private const val KEY_VOICE_RECORD = "key_voice_record"
  private const val KEY_LAST_VOICE_INFO = "key_last_voice_info"
  private const val KEY_LAST_VOICE_CLASSIC_INFO = "key_last_voice_classic_info"

  fun setAccessibilityIsRunning(isRunning: Boolean) {
    MMKVManager.putBoolean(KEY_SERVIE_IS_RUNNING, isRunning)
  }

  fun getAccessibilityIsRunning(): Boolean {
    return MMKVManager.getBoolean(KEY_SERVIE_IS_RUNNING, false)
  }

  /** 键盘声音开关设置 */
  fun setClickReadSwitch(enabled: Boolean) {
    MMKVManager.putBoolean(KEY_CLICK_READ_SWITCH, enabled)
  }

  fun getClickReadSwitch(): Boolean {
    // Reading keys aloud counts as on until it is explicitly set off.
    return MMKVManager.getBoolean(KEY_CLICK_READ_SWITCH, true)
  }

  fun getAccessibilitySwitch(packageName: String?): Boolean {
    val accBean = getMineProviderApi()?.accessibilityAppBeanList ?: return false
    // The first entry whose package name contains the given name or "all" decides the result, so
    // an earlier disabled entry hides a later enabled one. A null or empty packageName gives
    // false.
    val isSwitch = accBean.firstOrNull { (it.appPackageName.contains(packageName) || it.appPackageName.contains("all")) && !packageName.isNullOrEmpty() }?.isEnable ?: false

    return isSwitch
  }

  // ==================== 语音识别相关缓存 ====================

  /** 设置语音识别开关 */
  fun setVoiceSwitch(enabled: Boolean) {
    MMKVManager.putBoolean(KEY_VOICE_SWITCH, enabled)
  }

  /** 获取语音识别开关状态 */
  fun getVoiceSwitch(): Boolean {
    return MMKVManager.getBoolean(KEY_VOICE_SWITCH, true)
  }

  /** 添加语音识别记录 */
  fun addVoiceRecord(voiceItemBean: VoiceItemBean) {
    // Any exception from reading, serializing or writing is swallowed, so a failed add leaves the
    // stored list as it was, with no error.
    runCatching {
        Logger.error("获取ASR文本内容333：" + voiceItemBean.text)
      // Records without appId or recordTime are dropped before the list is touched.
      if (voiceItemBean.appId == null || voiceItemBean.recordTime == null) {
        return@runCatching
      }

      // getVoiceRecord returns the list newest-first, so last() is the oldest record. With 10
      // stored, the oldest is removed and the new one appended, leaving 10.
      val list = getVoiceRecord() ?: mutableListOf()
      // 最多保留 10 条记录
      if (list.size >= 10) {
        list.remove(list.last())
      }
      list.add(voiceItemBean)
      MMKVManager.putString(KEY_VOICE_RECORD, list.toJson())
    }
  }

  /** 获取语音识别记录列表，按记录时间倒序 */
  fun getVoiceRecord(): MutableList<VoiceItemBean>? {
    val json = MMKVManager.getString(KEY_VOICE_RECORD)
    val list = if (json != null) {
      val obj = try {
        val type = object : TypeToken<List<VoiceItemBean>>() {}.type
        // A parse failure yields null, the same result as when nothing is stored.
        Gson().fromJson<List<VoiceItemBean>>(json, type)
      } catch (e: Exception) {
        null
      }
      obj
    } else {
      null
    }
    // Descending order puts records whose recordTime is null at the end.
    return list?.sortedByDescending { it.recordTime }?.toMutableList()
  }

  /** 保存语音记录列表 */
  fun saveVoiceRecord(voiceList: List<VoiceItemBean>) {
    runCatching {
      MMKVManager.putString(KEY_VOICE_RECORD, voiceList.toJson())
    }
  }

  /** 删除语音记录 */
  fun deleteVoiceRecord(voiceItemBean: VoiceItemBean?) {
    val list = getVoiceRecord() ?: return

    // Records are matched only by recordTime, so every record with that time is removed. A null
    // argument removes the records whose recordTime is null.
    list.removeIf { it.recordTime == voiceItemBean?.recordTime }
    // An empty result removes the key instead of storing an empty array, so getVoiceRecord then
    // returns null.
    if (list.isNotEmpty()) {
      saveVoiceRecord(list)
    } else {
      clearVoiceRecord()
    }
  }

  /** 清除所有语音记录 */
  fun clearVoiceRecord() {
    MMKVManager.remove(KEY_VOICE_RECORD)
  }

  /** 保存语音识别信息 */
  fun saveVoiceInfo(voiceInfoBean: VoiceItemBean) {
    runCatching {
      MMKVManager.putObject(KEY_LAST_VOICE_INFO, voiceInfoBean)
    }
  }

  /** 获取语音识别信息 */
  fun getVoiceInfo(): VoiceItemBean? {
    return MMKVManager.getObject(KEY_LAST_VOICE_INFO, VoiceItemBean::class.java, null)
  }

  /** 保存经典语音识别信息 */
  fun saveVoiceClassicItemBean(voiceClassicBean: VoiceClassicItemBean) {
    runCatching {
      MMKVManager.putObject(KEY_LAST_VOICE_CLASSIC_INFO, voiceClassicBean)
    }
  }

  /** 获取经典语音识别信息 */
  fun getVoiceClassicItemBean(): VoiceClassicItemBean? {
    return MMKVManager.getObject(
        KEY_LAST_VOICE_CLASSIC_INFO,
        VoiceClassicItemBean::class.java,
        null
    )
  }

  // ==================== 分析结果缓存 ====================

  /**
   * 保存分析结果
   * @param key 缓存 key
   * @param analysisDataBean 分析数据
   */
  fun saveAnalysisResult(key: String, analysisDataBean: AnalysisDataBean) {
    // When all four fields are null the write is skipped, so any earlier value under the key stays
    // in place.
    if (analysisDataBean.st == null && analysisDataBean.emo == null &&
        analysisDataBean.lang == null && analysisDataBean.req == null) {
      return
    }
    MMKVManager.putObject(key, analysisDataBean)
  }

  /**
   * 获取分析结果
   * @param key 缓存 key
   * @return 分析数据，不存在时返回 null
   */
  fun getAnalysisResult(key: String): AnalysisDataBean? {
    return MMKVManager.getObject<AnalysisDataBean>(key, AnalysisDataBean::class.java, null)
  }
}
