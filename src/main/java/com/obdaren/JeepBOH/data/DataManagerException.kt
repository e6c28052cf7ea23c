package com.obdaren.JeepBOH.data

/**
 * DataManagerException
 *
 * General exception for DataManager methods
 */
class DataManagerException(
    val error: DataManagerError,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: error.name, cause)
