/*
 * The feedback form keeps its text and a list of picture paths as remembered state. Each picture
 * chosen through the system content picker is copied into the app's cache, and its file path is
 * added to the list. Submitting checks the text, then hands the text and a copy of the paths to
 * onActionClick.
 */
package com.sg.brivotra.impl.component

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.beldelix.ToastUtils
import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.utils.antiShakeClickable
import java.io.File

/**
 * The feedback form: the text and up to three pictures, copied into the cache so that their paths
 * can be uploaded. Submitting hands both to [onActionClick]; empty text is refused.
 */
@Composable
fun FeedBackComponent(onActionClick: (msg: String, filePath: List<String>) -> Unit) {
    val context = LocalContext.current
    val text = remember { mutableStateOf("") }
    // A state list, so that each picture added updates the counter shown below.
    val files = remember { mutableStateListOf<String>() }
    // GetContent returns null when the user backs out of the picker; nothing is added then.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@rememberLauncherForActivityResult
        val file = File(context.cacheDir, "feedback_${System.currentTimeMillis()}.jpg")
        // The picture is copied into a real file so that a file path, not a content uri, can be
        // handed on for upload.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        files.add(file.path)
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth().height(180.dp),
            placeholder = { Text("请描述您遇到的问题或建议") }
        )
        Spacer(Modifier.height(10.dp))
        // The limit of three is kept only here: once three pictures are listed, a tap no longer
        // opens the picker.
        Text(
            text = "添加图片（${files.size}/3）",
            fontSize = 16.sp,
            modifier = Modifier.background(Color.White, RoundedCornerShape(10.dp)).padding(12.dp)
                .antiShakeClickable { if (files.size < 3) picker.launch("image/*") }
        )
        Spacer(Modifier.height(20.dp))
        BaseBtnComponent(
            text = "提交",
            color = Color.Black,
            backgroundColor = Color(0xFFFCE300),
            modifier = Modifier.fillMaxWidth().height(56.dp).antiShakeClickable {
                // isBlank refuses text made only of spaces. toList passes a copy, so later changes
                // to the state list don't change what the caller got.
                if (text.value.isBlank()) ToastUtils.toast("请输入反馈内容") else onActionClick(text.value, files.toList())
            }
        )
    }
}
