/*
 * Handles persona picks on the keyboard: it loads the persona list into the service, and on a
 * click it streams AI reply text into the input field. A click needs non-blank text in the
 * service's aiKeyText. In trial mode a fixed sample line is typed without any network call.
 * Otherwise the code checks connectivity and phone binding, then calls getAiTextFromPersona, whose
 * three callbacks deliver chunks, errors and completion. Chunks build up in the service's shared
 * accumulatedText, and lastTypedLength marks how much of it has already been typed, so both are
 * reset before and after each request.
 */
package com.sg.dalsalix

import com.google.gson.reflect.TypeToken
import com.sg.melberio.api.getAccountProvider
import com.sg.dalsalix.listener.PersonaListener
import com.sg.dalsalix.model.AiStreamData
import com.sg.dalsalix.utils.ImeUtils
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.welrovan.api.getLauncherProvider
import com.sg.quaroro.utils.NetworkUtils
import com.sg.obnerio.api.personaProviderApi
import com.sg.beldelix.Logger
import com.sg.synerel.api.IntoVipType

class PersonaListenerImpl(
    private val service: IMEService
) : PersonaListener {

    /**
     * Trial mode loads the full persona list and normal mode loads the cached list; if no provider
     * is available, the list is set to null.
     */
    override fun initPersonaList() {
        val isTry = service.isTry.value == true
        val provider = personaProviderApi
        service.cachePersonaList.value =
            if (isTry) provider?.getAllPersonaList() else provider?.getCachePersonaList()
    }

    override fun personaItemClick(
        isTry: Boolean,
        persona: PersonaBean
    ) {
        val keywords = service.aiKeyText.value
        Logger.error("体验-键盘接收人设点击：${keywords}————${persona}")
        // Null, empty or whitespace-only text stops the click with a toast.
        if (keywords?.trim().isNullOrEmpty()) {
            service.showToast("请先复制您想要回复的内容！")
            return
        }

        //--------------------------------------------------------
        val code =
            getAccountProvider()?.getUserInfoLocal()?.accountAutoId?.toString()
        // Promoted accounts get a slower typing interval
        val allowList = if (code != null) {
            getLauncherProvider()?.getConfigValues(
                "key_is_promotion_operation",
                object : TypeToken<String>() {}
            )
        } else {
            null
        }
        // No logged-in account always gets 20 ms; 80 ms only when the account id is one of the
        // numbers listed in the promotion config value.
        val intervalMs = if (code != null && allowList?.split(Regex("\\D+"))?.contains(code) == true) {
            80L
        } else {
            20L
        }
        //--------------------------------------------------------

        if (isTry) {
            // Trial mode types the sample reply without checking network, login or quota.
            ImeUtils.clearText()
            ImeUtils.commitTextStream(
                "刚在想你会不会找我呢，结果手机就亮了。",
                intervalMs,
                service.voiceInputCommitCallback
            )
            return
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            service.showToast("网络出错了，请检查您的网络，稍后再试！")
            service.loadingPersona.value = null
            return
        }

        // A null account provider also counts as needing phone binding, so the login prompt is
        // shown.
        if (getAccountProvider()?.checkIsNeedBindPhone() != false) {
            service.isShowLogin.value = true
            return
        }
        ImeUtils.clearText()
        service.loadingPersona.value = persona

        // Resets the stream cursor so the first chunk is typed from position zero.
        service.accumulatedText.clear()
        service.lastTypedLength = 0

        val isVip = getAccountProvider()?.isVip() == true
        // Latches when the free quota runs out, so the VIP prompt fires at most once per request.
        var finished = false

        service.getAiTextFromPersona(
            service.currentKeyboardType.value,
            persona,
            keywords,
            getAccountProvider()?.getUserToken(),
            { data: AiStreamData? ->
                val content = data?.content
                val remainingTimes = data?.free_info?.reserved_times
                // Only non-VIP accounts are checked; for example, reserved_times of 0 opens the
                // VIP screen instead of typing this chunk.
                if (!isVip
                    && !finished
                    && remainingTimes != null
                    && remainingTimes.toInt() <= 0
                ) {
                    finished = true
                    service.loadingPersona.value = null
                    service.showVipType = IntoVipType.KB_AI_CHAT
                    service.isShowVip.value = true
                } else if (!content.isNullOrEmpty()) {
                    val newPart = content.joinToString(separator = "")
                    service.accumulatedText.append(newPart)
                    val textToType = service.accumulatedText.toString()
                    // Only the part past lastTypedLength is typed. For example, with 5 characters
                    // already typed and a 3-character chunk, the accumulated length is 8, and
                    // substring(5) yields the 3 new characters.
                    val realPart = textToType.substring(service.lastTypedLength)
                    service.lastTypedLength = textToType.length
                    ImeUtils.commitTextStream(
                        realPart,
                        intervalMs,
                        service.voiceInputCommitCallback
                    )
                }
            },
            { error: String? ->
                handlePersonaError(service, error)
            },
            {
                resetPersonaState(service)
            }
        )
    }

    companion object {
        /**
         * The error callback resets the same stream state as completion, then shows the message if
         * there is one.
         */
        private fun handlePersonaError(
            service: IMEService,
            error: String?
        ) {
            service.accumulatedText.clear()
            service.lastTypedLength = 0
            service.loadingPersona.value = null
            if (error != null) {
                service.showToast(error)
            }
        }

        private fun resetPersonaState(service: IMEService) {
            service.accumulatedText.clear()
            service.lastTypedLength = 0
            service.loadingPersona.value = null
        }
    }
}
