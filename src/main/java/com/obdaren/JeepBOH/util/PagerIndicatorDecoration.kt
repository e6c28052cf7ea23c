/*
 * Lists the pager indicator styles a RecyclerView can show; each style keeps its context and
 * builds its decoration on request. Because the class is sealed, a when over Line, Circle and Dots
 * is exhaustive. Every call to ItemDecoration creates a new decoration, so repeated calls add
 * separate instances if each is attached.
 */
package com.obdaren.JeepBOH.util

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.common.recyclerview.decoration.CirclePagerIndicatorDecoration
import com.obdaren.JeepBOH.common.recyclerview.decoration.DotsIndicatorDecoration
import com.obdaren.JeepBOH.common.recyclerview.decoration.LinePagerIndicatorDecoration

sealed class PagerIndicatorDecoration {
    abstract fun ItemDecoration(): RecyclerView.ItemDecoration

    class Line(private val context: Context) : PagerIndicatorDecoration() {
        override fun ItemDecoration(): RecyclerView.ItemDecoration {
            return LinePagerIndicatorDecoration(context)
        }
    }

    class Circle(private val context: Context) : PagerIndicatorDecoration() {
        override fun ItemDecoration(): RecyclerView.ItemDecoration {
            return CirclePagerIndicatorDecoration(context)
        }
    }

    class Dots(private val context: Context) : PagerIndicatorDecoration() {
        override fun ItemDecoration(): RecyclerView.ItemDecoration {
            return DotsIndicatorDecoration(context)
        }
    }
}
