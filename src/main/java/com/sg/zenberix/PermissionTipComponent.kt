/*
 * Draws a centred white card over a half-transparent black scrim that fills its parent. The card
 * shows a title, the hint and two text buttons. It holds no state and only forwards taps through
 * onCancel and onConfirm, so the caller decides what either button does, including removing the
 * dialog. A null hint shows as an empty line, and the title defaults to the generic permission
 * description string.
 */
package com.sg.zenberix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

/**
 * A dimmed dialog that explains why a permission is needed, with cancel and go-to-settings
 * buttons.
 */
@Composable
fun PermissionTipComponent(
    hint: String?,
    title: String = stringResource(R.string.common_permission_description_title),
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // The scrim has an antiShakeClickable with an empty body, so tapping outside the card calls
    // neither callback.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .antiShakeClickable { },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, color = Color(0xFF212121), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(12.dp))
            Text(hint.orEmpty(), color = Color(0xFF666666), fontSize = 15.sp)
            Spacer(Modifier.height(20.dp))
            // Cancel sits to the left of confirm with 16 dp between them. Padding comes after the
            // clickable modifier, so each label's 8 dp padding is part of its tap area.
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(
                    "取消",
                    color = Color(0xFF666666),
                    fontSize = 16.sp,
                    modifier = Modifier.antiShakeClickable { onCancel() }.padding(8.dp)
                )
                Text(
                    stringResource(R.string.common_permission_confirm),
                    color = Color(0xFF2F77FF),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.antiShakeClickable { onConfirm() }.padding(8.dp)
                )
            }
        }
    }
}
