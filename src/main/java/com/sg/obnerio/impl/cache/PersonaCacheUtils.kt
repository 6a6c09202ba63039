/*
 * Keeps the keyboard persona list in MMKV as Gson JSON, keyed by the current user's gender, and
 * falls back to that gender's preset list when nothing usable is stored.
 */
package com.sg.obnerio.impl.cache

import com.sg.melberio.api.getAccountProvider
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.obnerio.impl.DataUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

object PersonaCacheUtils {

    private val KEY_KEYBOARD_PERSONAS = "key_keyboard_personas"

    private val gson = Gson()

    fun getKeyboardPersonas(): MutableList<PersonaBean> {
        // The key appends the current gender after a separator, so each gender keeps its own list;
        // a missing account provider gives a key ending in "null".
        val json = MMKVManager.getString("$KEY_KEYBOARD_PERSONAS————${getAccountProvider()?.getUserGender()}", null)
        var personaList: MutableList<PersonaBean> = if (json != null) {
            try {
                val type = object : TypeToken<List<PersonaBean>>() {}.type
                gson.fromJson(json, type) ?: mutableListOf()
            } catch (e: Exception) {
                mutableListOf()
            }
        } else {
            mutableListOf()
        }
        // Unreadable, null and empty stored lists all lead to the presets, so saving an empty list
        // never makes this return an empty list.
        if (personaList.isEmpty()) {
            personaList = if (getAccountProvider()?.getUserGender() == 1) {
                DataUtils.keyboardPersonaMan()
            } else {
                DataUtils.keyboardPersonaWoman()
            }
        }
        return personaList
    }

    fun saveKeyboardPersonas(personas: MutableList<PersonaBean>) {
        val json = gson.toJson(personas)
        MMKVManager.putString("$KEY_KEYBOARD_PERSONAS————${getAccountProvider()?.getUserGender()}", json)
    }

}
