/*
 * Shows a rank card with a badge, title, hashed progress bar and point counts. The layout is
 * inflated into this view once, at construction. setData fills it on each call, looking each child
 * up by id.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.profile.rank.MyRankHashView
import java.text.NumberFormat

class MyRankPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_my_rank, this)
    }

    fun setData(
        currentPoints: Int,
        pointsUntilNext: Int,
        rankBadge: Int,
        rankTitle: String,
        totalPercentage: Float
    ) {
        findViewById<ImageView>(R.id.imageMyRankBadge)
            .setImageDrawable(ContextCompat.getDrawable(context, rankBadge))
        findViewById<BoHTextView>(R.id.textMyRankTitle).text = rankTitle
        findViewById<MyRankHashView>(R.id.layoutMyRankProgressBar).setNumberOfHashes(3, totalPercentage)
        // A totalPercentage of exactly 1F counts as the top rank, so the points-until text and its
        // label are hidden.
        findViewById<BoHTextView>(R.id.textMyRankPointsUntil).setVisibility(if (totalPercentage == 1F) GONE else VISIBLE)
        findViewById<BoHTextView>(R.id.textMyRankUntilNext).setVisibility(if (totalPercentage == 1F) GONE else VISIBLE)
        // Both counts are formatted with the default-locale NumberFormat, so in an English locale
        // 12345 shows as 12,345. The result is then placed into rank_points_text.
        findViewById<BoHTextView>(R.id.textMyRankPoints).text = String.format(
            context.getString(R.string.rank_points_text),
            NumberFormat.getInstance().format(currentPoints)
        )
        findViewById<BoHTextView>(R.id.textMyRankPointsUntil).text = String.format(
            context.getString(R.string.rank_points_text),
            NumberFormat.getInstance()
                .format(pointsUntilNext)
        )
    }
}
