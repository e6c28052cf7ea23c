package com.obdaren.JeepBOH.ui.main.map
