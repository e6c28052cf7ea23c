package com.obdaren.JeepBOH.ui.main.report
