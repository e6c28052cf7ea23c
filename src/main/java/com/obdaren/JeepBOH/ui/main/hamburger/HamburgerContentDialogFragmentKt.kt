package com.obdaren.JeepBOH.ui.main.hamburger
