package com.obdaren.JeepBOH.ui.main.profile.badges.trackBadge
