/*
 * Renders a dialect picker card with a title, a scrollable list of dialects and a confirm button,
 * shown only while visible is true. The caller's current dialect seeds a local pick that list taps
 * overwrite, and the pick is only reported back when the button is pressed. Each row is drawn by
 * DialectOptionItem, which highlights the row whose appKey matches the local pick. The button
 * passes the pick, if any, to onDialectSelected and then calls onDismiss.
 */
package com.sg.brinelor.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brivotra.api.bean.DialectData
import com.sg.zalroren.R

/**
 * Draws one row: when selected, the name gets a black rounded background with yellow text and a
 * check icon appears on the right. list is used only to decide whether a divider is drawn under
 * the row.
 */
@Composable
private fun DialectOptionItem(list: List<DialectData>?,data: DialectData, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the name column take all space the optional icon leaves, pushing the icon
        // to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = data.dialectName, modifier = Modifier
                .then(
                    if (selected)
                        Modifier.background(Color.Black, RoundedCornerShape(5.dp))
                    else
                        Modifier
                )
                .padding(horizontal = 5.dp, vertical = 3.dp), color = if(selected) Color(0xFFFFE600) else Color.Black,
                fontSize = 20.sp, fontWeight = FontWeight.Medium)
        }
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_dialect_selected),
                contentDescription = "已选中",
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
    }
    // Divider below every item except the last one
    if (data != list?.lastOrNull()) {
        Spacer(Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(Color(0xFFEEEEEE)))
    }
}

@Composable
fun DialectSelection(
    visible: Boolean,
    list: List<DialectData>?,
    data: DialectData?,
    onDismiss: (viewId: Long) ->Unit,
    onDialectSelected: (DialectData) -> Unit
) {
    if (!visible) return
    // Keyed on data, so a new incoming dialect from the caller resets the pick, while local taps
    // survive recomposition until then.
    var pickedData  = remember(data) {
        mutableStateOf<DialectData?>(data)
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .fillMaxHeight(2f / 3)
            .background(Color.White, RoundedCornerShape(5)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "方言选择",
            modifier = Modifier.padding(vertical = 15.dp),
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Weight 1f gives the list whatever height is left inside the two-thirds-height card after
        // the title, spacers and button, so long lists scroll instead of pushing the button off.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            if (list != null && list.isNotEmpty()) {
                // Selection is matched by appKey, not by object, so an equal-keyed copy of the
                // caller's dialect still shows as selected; with no pick, no row is selected.
                items(list) { data ->
                    val selected =   data.appKey == pickedData.value?.appKey
                    DialectOptionItem(list = list,data = data, selected = selected, onClick = {
                        pickedData.value = data
                    })
                }
            }
        }
        Spacer(Modifier.height(25.dp))
        var btnView = Modifier.padding(horizontal = 15.dp).
            fillMaxWidth()
            .background(Color.Black, RoundedCornerShape(10))
            .padding(vertical = 15.dp)
        // On confirm, onDialectSelected runs only if a dialect was picked, but onDismiss(0) runs
        // every time, so confirming with nothing picked just closes the card.
        var txtView = btnView.antiShakeClickable (onClick= {
            pickedData.value?.let {
                onDialectSelected(it)
            }
            onDismiss(0)
        })
        BaseBtnComponent("确认", color = Color(0xFFFFE600), modifier =txtView,
            fontSize =  22.sp)

        Spacer(Modifier.height(25.dp))
    }
}


@Preview
@Composable
fun PreviewDialectSelection() {
    // The initial data shares appKey1 with the first entry, so the preview shows 方言1 highlighted
    // with its check icon.
    var list = listOf(DialectData("appKey1", "方言1"),DialectData("appKey2", "方言2"))
    var data = DialectData("appKey1","方言1")
    DialectSelection(
        visible = true ,
        list = list,
        data = data,
        onDismiss = {},
        onDialectSelected = {},
    )
}
