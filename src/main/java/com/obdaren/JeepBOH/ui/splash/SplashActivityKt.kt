package com.obdaren.JeepBOH.ui.splash
