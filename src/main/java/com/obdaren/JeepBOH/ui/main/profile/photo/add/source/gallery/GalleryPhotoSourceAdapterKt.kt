package com.obdaren.JeepBOH.ui.main.profile.photo.add.source.gallery
