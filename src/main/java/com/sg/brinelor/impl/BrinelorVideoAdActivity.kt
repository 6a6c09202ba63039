/*
 * Shows a rewarded video ad for videoAdId, then a tip with the outcome. onCreate starts the ad
 * through CsjAdManager, and the listener callbacks write into BrinelorViewModel, whose
 * videoIsFinish, isRewarded and ad-info flows the Compose root collects as state. While
 * videoIsFinish is false a loading overlay covers the screen. Once the ad closes or fails,
 * VideoAdTip shows state 2 if isRewarded is true, or state 1 with a button that calls showVideoAd
 * again.
 */
package com.sg.brinelor.impl

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.selrevan.CsjAdManager
import com.sg.selrevan.callback.VideoAdListener
import com.sg.brinelor.impl.component.VideoAdTip
import com.sg.brinelor.impl.vm.BrinelorViewModel
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.Logger

class BrinelorVideoAdActivity : BaseActivity() {


    /**
     * Picks the stat event sent in onVideoComplete: 1 records app_Video_Ad_Show, and any other
     * value, null included, records kb_Video_Ad_Show.
     */
    var intoType:Int? = null
    var videoAdId: String? = null
    val viewModel: BrinelorViewModel by viewModels()

    @Composable
    override fun ActivityRootComponent() {

        val videoIsFinish by viewModel.videoIsFinish.collectAsState()
        val isReward by viewModel.isRewarded.collectAsState()
        val videoAdInfo by viewModel.videoAdInfoLimitBean.collectAsState()

        if (videoIsFinish) {
            // Without ad info, both tip states get 0 as their duration.
            val rewardTime = videoAdInfo?.rewardTime ?: 0
            //观看成功
            if(isReward){
                VideoAdTip(
                    durationTime = rewardTime,
                    state = 2, btnClickCallback = {
                        finish()
                    }, closeCallBack = {
                        finish()
                    }
                )
            }else{
                // No reward, whether the ad failed or was closed early: the button replays the ad,
                // while closing ends the activity.
                VideoAdTip(
                    durationTime = rewardTime,
                    state = 1,
                    btnClickCallback = {
                        showVideoAd()
                    }, closeCallBack = {
                        finish()
                    })
            }

        }

        // The overlay is shown exactly while the tip is not, so the user sees one or the other.
        LoadingComponent(showOverlay = !videoIsFinish)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // videoAdId must already be set here; a null or empty id closes the activity without
        // showing anything.
        if (!videoAdId.isNullOrEmpty()) {
           showVideoAd()
        } else {
            finish()
        }
    }

    fun showVideoAd() {

        // Clearing both flags on every call hides the tip and brings back the overlay, so a retry
        // from state 1 starts clean.
        viewModel.setIsRewarded(false)
        viewModel.setVideoIsFinish(false)
        videoAdId?.let {
            CsjAdManager.showVideoAd(this, it, object :
                VideoAdListener {
                override fun onVideoCacheSuccess() {
                    Logger.error("激励视频onVideoCacheSuccess")
                }

                override fun onVideoShowSuccess() {
                    Logger.error("激励视频onVideoShowSuccess")
                }

                override fun onVideoShowFail() {
                    // Fail, close and load-fail all end playback the same way and reveal the tip;
                    // the reward flag alone decides which state it shows.
                    viewModel.setVideoIsFinish(true)
                    Logger.error("激励视频onVideoShowFail")

                }

                override fun onVideoClose() {
                    viewModel.setVideoIsFinish(true)
                    Logger.error("激励视频onVideoClose")
                }

                override fun onVideoComplete() {
                    //视频完整播放
                    if(intoType == 1){
                        UmManager.stat(StatConstants.app_Video_Ad_Show)
                    }else{
                        UmManager.stat(StatConstants.kb_Video_Ad_Show)
                    }
                    Logger.error("激励视频onVideoComplete")
                }

                override fun onVideoLoadFail(code: Int, extra: String?) {
                    viewModel.setVideoIsFinish(true)
                    Logger.error("激励视频onVideoLoadFail: $code————$extra")
                }

                override fun onVideoClick() {
                    Logger.error("激励视频onVideoClick")
                }

                override fun onSDKInitState(isInit: Boolean) {
                    Logger.error("激励视频onSDKInitState: $isInit")
                    // A failed SDK init closes the activity instead of leaving the loading overlay
                    // up with no callback to end it.
                    if (!isInit) {
                        finish()
                    }
                }

                override fun onSkippedVideo() {
                    Logger.error("激励视频onSkippedVideo")
                }

                override fun onRewardArrived() {
                    Logger.error("激励视频onRewardArrived")
                    // This is the only callback that reaches getReward; closing without it leads
                    // to the retry tip.
                    viewModel.getReward()
                }
            })
        }

    }

}
