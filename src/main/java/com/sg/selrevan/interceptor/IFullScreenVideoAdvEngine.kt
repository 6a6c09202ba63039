/*
 * Contract for showing a full-screen video ad described by a FullScreenVideoAdvConfig.
 */
package com.sg.selrevan.interceptor

import com.sg.selrevan.config.FullScreenVideoAdvConfig

interface IFullScreenVideoAdvEngine {
    fun showFullScreenVideoAdv(config: FullScreenVideoAdvConfig)
}
