package com.obdaren.JeepBOH.ui.main.home.leaderboard
