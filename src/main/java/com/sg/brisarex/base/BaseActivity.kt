/*
 * Base for Compose activities. onCreate fixes the font scale at 1.0 for both native resources and
 * Compose, injects routes, and sets up a transparent status and navigation bar. It then shows the
 * subclass's ActivityRootComponent. Subclasses must implement ActivityRootComponent and may
 * override hideNavigationBar and statusBarDarkFont, which onCreate reads while building the bar
 * setup.
 */
package com.sg.brisarex.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.gyf.immersionbar.BarHide

abstract class BaseActivity : AppCompatActivity() {

    @Composable
    abstract fun ActivityRootComponent()

    /**
     * Overwrites fontScale in the current configuration and applies it back, so native views
     * ignore the system font size setting.
     */
    private fun fixNativeViewFontScale(){
        val config = resources.configuration
        config.fontScale = 1.0f  // 固定为原始大小
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the fixed scale is set before base class setup.
        fixNativeViewFontScale()
        super.onCreate(savedInstanceState)
        /**初始化路由*/
        runCatching {
            // Router injection and bar setup run inside runCatching, so a failure there is
            // swallowed and setContent still runs.
            TheRouter.inject(this)
            //沉浸状态栏和导航栏
            val immersionBar = ImmersionBar.with(this)
                .transparentNavigationBar()
                .autoDarkModeEnable(true)
                .transparentStatusBar()
                .statusBarDarkFont(statusBarDarkFont())
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
            //隐藏导航栏
            if(hideNavigationBar()){
                immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            }
            immersionBar.init()
        }

        setContent {
            // Keeps the current pixel density but forces fontScale to 1.0, so sp sizes in Compose
            // also ignore the system font setting.
            CompositionLocalProvider(LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1.0f)) {
                ActivityRootComponent()
            }
        }
    }

    /**是否隐藏导航栏*/
    open fun hideNavigationBar():Boolean{
        return true
    }

    /**深色字体状态栏*/
    open fun statusBarDarkFont():Boolean{
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
