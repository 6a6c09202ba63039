package com.sg.beldelix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object FileUtils {

    /**
     * 检测是否是文件夹
     */
    fun isDir(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    /**
     * 检测是否是文件
     */
    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * 获取File的长度(单位:字节)
     */
    fun getLength(file: File?): Long {
        // A null file counts as 0 and a directory is summed recursively, but a missing
        // non-directory goes to getFileLength and yields -1.
        if (file == null) return 0
        return if (file.isDirectory) {
            getDirLength(file)
        } else {
            getFileLength(file)
        }
    }

    /**
     * 获取文件夹下的文件长度
     */
    private fun getDirLength(dir: File): Long {
        if (!isDir(dir)) return 0
        var length: Long = 0
        // listFiles returns null for an unreadable directory; that case and an empty directory
        // both total 0.
        val files = dir.listFiles()
        if (files.isNullOrEmpty()) return length
        for (file in files) {
            if (file.isDirectory) {
                // Recursion adds each nested directory's total, so the result is the byte sum of
                // every regular file in the tree; directory entries themselves add nothing.
                length += getDirLength(file)
            } else {
                length += file.length()
            }
        }
        return length
    }

    /**
     * 获取文件长度
     */
    private fun getFileLength(file: File): Long {
        // -1 marks a path that is missing or not a regular file, so it cannot be confused with a
        // real zero-byte file.
        if (!isFile(file)) return -1L
        return file.length()
    }

    /**
     * 获取tempShare文件夹路径
     */
    fun Context.getTempShareDir(): File {
        var rootDir: File
        // External cache is used while external storage is mounted, otherwise the internal cache
        // directory.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            rootDir = File(externalCacheDir, "TempShare")
        } else {
            rootDir = File(cacheDir, "TempShare")
        }

        // The folder is created on demand so callers can write into it directly; the mkdirs result
        // is not checked.
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }

        return rootDir
    }

    /**
     * 删除 tempShare 文件夹下的所有文件
     */
    fun Context.deleteTempShareFiles() {
        val tempShareDir = getTempShareDir()
        if (tempShareDir.exists() && tempShareDir.isDirectory) {
            // Only top-level regular files are deleted; subdirectories and their contents stay in
            // place.
            tempShareDir.listFiles()?.forEach { file ->
                try {
                    if (file.isFile) {
                        // delete reports failure by returning false rather than throwing, so the
                        // logged value is the real outcome; the catch covers thrown errors such as
                        // a security refusal.
                        val res = file.delete()
                        Logger.error("TempShare: Deleted file: $res -- ${file.name}")
                    }
                } catch (e: Exception) {
                    Logger.error("TempShareError deleting file: ${file.name} --- ${e.message}")
                }
            }
        } else {
            Logger.error("TempShare directory does not exist or is not a directory.")
        }
    }

    /**
     * 计算图片展示长宽（对应UI的W dp H dp）
     * @param imagePath 原始url对应的本地path，获取原始长宽
     * @param maxWidthDp UI期望最终的宽（单位dp）
     * @return Pair<宽, 高>
     */
    fun calcImageDisplaySize(imagePath: Uri, maxWidthDp: Int): Pair<Float, Float>? {
        // Pixels are turned into dp by dividing by density, then scaled proportionally only when
        // wider than maxWidthDp. Example: 1000x500 px at density 2 gives 500x250 dp; with
        // maxWidthDp 300 the result is (300, 150), since 250 * 300/500 = 150. Narrower images are
        // never enlarged.
        val size = getImageSize(imagePath) ?: return null
        val context = ApplicationUtils.context ?: return null

        val resources = context.resources ?: return null
        val displayMetrics = resources.displayMetrics ?: return null
        // 屏幕密度
        val density = displayMetrics.density
        // 原始图片dp尺寸
        val widthDp = size.first / density
        val heightDp = size.second / density
        // 最大宽度（dp）
        val maxWidth = maxWidthDp.toFloat()
        if (widthDp <= maxWidth) {
            // 不需要调整，直接使用原始尺寸
            return Pair(widthDp, heightDp)
        }
        return Pair(maxWidth, heightDp * (maxWidth / widthDp))
    }

    /**
     * 计算图片尺寸
     * @param imagePath 图片路径
     * @return Pair<宽, 高>
     */
    fun getImageSize(imagePath: Uri): Pair<Int, Int>? {
        return try {
            val options = BitmapFactory.Options().apply {
                // Bounds-only decoding fills outWidth and outHeight from the image header without
                // allocating pixel memory.
                inJustDecodeBounds = true
            }
            // Only the Uri's path is decoded, so the Uri must point at a local file path.
            BitmapFactory.decodeFile(imagePath.path, options)

            val width = options.outWidth
            val height = options.outHeight

            // The bounds stay non-positive when the file cannot be decoded, which is reported as
            // null.
            if (width <= 0 || height <= 0) {
                return null
            }
            Pair(width, height)
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * 将图片文件转换为 Base64 字符串
     */
    fun fileToBase64(file: File): String? {
        return try {
            if (file.exists() && file.isFile) {
                // The whole file is read into memory at once; NO_WRAP keeps the Base64 output on a
                // single line without newline characters.
                val bytes = file.readBytes()
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 尝试压缩图片文件到不大于指定大小（单位 KB）
     * 若已小于该大小则直接返回原文件；当压缩到极限仍无法达标则返回原文件。
     * @param file 原始图片文件
     * @param maxSize 期望的最大大小（KB）
     * @return 压缩后的文件（可能为原文件）
     */
    fun fileToCompress(file: File?, maxSize: Int): File? {
        if (file == null) return null
        // maxSize is in KB, so 200 becomes 204800 bytes; the Long factor keeps the product from
        // overflowing Int.
        val maxSizeBytes = maxSize * 1024L
        return try {
            // A file already within the limit is returned untouched, without being decoded.
            if (file.length() <= maxSizeBytes) return file

            // A file BitmapFactory cannot decode gives null, not the original file.
            val srcBitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null

            var outFile: File? = null

            // 优先尝试只调整质量（保持分辨率）
            var lowQ = 10
            var highQ = 90
            // Binary search over JPEG quality 10..90 for the highest quality that fits. Example:
            // mid 50 fits, so low becomes 51 and 70 is tried; if 70 is too big, high becomes 69
            // and 60 follows. Each fitting attempt deletes and replaces the previous best, so at
            // most one candidate file survives.
            while (lowQ <= highQ) {
                val mid = (lowQ + highQ) / 2
                // The quality is part of the temp name, so each attempt writes a distinct file in
                // the source's directory.
                val tmp = File(file.parent, "compress_temp_${mid}_${file.name}")
                tmp.outputStream().use { os ->
                    srcBitmap.compress(Bitmap.CompressFormat.JPEG, mid, os)
                }
                if (tmp.length() <= maxSizeBytes) {
                    outFile?.delete()
                    outFile = tmp
                    lowQ = mid + 1
                } else {
                    tmp.delete()
                    highQ = mid - 1
                }
            }

            // The full-size bitmap is released before the fallback stage decodes smaller copies.
            srcBitmap.recycle()
            if (outFile != null) {
                // The source path now holds JPEG data, whatever the original format or extension
                // was.
                file.delete()
                outFile.renameTo(file)
                return file
            }

            // 如果仅调整质量不可用，则尝试逐步下采样并压缩
            var sampleSize = 2
            // Fallback tries inSampleSize 2, 4 and 8, each decoding at reduced resolution and
            // rerunning the same quality search; the first size that fits wins.
            while (sampleSize <= 8) {
                val opts = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                // A failed reduced decode ends the fallback and the original file is returned.
                val bmp = BitmapFactory.decodeFile(file.absolutePath, opts) ?: break
                lowQ = 10
                highQ = 90
                var localOut: File? = null
                while (lowQ <= highQ) {
                    val mid = (lowQ + highQ) / 2
                    val tmp = File(file.parent, "compress_temp_${sampleSize}_${mid}_${file.name}")
                    tmp.outputStream().use { os ->
                        bmp.compress(Bitmap.CompressFormat.JPEG, mid, os)
                    }
                    if (tmp.length() <= maxSizeBytes) {
                        localOut?.delete()
                        localOut = tmp
                        lowQ = mid + 1
                    } else {
                        tmp.delete()
                        highQ = mid - 1
                    }
                }
                bmp.recycle()
                if (localOut != null) {
                    file.delete()
                    localOut.renameTo(file)
                    return file
                }
                sampleSize *= 2
            }

            // When no sample size and quality fit, the source is returned unmodified.
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 计算图片总大小（单位：M）
     * @param files 图片路径列表
     * @return 格式化后的大小字符串，如 "1.8M" 或 "2M"
     */
    fun calcFileSize(files: List<Uri>): String {
        // Bytes are summed and shown in MiB with at most two decimals and trailing zeros trimmed.
        // Example: 1887437 bytes is about 1.8000002, formatted "1.80" and trimmed to "1.8M";
        // exactly 2097152 bytes gives "2M".
        val context = ApplicationUtils.context ?: return "0M"
        var totalSize = 0L

        for (fileUri in files) {
            try {
                val size = queryFileSize(context, fileUri)
                // Non-positive sizes, including the 0 from an unresolvable Uri, and per-Uri
                // exceptions are skipped so one bad entry does not spoil the total.
                if (size > 0L) {
                    totalSize += size
                }
            } catch (_: Exception) {
            }
        }

        if (totalSize == 0L) return "0M"

        val sizeM = totalSize / (1024.0 * 1024.0)
        val sizeMLong = sizeM.toLong()

        return if (sizeM == sizeMLong.toDouble()) {
            "${sizeMLong}M"
        } else {
            // Locale.US forces '.' as the decimal mark, which the trimming relies on; trimming
            // zeros then the dot turns "2.00" into "2" and "1.50" into "1.5".
            String.format(Locale.US, "%.2f", sizeM).trimEnd('0').trimEnd('.').let { "${it}M" }
        }
    }

    /**
     * 查询文件大小（兼容 file:// 和 content:// 协议）
     */
    private fun queryFileSize(context: Context, uri: Uri): Long {
        // content Uris are sized from the provider's OpenableColumns.SIZE; other schemes, and a
        // content query with no cursor, no row or no SIZE column, fall back to the Uri's path as a
        // local file, and 0 is returned when that also fails.
        if (uri.scheme == "content") {
            val size = context.contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex != -1 && cursor.moveToFirst()) {
                    cursor.getLong(sizeIndex)
                } else {
                    null
                }
            }
            if (size != null) {
                return size
            }
        }
        // 回退：按本地路径读取文件大小
        val file = uri.path?.let { File(it) }
        if (file != null && file.exists() && file.isFile) {
            return file.length()
        }
        return 0L
    }

    /**
     * 将 content:// 或 file:// Uri 复制到指定目录并返回 File
     * 文件名保持不变，仅添加 "upload_" 前缀
     */
    fun uriToTempFile(context: Context, uri: Uri, outputDir: File): File? {
        return runCatching {
            // A null cursor and a missing name column both end in the timestamped name.
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            val fileName = cursor?.use { c ->
                val nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (c.moveToFirst() && nameIndex >= 0) {
                    c.getString(nameIndex)
                } else {
                    // 回退：使用默认名称
                    "file_${System.currentTimeMillis()}"
                }
            } ?: "file_${System.currentTimeMillis()}"

            // File(fileName).name keeps only the last segment of the display name, and the
            // canonical-path check still rejects any name resolving outside outputDir by returning
            // null.
            val outputFile = File(outputDir, "upload_${File(fileName).name}")
            if (!outputFile.canonicalPath.startsWith(outputDir.canonicalPath + File.separator)) {
                return@runCatching null
            }

            // 写入
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output)
                }
            }
            // An existing file of the same name in outputDir is overwritten; any exception in
            // querying, naming or copying makes runCatching return null.
            outputFile
        }.getOrNull()
    }

}
