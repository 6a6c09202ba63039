package com.sg.dalsalix.listener

import com.sg.welrovan.api.bean.PersonaBean

/**
 * Persona 切换回调。
 */
interface PersonaListener {
    /** 初始化 Persona 列表。 */
    fun initPersonaList()

    /**
     * persona 项点击回调。
     * @param isTry 是否试用
     * @param persona 点击的人格
     */
    fun personaItemClick(isTry: Boolean, persona: PersonaBean)
}
