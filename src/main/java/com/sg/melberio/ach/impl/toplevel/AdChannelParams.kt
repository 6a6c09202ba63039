/*
 * Holds a channel id, read from ChannelUtils each time an instance is created.
 */
package com.sg.melberio.ach.impl.toplevel

import com.sg.beldelix.ChannelUtils

class AdChannelParams {
    var channel_id: String = ChannelUtils.getChannelAllToLocal()
}
