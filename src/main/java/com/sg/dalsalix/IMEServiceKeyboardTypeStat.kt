/*
 * Records a keyboard input selection event, with the given value under the key type.
 */
package com.sg.dalsalix

import com.sg.um.StatConstants
import com.sg.um.UmManager

internal fun keyboardTypeStat(statValue: String) {
    UmManager.stat(
        StatConstants.keyboard_Input_Select,
        mapOf("type" to statValue)
    )
}
