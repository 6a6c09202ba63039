/*
 * Full-screen video page: a white column below the status bar holds a top bar showing videoTitle
 * and, when videoUrl is set, a player filling the rest. The back action finishes the activity.
 * Both fields are plain properties filled by the companion autowired object, not Compose state.
 * They are read during composition, so later changes do not trigger recomposition.
 */
package com.sg.brinelor.impl

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.TopBar
import com.sg.brisarex.components.VideoPlayerComponent

class BrinelorVideoActivity : BaseActivity() {

    var videoTitle: String? = null

    var videoUrl: String? = null

    @Composable
    override fun ActivityRootComponent() {
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title becomes an empty string, so the bar still renders.
                TopBar(
                    videoTitle ?: "",
                    onBackClick = {
                        closeActivity()
                    },
                )
                // With a null URL no player is composed, and only the top bar appears.
                videoUrl?.let { url -> VideoPlayerComponent(url, isPlay = true, width = 0, modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)) }
            }
        }
    }

    private fun closeActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
