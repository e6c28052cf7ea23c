/*
 * Caches a value with a refresh policy: set stores the value and stamps the current time, and
 * shouldUpdate compares that stamp with the chosen interval. The stamp lives only in the optional
 * DiskStorage, under the key "key-userId".
 */
package com.obdaren.JeepBOH.data

class Updatable<T> constructor(
    private var value: T?,
    private val updateFrequency: UpdateFrequency,
    private val diskStorage: DiskStorage? = null,
    private val key: String? = null,
    private val userId: String? = null
) {

  interface DiskStorage {
    fun getPropertyLastUpdate(key: String, defValue: Long): Long
    fun setPropertyLastUpdate(key: String, value: Long)
  }

  enum class UpdateFrequency {
    ALWAYS, FIVE_MINUTES, HOURLY, DAILY
  }

  /**
   * ALWAYS reads 0 and never writes, and a missing diskStorage also reads 0, so shouldUpdate is
   * then always true.
   */
  private var lastUpdate: Long
    get() {
      return if (updateFrequency == UpdateFrequency.ALWAYS) {
        0L
      } else diskStorage?.getPropertyLastUpdate("$key-$userId", 0L) ?: 0L
    }
    set(value) {
      if (updateFrequency != UpdateFrequency.ALWAYS) {
        diskStorage?.setPropertyLastUpdate("$key-$userId", value)
      }
    }

  fun get(): T? {
    return value
  }

  fun set(newValue: T?) {
    value = newValue
    lastUpdate = System.currentTimeMillis()
  }

  fun shouldUpdate(): Boolean {
    val now = System.currentTimeMillis()
    return when (updateFrequency) {
      UpdateFrequency.ALWAYS -> true
      // A stamp 4 minutes old gives 240000 ms, below 300000, so this returns false.
      UpdateFrequency.FIVE_MINUTES -> now - lastUpdate >= 5 * 60 * 1000
      UpdateFrequency.HOURLY -> now - lastUpdate >= 60 * 60 * 1000
      UpdateFrequency.DAILY -> now - lastUpdate >= 24 * 60 * 60 * 1000
    }
  }
}
