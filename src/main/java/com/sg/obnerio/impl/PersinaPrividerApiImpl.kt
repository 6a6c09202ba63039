/*
 * Router-registered PersonaProviderApi implementation that forwards network calls to the top-level
 * persona functions and picks persona lists by gender. Updates made through it can carry only a
 * gender, which is wrapped in a PersonalInfoBean.
 */
package com.sg.obnerio.impl

import com.sg.melberio.api.getAccountProvider
import com.sg.melberio.api.bean.PersonalInfoBean
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.obnerio.api.PersonaProviderApi
import com.sg.obnerio.impl.cache.PersonaCacheUtils
import com.sg.obnerio.impl.toplevel.queryPersonaTopLevel
import com.sg.obnerio.impl.toplevel.updatePersonaTopLevel
import com.therouter.inject.ServiceProvider

@ServiceProvider(returnType = PersonaProviderApi::class)
class PersinaPrividerApiImpl : PersonaProviderApi {

    override suspend fun queryPersona(callBack: (Boolean, Any?, String?) -> Unit) {
        queryPersonaTopLevel(callBack)
    }

    override suspend fun updatePersona(
        personaType: Int,
        intimacy: String?,
        sexMySelf: Int?,
        purpose: String?,
        callBack: (Boolean, Any?, String?) -> Unit,
    ) {
        updatePersonaTopLevel(
            personaType,
            if (sexMySelf != null) PersonalInfoBean(gender = sexMySelf) else null,
            intimacy,
            purpose,
            callBack
        )
    }


    /**
     * Gender 1 selects the men's preset list, and every other value, including a null user gender,
     * selects the women's list. For example, -1 with a stored gender of 2 gives the women's list.
     */
    override fun getAllPersonaList(gender: Int): MutableList<PersonaBean> {
        // -1 means: use the gender of the current user
        return if ((if (gender == -1) getAccountProvider()?.getUserGender() else gender) == 1) DataUtils.keyboardPersonaMan() else DataUtils.keyboardPersonaWoman()
    }

    override fun getCachePersonaList(): MutableList<PersonaBean> = PersonaCacheUtils.getKeyboardPersonas()


}
