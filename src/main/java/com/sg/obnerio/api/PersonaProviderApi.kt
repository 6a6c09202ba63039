/*
 * Declares the persona operations other modules call: a server query and update that report
 * through a (success, data, message) callback, plus gender-based and cached persona lists.
 */
package com.sg.obnerio.api

import com.sg.welrovan.api.bean.PersonaBean

interface PersonaProviderApi {

    suspend fun queryPersona(callBack: (Boolean, Any?, String?) -> Unit)
    suspend fun updatePersona(
        personaType: Int = PersonaType.PERSONA_TYPE_MINE, intimacy: String? = "25",
        sexMySelf: Int? = null,
        purpose: String? = null,
        callBack: (Boolean, Any?, String?) -> Unit,
    )

    fun getAllPersonaList(gender: Int = -1): MutableList<PersonaBean>
    fun getCachePersonaList(): MutableList<PersonaBean>
}
