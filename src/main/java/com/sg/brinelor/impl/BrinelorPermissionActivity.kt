/*
 * Full-screen page that dims the screen and, in onCreate, asks for one runtime permission through
 * PermissionRequester, chosen by permissionType. Each result callback finishes the activity. When
 * the permission came back denied, the callback first passes that same permission to
 * PermissionRequester.startPermissionActivity. permissionType is read once in onCreate, so it has
 * to be set beforehand; the companion autowired object writes it from the route parameters.
 */
package com.sg.brinelor.impl

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.hjq.permissions.permission.base.IPermission
import com.sg.brisarex.base.BaseActivity
import org.sg.support.PermissionRequester
import org.sg.support.PermissionTypes

class BrinelorPermissionActivity : BaseActivity() {

    // 1 = record audio, 2 = fine location, 3 = camera
    var permissionType = 0

    /**
     * The only UI is a Spacer filling the screen in black at 0.5 alpha, with no content or touch
     * handling.
     */
    @Composable
    override fun ActivityRootComponent() {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5F))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than 1, 2 or 3, including the default 0, matches no branch, so nothing
        // is requested and the activity does not finish itself.
        when (permissionType) {
            1 -> {
                PermissionRequester
                    .with(this)
                    .permission(PermissionTypes.getRecordAudioPermission())
                    .request { permissions, denied ->
                        handleRecordAudioResult(permissions, denied)
                    }
            }

            2 -> {
                PermissionRequester
                    .with(this)
                    .permission(PermissionTypes.getAccessFineLocationPermission())
                    .request { permissions, denied ->
                        handleLocationResult(permissions, denied)
                    }
            }

            3 -> {
                PermissionRequester
                    .with(this)
                    .permission(PermissionTypes.getCameraPermission())
                    .request { permissions, denied ->
                        handleCameraResult(permissions, denied)
                    }
            }
        }
    }

    /**
     * Finishes in both cases. A non-empty denied list, for example one entry after the user
     * refuses, first triggers startPermissionActivity for the audio permission.
     */
    private fun handleRecordAudioResult(
        granted: List<IPermission>,
        denied: List<IPermission>,
    ) {
        if (denied.isNotEmpty()) {
            PermissionRequester.startPermissionActivity(
                this,
                arrayOf(PermissionTypes.getRecordAudioPermission()),
            )
            finish()
        } else {
            finish()
        }
    }

    /**
     * Same flow as the audio handler, for the fine location permission.
     */
    private fun handleLocationResult(
        granted: List<IPermission>,
        denied: List<IPermission>,
    ) {
        if (denied.isNotEmpty()) {
            PermissionRequester.startPermissionActivity(
                this,
                arrayOf(PermissionTypes.getAccessFineLocationPermission()),
            )
            finish()
        } else {
            finish()
        }
    }

    /**
     * Same flow again, for the camera permission.
     */
    private fun handleCameraResult(
        granted: List<IPermission>,
        denied: List<IPermission>,
    ) {
        if (denied.isNotEmpty()) {
            PermissionRequester.startPermissionActivity(
                this,
                arrayOf(PermissionTypes.getCameraPermission()),
            )
            finish()
        } else {
            finish()
        }
    }
}
