/*
 * Prepares the on-device data directory that the NUI speech SDK reads. prepare registers the
 * directory name with the SDK, makes sure a readable and writable folder exists under filesDir,
 * and copies the bundled assets into it. It then checks that the required config files are
 * present, and throws IllegalStateException at the first step that fails.
 */
package com.sg.lansalix

import android.content.Context

import com.alibaba.idst.nui.CommonUtils

import java.io.File

internal class NuiWorkspace(
  context: Context,
  val directory: File = File(context.filesDir, WORKSPACE_NAME),
) {
  private val appContext = context.applicationContext

  fun prepare() {
    check(CommonUtils.setTargetDataDir(WORKSPACE_NAME)) {
      "设置 NUI workspace 失败：$WORKSPACE_NAME"
    }
    check(directory.isDirectory || directory.mkdirs()) {
      "无法创建 NUI workspace：${directory.absolutePath}"
    }
    check(directory.canRead() && directory.canWrite()) {
      "NUI workspace 不可读写：${directory.absolutePath}"
    }
    check(CommonUtils.copyAssetsData(appContext)) {
      "复制 NUI 运行资源失败：${directory.absolutePath}"
    }
    REQUIRED_ASR_ASSETS.forEach { relativePath ->
      val file = File(directory, relativePath)
      // A zero-length file fails this check, the same as a missing one.
      check(file.isFile && file.canRead() && file.length() > 0L) {
        "NUI 资源缺失或不可读：${file.absolutePath}"
      }
    }
  }

  private companion object {
    const val WORKSPACE_NAME = "aliyun_nui_asr"
    val REQUIRED_ASR_ASSETS = listOf(
      "nui.json",
      "cei.json",
    )
  }
}
