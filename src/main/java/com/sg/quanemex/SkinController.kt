/*
 * Downloads a zipped skin package over HTTP into the app cache directory, unpacks its entries into
 * a ResourceCache by resource type, and then asks SkinLoader to apply the result. downloadAndApply
 * runs on the IO dispatcher and performs these steps in order: downloadFile, extractAndSave,
 * deleting the temporary zip, and SkinLoader.applySkin. Any exception along the way becomes a
 * failed Result. extractAndSave clears the cache before reading any entry, so afterwards the cache
 * holds only the new package's resources plus the skin info string saved at the end. clearSkin
 * wraps SkinLoader.clearSkin in the same Result style.
 */
package com.sg.quanemex

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.sg.beldelix.Logger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One ResourceCache is built from the given context at construction, and every extraction and the
 * stats log go through that instance.
 */
class SkinController(
    private val context: Context
) {
    companion object {
        private const val TAG = "SkinController"
        /**
         * Serves as both the copy buffer size in downloadFile and the buffer size of the stream
         * feeding the zip reader.
         */
        private const val BUFFER_SIZE = 8192
        /**
         * HttpURLConnection timeouts are in milliseconds, so each limit here is 30 seconds.
         */
        private const val CONNECT_TIMEOUT = 30000
        private const val READ_TIMEOUT = 30000
    }

    private val cache = ResourceCache(context)

    /**
     * String.format without a locale uses the device default, so the decimal separator in logged
     * sizes and speeds follows the device; the lint warning for that is suppressed.
     */
    @SuppressLint("DefaultLocale")
    private fun downloadFile(
        urlStr: String,
        destFile: File,
        onProgress: ((Long, Long) -> Unit)?
    ) {
        var connection: HttpURLConnection? = null

        try {
            val url = URL(urlStr)
            connection = url.openConnection() as HttpURLConnection

            connection.connectTimeout = CONNECT_TIMEOUT
            connection.readTimeout = READ_TIMEOUT
            connection.requestMethod = "GET"
            connection.doInput = true

            Logger.error("Connecting to: $urlStr")
            connection.connect()

            val responseCode = connection.responseCode
            // Any status other than exactly 200 throws, including other 2xx codes, and nothing is
            // written to destFile in that case.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP error code: $responseCode")
            }

            // contentLength is -1 when the server sends no length, and that -1 is what onProgress
            // receives as the total.
            val totalBytes = connection.contentLength.toLong()
            Logger.error("Total bytes to download: $totalBytes")

            var bytesRead = 0L
            var lastLogTime = System.currentTimeMillis()
            var lastLoggedBytes = 0L

            connection.inputStream.use { input: InputStream ->
                BufferedOutputStream(FileOutputStream(destFile)).use { output: OutputStream ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var count: Int

                    while (input.read(buffer).also { count = it } != -1) {
                        output.write(buffer, 0, count)
                        bytesRead += count

                        val currentTime = System.currentTimeMillis()
                        // Progress is logged at most about once per second; the speed figure is
                        // the megabytes written since the previous log line.
                        if (currentTime - lastLogTime > 1000) {
                            val speed =
                                String.format("%.2f", (bytesRead - lastLoggedBytes) / 1024.0 / 1024.0)
                            val progress =
                                if (totalBytes > 0) (100 * bytesRead / totalBytes).toInt() else 0
                            Logger.error(
                                "Download progress: $progress% (${bytesRead / 1024 / 1024}MB / " +
                                        "${totalBytes / 1024 / 1024}MB), speed: ${speed}MB/s"
                            )
                            lastLogTime = currentTime
                            lastLoggedBytes = bytesRead
                        }

                        // The callback fires for every chunk read, not throttled like the log, on
                        // whatever thread runs the download.
                        onProgress?.invoke(bytesRead, totalBytes)
                    }
                    output.flush()
                }
            }

            Logger.error("Download completed: $bytesRead bytes")
        } catch (e: Exception) {
            Logger.error("Download failed: ${e.message}")
            // Rethrown so downloadAndApply's catch can delete the partial file and report the
            // failure.
            throw e
        } finally {
            // Runs on success and failure alike, releasing the connection after the streams are
            // closed by use.
            connection?.disconnect()
        }
    }

    suspend fun downloadAndApply(
        url: String,
        skinInfo: String,
        onProgress: ((Long, Long) -> Unit)? = null
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // The millisecond timestamp keeps names from successive calls apart; the file lives in the
        // cache directory, not in the skin cache.
        val tempFile = File(context.cacheDir, "skin_temp_${System.currentTimeMillis()}.zip")

        try {
            Logger.error("=== Starting skin download ===")
            Logger.error("URL: $url")
            Logger.error("Version: $skinInfo")

            Logger.error("Step 1: Downloading skin package...")
            downloadFile(url, tempFile, onProgress)
            val fileSizeMB = String.format("%.2f", tempFile.length() / 1024.0 / 1024.0)
            Logger.error("Download completed: $fileSizeMB MB")

            Logger.error("Step 2: Extracting and saving resources...")
            // Once extraction starts, the previous skin's cached resources are gone, even if this
            // step later throws.
            extractAndSave(tempFile, skinInfo)

            tempFile.delete()
            Logger.error("Step 3: Temporary file deleted")

            Logger.error("Step 4: Applying skin...")
            // The temporary zip is already deleted here, so a false return leaves the extracted
            // resources in the cache and only reports failure.
            if (SkinLoader.applySkin()) {
                Logger.error("=== Skin applied successfully ===")
                Logger.error("Cache stats: ${cache.getCacheStats()}")
                Result.success(Unit)
            } else {
                Logger.error("Failed to apply skin: SkinLoader.applySkin() returned false")
                Result.failure(Exception("Failed to apply skin"))
            }
        } catch (e: Exception) {
            Logger.error("=== Skin download and apply failed ===$e")
            Logger.error("Error: ${e.javaClass.simpleName}: ${e.message}")
            Logger.error("Stack trace: ${Log.getStackTraceString(e)}")
            // The check covers failures that happen before downloadFile ever created the file.
            if (tempFile.exists()) {
                tempFile.delete()
                Logger.error("Cleaned up temporary file after failure")
            }
            Result.failure(e)
        }
    }

    /**
     * Matches only color elements whose first attribute is a double-quoted name, e.g. <color
     * name="primary">#FF0000</color> becomes {"primary": "#FF0000"}. A repeated name keeps its
     * last value, and values are copied into the JSON as found.
     */
    private fun parseColorsXml(xmlContent: String): String {
        val colors = mutableMapOf<String, String>()
        val pattern = Pattern.compile("<color\\s+name=\"([^\"]+)\">([^<]+)</color>")
        val matcher = pattern.matcher(xmlContent)

        while (matcher.find()) {
            val colorName = matcher.group(1)!!
            val colorValue = matcher.group(2)!!
            colors[colorName] = colorValue
        }

        val json = colors.entries.joinToString(
            prefix = "{\n  ",
            separator = ",\n  ",
            postfix = "\n}"
        ) { "\"${it.key}\": \"${it.value}\"" }

        return json
    }

    /**
     * Nothing here suspends; the suspend modifier only restricts callers to coroutines, and the
     * caller chooses the dispatcher.
     */
    suspend fun extractAndSave(zipFile: File, skinInfo: String) {
        try {
            Logger.error("Clearing existing skin resources before extraction...")
            // Clearing first means the cache never mixes files from two packages.
            cache.clear()
            Logger.error("Existing resources cleared")

            val extractedCounts = mutableMapOf<String, Int>()

            ZipInputStream(zipFile.inputStream().buffered(BUFFER_SIZE)).use { zip: ZipInputStream ->
                var entry = zip.nextEntry
                while (entry != null) {
                    // A failing entry is logged and skipped; extraction goes on with the next one
                    try {
                        val entryName = entry.name

                        when {
                            // The name is cut at the first dot, so "icon.png" gives "icon" and
                            // "a.b.png" gives "a", while "bg.9.png" gives "bg.9". Subfolder paths
                            // keep their slash.
                            entryName.startsWith("mipmap-xxhdpi/") -> {
                                val fileName = entryName.removePrefix("mipmap-xxhdpi/")
                                // Skips the folder entry itself, which leaves an empty name, and
                                // any nested directory entry, which ends with a slash.
                                if (fileName.isNotEmpty() && !fileName.endsWith("/")) {
                                    // readBytes consumes only the current entry, because
                                    // ZipInputStream reports end of stream at each entry boundary.
                                    val data = zip.readBytes()
                                    // Nine-patch images keep their ".9" marker in the resource name
                                    val resourceName = if (!fileName.endsWith(".9.png")) {
                                        fileName.substringBefore(".")
                                    } else {
                                        fileName.substringBefore(".png")
                                    }
                                    cache.saveDrawable(resourceName, data)
                                    extractedCounts["drawable"] = (extractedCounts["drawable"] ?: 0) + 1
                                    Logger.error("Extracted drawable: $fileName (${data.size} bytes)")
                                }
                            }
                            entryName.startsWith("font/") -> {
                                val fileName = entryName.removePrefix("font/")
                                if (fileName.isNotEmpty() && !fileName.endsWith("/")) {
                                    val data = zip.readBytes()
                                    val resourceName = fileName.substringBefore(".")
                                    cache.saveFont(resourceName, data)
                                    extractedCounts["font"] = (extractedCounts["font"] ?: 0) + 1
                                    Logger.error("Extracted font: $fileName (${data.size} bytes)")
                                }
                            }
                            entryName.startsWith("lottie/") -> {
                                val fileName = entryName.removePrefix("lottie/")
                                // Only .json files are stored; other files under lottie/ fall
                                // through silently without a log line.
                                if (fileName.isNotEmpty() && !fileName.endsWith("/") && fileName.endsWith(".json")) {
                                    val data = zip.readBytes()
                                    val resourceName = fileName.substringBefore(".")
                                    cache.saveLottieAnimation(resourceName, data)
                                    extractedCounts["lottie"] = (extractedCounts["lottie"] ?: 0) + 1
                                    Logger.error("Extracted Lottie animation: $fileName (${data.size} bytes)")
                                }
                            }
                            // JSON files under raw/ go to the same Lottie store and the same
                            // "lottie" count as lottie/, so equal base names in both folders
                            // overwrite each other.
                            entryName.startsWith("raw/") -> {
                                val fileName = entryName.removePrefix("raw/")
                                if (fileName.isNotEmpty() && !fileName.endsWith("/") && fileName.endsWith(".json")) {
                                    val data = zip.readBytes()
                                    val resourceName = fileName.substringBefore(".")
                                    cache.saveLottieAnimation(resourceName, data)
                                    extractedCounts["lottie"] = (extractedCounts["lottie"] ?: 0) + 1
                                    Logger.error("Extracted Lottie animation (from raw): $fileName (${data.size} bytes)")
                                }
                            }
                            // Only this exact path is parsed; any other file under values/ reaches
                            // the unsupported branch.
                            entryName == "values/colors.xml" -> {
                                val content = String(zip.readBytes(), Charsets.UTF_8)
                                val colorsJson = parseColorsXml(content)
                                cache.saveColors(colorsJson)
                                extractedCounts["colors"] = (extractedCounts["colors"] ?: 0) + 1
                                Logger.error("Extracted colors.xml")
                            }
                            // This check comes after the prefix branches, so directories inside
                            // known folders are handled there and never reach this log line.
                            entry.isDirectory -> {
                                Logger.error("Skipping directory: ${entry.name}")
                            }
                            else -> {
                                Log.w(TAG, "Skipping unsupported file: ${entry.name}")
                            }
                        }
                    } catch (e: Exception) {
                        Logger.error("Failed to extract entry: ${entry.name}\u2014\u2014$e")
                    }

                    // Closing the entry skips any bytes left unread, such as those of skipped or
                    // failed entries, before advancing.
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }

            // The skin info is written only after every entry has been processed, so it is missing
            // if opening or reading the zip throws.
            cache.saveSkinInfo(skinInfo)

            Logger.error("=== Extraction Summary ===")
            // Only types that produced at least one file appear in the summary.
            extractedCounts.forEach { (type, count) ->
                Logger.error("  $type: $count files")
            }
            Logger.error("  version: $skinInfo")
            Logger.error("=======================")
        } catch (e: Exception) {
            Logger.error("Failed to extract and save resources$e")
            throw e
        }
    }

    /**
     * Runs on the IO dispatcher and turns any exception from SkinLoader into a failed Result
     * instead of throwing.
     */
    suspend fun clearSkin(): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                Logger.error("Clearing skin...")
                SkinLoader.clearSkin()
                Logger.error("Skin cleared successfully")
                Result.success(Unit)
            } catch (e: Exception) {
                Logger.error("Failed to clear skin$e")
                Result.failure(e)
            }
        }

}
