/*
 * Shows a guide screen whose content depends on guideType, which TheRouter's autowiring fills in.
 * Types 1 and 2 play a bundled raw video inside a rounded box with a fixed aspect ratio. Any other
 * value passes a content block that draws nothing. Closing the guide finishes the activity.
 */
package com.sg.brinelor.impl

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.RawResourceDataSource
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.VideoPlayerComponent
import com.sg.brinelor.impl.component.GuideComponent
import com.sg.zalroren.R
import com.sg.beldelix.isOppo
import com.sg.beldelix.isVivo
import com.therouter.router.Autowired

class BrinelorGuideActivity : BaseActivity() {

    /**
     * Stays 0 until the router injects a value, and 0 shows no video.
     */
    @Autowired
    var guideType = 0

    @Composable
    override fun ActivityRootComponent()  {
        GuideComponent(
            guideResource = {
            if (guideType == 1 || guideType == 2) {
                // Type 1 picks the input method video. Type 2 picks one of two accessibility
                // videos, depending on the isVivo and isOppo checks.
                val uri = RawResourceDataSource.buildRawResourceUri(
                    if (guideType == 1) R.raw.ime_guide_open
                    else if (isVivo || isOppo) R.raw.accessibility_guide_oppo_vivo
                    else R.raw.accessibility_guide_xm_hw
                ).toString()
                // The box takes the full width, and its height follows from the fixed aspect
                // ratio.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7962962f)
                ) {
                    VideoPlayerComponent(
                        uri = uri,
                        true,
                        0,
                        1,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                    )
                }
            }
        },
            closeClickCallBack = { finish() }
        )
    }
}
