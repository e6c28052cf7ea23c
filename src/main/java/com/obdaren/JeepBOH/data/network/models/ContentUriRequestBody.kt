/*
 * Streams the content behind a ContentResolver Uri as an OkHttp request body, taking its media
 * type from the resolver and its bytes from the given stream.
 */
package com.obdaren.JeepBOH.data.network.models

import android.content.ContentResolver
import android.net.Uri
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ContentUriRequestBody(
        private val contentResolver: ContentResolver,
        private val contentUri: Uri,
        private val inputStream: InputStream
) : RequestBody() {



    override fun contentType(): MediaType? = contentResolver.getType(contentUri)?.toMediaTypeOrNull()

    /**
     * The use block closes the source, and with it the stream, after one write.
     */
    override fun writeTo(sink: BufferedSink) {
        inputStream.source().use {
            sink.writeAll(it)
        }
    }

}
