/*
 * Wraps an IMEService receiver as a one-argument function that passes each clipboard string to its
 * onClipboardTextChanged method.
 */
package com.sg.dalsalix

import org.sg.support.FunctionReferenceBase

private class ClipboardTextChangedRef(receiver: Any) :
    FunctionReferenceBase(1, receiver, IMEService::class.java, "onClipboardTextChanged", "onClipboardTextChanged(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    override fun invoke(text: String) {
        (receiver as IMEService).onClipboardTextChanged(text)
    }
}
