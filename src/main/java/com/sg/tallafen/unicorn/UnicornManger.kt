/*
 * Configures the Unicorn customer-service SDK for the application. It builds UI settings that hide
 * audio with the robot and use a launcher icon as the left avatar. It turns SDK logging off and
 * registers GlideImageLoader to load images.
 */
package com.sg.tallafen.unicorn

import android.app.Application
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.sg.zalroren.R
import com.sg.beldelix.VestUtils

object UnicornManger {
    private fun uiCustomization(application: Application): UICustomization {
        val customization = UICustomization()
        // VestUtils.isHt() picks which of two drawables serves as the avatar.
        val iconId=if(VestUtils.isHt()) R.drawable.ic_launcher_hongtao_ime_setting else R.drawable.ic_launcher_ime_setting
        customization.hideAudioWithRobot = true
        // The avatar is given as an android.resource URI built from the package name and the
        // numeric resource id.
        customization.leftAvatar= "android.resource://" + application.packageName + "/" + iconId
        return customization
    }
    fun unicornInit(application: Application,appKey:String) {
        val options = YSFOptions.DEFAULT

        options.openLog=false
        options.uiCustomization = uiCustomization(application)


        Unicorn.config(
            application,
            appKey,
            options,
            GlideImageLoader(application)
        )
    }
}
