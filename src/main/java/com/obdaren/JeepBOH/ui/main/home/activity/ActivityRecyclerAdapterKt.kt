package com.obdaren.JeepBOH.ui.main.home.activity
