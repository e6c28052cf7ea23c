package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews
