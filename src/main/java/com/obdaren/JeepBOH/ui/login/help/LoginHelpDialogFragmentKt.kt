package com.obdaren.JeepBOH.ui.login.help
