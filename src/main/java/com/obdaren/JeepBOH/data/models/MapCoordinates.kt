package com.obdaren.JeepBOH.data.models

data class MapCoordinates(
    val northEastLat: Double,
    val northEastLng: Double,
    val southWestLat: Double,
    val southWestLng: Double,
) {
    fun contains(lat: Double?, lng: Double?): Boolean {
        // Missing coordinates count as outside the bounds.
        if (lat == null || lng == null) return false

        val withinLat = lat in southWestLat..northEastLat

        // A south-west longitude east of the north-east one means the bounds cross the antimeridian
        val withinLng = if (southWestLng <= northEastLng) {
            lng in southWestLng..northEastLng
        } else {
            // Example: south-west 170, north-east -170 accepts 175 and -175 but rejects 0.
            lng >= southWestLng || lng <= northEastLng
        }

        return withinLat && withinLng
    }
}
