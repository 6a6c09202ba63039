package com.sg.selrevan

/**
 * The events an ad engine reports through a config's listener dispatch.
 */
enum class CallbackType {
    TIME_OUT,
    ERROR,
    AD_LOAD,
    AD_CACHE,
    AD_SHOW,
    AD_CLICK,
    AD_SKIP,
    AD_CLOSE,
    TIME_OVER,
}
