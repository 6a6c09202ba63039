package com.sg.brinelor.api.bean

/**
 * The remote config "video_ad_info": rewarded videos allowed a day, and the reward each gives.
 */
data class VideoAdInfoConfigBean(
    val videoAdCount: Int? = null,
    val rewardTime: Int? = null,
)
