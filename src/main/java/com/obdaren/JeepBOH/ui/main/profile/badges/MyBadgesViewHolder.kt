/*
 * A view holder that only wraps a badge cell view.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MyBadgesViewHolder(view: View): RecyclerView.ViewHolder(view)
