package com.obdaren.JeepBOH.ui.common
