/*
 * Hooks the permission library's request start and end. On start it draws a card through
 * PermissionComposeView, with a title and explanation for each requested permission. On end it
 * removes that overlay. Because the overlay slot is shared, a start replaces any card already
 * shown, and an end removes whatever tagged overlay is present, even one added elsewhere.
 */
package com.sg.zenberix

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission
import com.sg.zalroren.R

/**
 * While the system asks for permissions, a card at the top of the screen says what each one is
 * for.
 */
class PermissionDescription : OnPermissionDescription {

    override fun onRequestPermissionStart(activity: Activity, requestList: List<IPermission>) {
        PermissionComposeView.addComposeViewToWindow(activity) {
            Box(Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(16.dp)
                ) {
                    // One title and description pair is shown for each requested permission, in
                    // list order, so two unlisted permissions show the same generic pair twice.
                    requestList.forEach { permission ->
                        val (name, description) = when (permission.getPermissionName()) {
                            // Only CAMERA has its own strings, and every other permission name
                            // falls to the unknown title paired with the generic description
                            // title.
                            Manifest.permission.CAMERA ->
                                R.string.common_permission_camera to R.string.common_permission_camera_description
                            else -> R.string.common_permission_unknown to R.string.common_permission_description_title
                        }
                        Text(stringResource(name), color = Color(0xFF212121), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        Text(stringResource(description), color = Color(0xFF666666), fontSize = 14.sp)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionEnd(activity: Activity, requestList: List<IPermission>) {
        PermissionComposeView.removeComposeView(activity)
    }
}
