package com.obdaren.JeepBOH.data.persistentStore
