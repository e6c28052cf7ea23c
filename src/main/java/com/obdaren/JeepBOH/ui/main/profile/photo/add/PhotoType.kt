package com.obdaren.JeepBOH.ui.main.profile.photo.add

/**
 * Which photo the add-photo flow edits: the round profile photo or the rectangular My Jeep photo.
 * Passed between screens with putSerializable/getSerializable.
 */
enum class PhotoType {
    PROFILE,
    JEEP
}
