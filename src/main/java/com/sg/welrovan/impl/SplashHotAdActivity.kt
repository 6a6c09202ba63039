/*
 * Shows a hot-start splash screen with the launcher icon drawn behind the content. If an ad id is
 * set, it also shows an ad page, and the activity closes when that page calls back. The back key
 * is intercepted for the whole screen. If the id is null or empty, the activity finishes during
 * composition.
 */
package com.sg.welrovan.impl

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sg.brisarex.base.BaseActivity
import com.sg.welrovan.impl.component.SplashHotAdPage
import com.sg.zalroren.R

class SplashHotAdActivity : BaseActivity() {
    // 开屏广告ID
    var splashAdId:String?=null


    /**
     * The preview renders the same root component, so with no ad id the preview takes the finish
     * branch.
     */
    @Composable
    @Preview
    fun SplashHotAdViewPreview(){
        ActivityRootComponent()
    }
    @Composable
    override fun ActivityRootComponent() {
        // 拦截返回键
        BackHandler(true) {

        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(43.dp, 231.dp, 43.dp)
                    .aspectRatio(0.980057f),
                contentScale = ContentScale.FillBounds,
            )

            if (splashAdId.isNullOrEmpty()){
                finish()
            }else{
                // The check above ensures a non-empty id here. The trailing lambda finishes the
                // activity when the ad page invokes it.
                SplashHotAdPage(this@SplashHotAdActivity, splashAdId!!) {
                    finish()
                }
            }
        }
    }


    /**
     * Overrides the base hook and returns true to request a hidden navigation bar.
     */
    override fun hideNavigationBar() = true
}
