/*
 * Runs the user-information query and update requests and reports each outcome through the
 * caller's (success, data, message) callback. A query first stores the returned myself, honey,
 * purpose and intimacy in the account provider. An update builds its JsonObject by hand and adds
 * only the fields that are set.
 */
package com.sg.obnerio.impl.toplevel

import com.sg.melberio.api.getAccountProvider
import com.sg.melberio.api.bean.PersonalInfoBean
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.obnerio.api.PersonaType
import com.sg.obnerio.impl.api.PersonaApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/*
* 查询用户信息
* */
suspend fun queryPersonaTopLevel(callBack: (Boolean, Any?, String?) -> Unit) {
    val task = ApiClient.getService(PersonaApi::class.java).queryPersona()
    // The account data is written before the success callback fires; a failure passes only the
    // error message, with null data.
    ApiManager.safeExecute(task, {
        getAccountProvider()?.saveSelfOrHoneyOrIntimacyPersonaInfo(
            it?.myself,
            it?.honey,
            it?.purpose,
            it?.intimacy
        )
        callBack(true, it, null)
    }, {
        callBack(false, null, it?.message)
    })
}

/*
* 更新用户信息
* */
suspend fun updatePersonaTopLevel(
    personaType: Int = PersonaType.PERSONA_TYPE_MINE, personalInfoBean: PersonalInfoBean?,
    intimacy: String? = null,
    purpose: String? = null,
    callBack: (Boolean, Any?, String?) -> Unit,
) {
    val jsonObject = JsonObject()
    personalInfoBean?.let {
        // PERSONA_TYPE_MINE goes under "myself" and every other type under "honey"; for example,
        // gender 1 with type 2 gives {"honey":{"gender":1}}.
        val part = if (personaType == PersonaType.PERSONA_TYPE_MINE) "myself" else "honey"
        val personalInfoJsonObject = JsonObject()
        it.gender?.let { gender ->
            personalInfoJsonObject.addProperty("gender", gender)
        }
        it.birthday?.let { birthday ->
            personalInfoJsonObject.addProperty("birthday", birthday)
        }
        // Each list field is copied element by element into a JSON array, and a null list leaves
        // its key out.
        it.personality?.let {
            val personality = JsonArray()
            it?.forEach {
                personality.add(it)
            }
            personalInfoJsonObject.add("personality", personality)
        }
        it.hobby?.let {
            val personality = JsonArray()
            it?.forEach {
                personality.add(it)
            }
            personalInfoJsonObject.add("hobby", personality)
        }
        it.career?.let {
            val personality = JsonArray()
            it?.forEach {
                personality.add(it)
            }
            personalInfoJsonObject.add("career", personality)
        }
        it.region?.let { regionInfo ->
            val regionJsonObject = JsonObject()
            // Region is sent as an object holding only city, with an empty string when city is
            // null.
            regionJsonObject.addProperty("city", regionInfo.city ?: "")
            personalInfoJsonObject.add("region", regionJsonObject)
        }
        jsonObject.add(part, personalInfoJsonObject)
    }
    var intimacyStr = intimacy
    // A null or empty intimacy falls back to the account provider's value, then to "25", so the
    // body always carries intimacy; with none given or stored, it sends "intimacy":"25".
    if (!(intimacyStr != null && intimacyStr.isNotEmpty() && intimacyStr.isNotEmpty())) {
        intimacyStr = getAccountProvider()?.getIntimacy()
    }
    jsonObject.addProperty("intimacy", intimacyStr?:"25")
    purpose?.let {
        // Purpose is added only when it is non-empty.
        if(it.isNotEmpty()){
            jsonObject.addProperty("purpose", it)

        }
    }
    val task = ApiClient.getService(PersonaApi::class.java).updatePersona(jsonObject)
    ApiManager.safeExecute(task, {
        callBack(true, it, null)
    }, {
        callBack(false, null, it?.message)
    })
}
