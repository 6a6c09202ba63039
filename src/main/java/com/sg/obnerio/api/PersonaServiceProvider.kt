/*
 * Resolves the PersonaProviderApi implementation through TheRouter on each access; it may be null.
 */
package com.sg.obnerio.api

import com.therouter.TheRouter

val personaProviderApi: PersonaProviderApi?
    get() = TheRouter.get(PersonaProviderApi::class.java)
