package com.obdaren.JeepBOH.util

import android.content.ContentResolver
import android.net.Uri
import com.obdaren.JeepBOH.data.network.models.ContentUriRequestBody
import java.io.FileNotFoundException
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Streams the content behind this Uri as an upload body. The body reports the resolver's type for
 * the Uri, which is what callers pass as [mediaType]. Throws FileNotFoundException when the
 * resolver cannot open the Uri.
 */
@Suppress("UNUSED_PARAMETER")
fun Uri.asRequestBody(contentResolver: ContentResolver, mediaType: MediaType?): RequestBody =
    ContentUriRequestBody(
        contentResolver,
        this,
        contentResolver.openInputStream(this) ?: throw FileNotFoundException(toString())
    )
