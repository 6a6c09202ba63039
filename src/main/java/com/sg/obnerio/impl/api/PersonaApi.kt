package com.sg.obnerio.impl.api

import com.sg.melberio.api.bean.UserInfoBean
import com.sg.quaroro.model.ApiResponse
import org.sg.support.Ahzqrhvtstuh
import org.sg.support.Fwbuuszdxfde
import org.sg.support.Lolqbpckqogn

/**
 * 功能描述: 用户信息查询与更新接口
 */
interface PersonaApi {

    /**
     * The response's myself, honey, purpose and intimacy are saved to the account when the query
     * succeeds.
     */
    @Lolqbpckqogn("account/api/v1/user/query")
    fun queryPersona(): Ahzqrhvtstuh<ApiResponse<UserInfoBean>>

    /**
     * The body is the object built in updatePersonaTopLevel.
     */
    @Lolqbpckqogn("account/api/v1/user/update")
    fun updatePersona(@Fwbuuszdxfde any: Any): Ahzqrhvtstuh<ApiResponse<Any>>

}
