/*
 * Shows a web page full-screen beneath a top bar and a thin loading bar. The title and url fields
 * are expected to be set before ActivityRootComponent runs. The web view component then feeds load
 * progress and the page title back into Compose state. The back action walks the page history
 * before closing the screen.
 */
package com.sg.brinelor.impl

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.TopBar
import com.sg.brisarex.components.WebViewComponent
import com.sg.zalroren.R

class BrinelorWebActivity : BaseActivity() {

    /**
     * A non-empty value fixes the bar's title, and page titles are ignored. A null or empty value
     * lets the loaded page supply the title.
     */
    var title: String? = null

    /**
     * A null value reaches the web view as an empty string.
     */
    var url: String? = null

    @Composable
    override fun ActivityRootComponent() {
        // The state is seeded from title only on the first composition, because remember keeps the
        // first state it creates.
        var currentTitle by remember { mutableStateOf(title) }
        // Holds the load percentage reported through updateProgress, starting at 0.
        var progress by remember { mutableStateOf(0) }
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(title = currentTitle, onBackClick = { finish() })
            // The percentage is scaled to 0..1, so 45 becomes 0.45. At exactly 100 the bar's
            // height drops to 0 and it disappears; any other value shows a 1dp line.
            LinearProgressIndicator(
                progress = { progress * 1.0f / 100 },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (progress == 100) 0.dp else 1.dp)
                    .background(colorResource(R.color.color_00000000)),
                color = colorResource(R.color.color_FF15BA52)
            )
            // A weight of 1f gives the web view all the height left below the top bar and the
            // progress line.
            WebViewComponent(
                ctx = context,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f),
                url = url ?: "",
                // Navigate back inside the page history, otherwise leave the screen
                onClose = { view: WebView? ->
                    if (view != null && view.canGoBack()) view.goBack() else finish()
                },
                updateProgress = { progress = it },
                // The page title is only shown when no title was passed in
                onTitleReceived = { title -> if (this@BrinelorWebActivity.title.isNullOrEmpty()) currentTitle = title }
            )
        }
    }

}
