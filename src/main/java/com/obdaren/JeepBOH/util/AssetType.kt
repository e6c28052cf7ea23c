/*
 * Ties bundled JSON asset paths to sealed objects; the tutorial object reads its file from
 * getAssetsFile into a buffer sized by available(), then parses it with Gson into a
 * TutorialsModel.
 */
package com.obdaren.JeepBOH.util

import com.obdaren.JeepBOH.common.tutorial.TutorialsModel
import com.google.gson.Gson
import java.io.InputStream

sealed class AssetType {

    sealed class Tutorials(
        val src: String
    ) {
        data object TutorialCheckInTrail : Tutorials(
            src = "tutorials/check_in_trail_instructional.json"
        ) {

            fun getData(): TutorialsModel? {
                val inputStream: InputStream = getAssetsFile(
                    src = src
                )

                val size: Int = inputStream.available()

                val buffer = ByteArray(size)

                inputStream.read(buffer)

                inputStream.close()

                val jsonAsString = String(buffer)

                val gson = Gson()

                // Gson gives null for empty input, so the result is nullable.
                return gson.fromJson(
                    jsonAsString,
                    TutorialsModel::class.java
                )
            }
        }
    }
}
