/*
 * Int codes for personaType: updatePersonaTopLevel sends MINE under "myself" and any other value
 * under "honey".
 */
package com.sg.obnerio.api

object PersonaType {
    const val PERSONA_TYPE_MINE: Int=1//本人，我自己
    const val PERSONA_TYPE_HALF: Int=2//另一方

}
