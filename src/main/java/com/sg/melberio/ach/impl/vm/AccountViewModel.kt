/*
 * Holds the account's phone number for display as a read-only state flow, set only when
 * updateUserPhone runs.
 */
package com.sg.melberio.ach.impl.vm

import androidx.lifecycle.ViewModel
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.utils.maskPhoneNumber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccountViewModel : ViewModel() {

    private val _userPhone = MutableStateFlow<String?>(null)
    val userPhone = _userPhone.asStateFlow()

    fun updateUserPhone() {
        // A missing provider or a non-phone login yields null; otherwise the number is passed
        // through maskPhoneNumber.
        _userPhone.value = if (getAccountProvider()?.isPhoneLogin() == true) {
            maskPhoneNumber(getAccountProvider()?.getUserPhone())
        } else {
            null
        }
    }
}
