package com.obdaren.JeepBOH.ui.main.profile.edit
