package com.obdaren.JeepBOH.data
