package com.obdaren.JeepBOH.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.obdaren.JeepBOH.R
import java.io.File
import kotlin.math.max
import kotlin.math.min

/**
 * Photo helpers shared by the image loaders and the photo upload.
 */
object PhotoUtil {
    private const val MAX_UPLOAD_SIDE_PX = 1920
    private const val UPLOAD_JPEG_QUALITY = 90

    /**
     * The placeholder shown while a photo loads.
     */
    fun getLoadingDrawable(context: Context): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.default_placeholder)

    /**
     * Scales each photo down to at most MAX_UPLOAD_SIDE_PX on its longer side and stores it as a
     * JPEG, with its orientation tag, in the cache folder. [onPrepared] gets the copies'
     * FileProvider Uris, which MainActivity deletes through the content resolver once uploaded; a
     * photo that can't be read is passed on as it is.
     */
    fun prepareUrisForUpload(context: Context, uris: List<Uri>, onPrepared: (List<Uri>) -> Unit) {
        onPrepared(uris.mapIndexed { index, uri ->
            runCatching {
                val bitmap = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }!!
                val scale = min(1f, MAX_UPLOAD_SIDE_PX.toFloat() / max(bitmap.width, bitmap.height))
                val scaled = Bitmap.createScaledBitmap(
                    bitmap, max(1, (bitmap.width * scale).toInt()), max(1, (bitmap.height * scale).toInt()), true
                )
                val file = File(context.cacheDir, "upload_${System.currentTimeMillis()}_$index.jpg")
                file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, UPLOAD_JPEG_QUALITY, it) }
                // The copy keeps the photo's orientation tag, so a portrait camera photo stays upright.
                context.contentResolver.openInputStream(uri)!!.use { ExifInterface(it).getAttribute(ExifInterface.TAG_ORIENTATION) }
                    ?.let { ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, it); saveAttributes() } }
                FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
            }.getOrDefault(uri)
        })
    }
}
