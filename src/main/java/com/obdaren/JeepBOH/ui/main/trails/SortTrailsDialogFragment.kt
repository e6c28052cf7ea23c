/*
 * A frameless dialog that lets the user choose how trails are sorted, reports the choice as a
 * SortTrailsResult and then dismisses itself. newInstance puts the current selection's ordinal and
 * two hide flags into arguments and sets the callback directly on the instance. onViewCreated
 * reads those arguments to hide rows and highlight the active sort. onClick matches the tapped
 * view against the row ids. The callback lives only in a field, so an instance rebuilt from its
 * arguments alone has none until setCallback is called, and clicks then only dismiss.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHTextView

class SortTrailsDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads
         * them.
         */
        private const val SELECTION_KEY = "sort_trails_dialog_selection_key"
        private const val HIDE_LOCATION_SORTS = "hide_location_sorts_key"
        private const val HIDE_FAVORITES_SORTS = "hide_favorites_sorts_key"

        /**
         * Only the ordinal is stored, and onViewCreated indexes values() with it, so the constant
         * order of SortTrailsResult must not change between writing and reading.
         */
        fun newInstance(
            hideLocationSorts: Boolean,
            hideFavoritesSorts : Boolean,
            completion: (SortTrailsResult) -> Unit,
            currentSelection: SortTrailsResult
        ) = SortTrailsDialogFragment().apply {
            setCallback(completion)
            arguments = bundleOf(
                SELECTION_KEY to currentSelection.ordinal,
                HIDE_LOCATION_SORTS to hideLocationSorts,
                HIDE_FAVORITES_SORTS to hideFavoritesSorts
            )
        }
    }

    /**
     * Null until setCallback runs; onClick skips the call when it is null.
     */
    private var completion: ((SortTrailsResult) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog frame and applies the app theme before any view is made.
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_fragment_sort_trails, container, false)

    /**
     * Window animation and background are set here, once the dialog window exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.AnimationHamburgerMenu
        }
        setBackground()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seven rows and the close button all use this fragment as their listener, and onClick
        // tells them apart by comparing the tapped view with each findViewById result.
        arrayOf(
            this.view?.findViewById<View>(R.id.nearbyContainer),
            this.view?.findViewById(R.id.favoriteContainer),
            this.view?.findViewById(R.id.alphabetContainer),
            this.view?.findViewById(R.id.difficultContainer),
            this.view?.findViewById(R.id.popularContainer),
            this.view?.findViewById(R.id.ratingContainer),
            this.view?.findViewById(R.id.resetContainer)
        ).also {
            this.view?.findViewById<ImageView>(R.id.trails_overlay_close_button)?.setOnClickListener(this)
            for (i in it.indices) {
                it[i]?.setOnClickListener(this)
            }
        }

        // getBoolean defaults to false, so a missing flag leaves the nearby row visible.
        arguments?.getBoolean(HIDE_LOCATION_SORTS, false)?.let { shouldHide ->
            view?.findViewById<RelativeLayout>(R.id.nearbyContainer)?.visibility =
                if (shouldHide) View.GONE else View.VISIBLE
        }

        arguments?.getBoolean(HIDE_FAVORITES_SORTS, false)?.let { shouldHide ->
            view?.findViewById<RelativeLayout>(R.id.favoriteContainer)?.visibility =
                if (shouldHide) View.GONE else View.VISIBLE
        }

        // Highlights the current sort; anything not listed falls back to "nearby"
        arguments?.getInt(SELECTION_KEY)?.let { buttonId ->
            context?.let {
                // The ordinal is turned back into a constant: RATING written by newInstance comes
                // back as RATING and turns sort_rating_button yellow, while an index past the last
                // constant throws.
                when(SortTrailsResult.values()[buttonId]) {
                    SortTrailsResult.FAVORITE -> {
                        view?.findViewById<BoHTextView>(R.id.sort_favorite_button)?.setTextColor(ContextCompat.getColor(it, R.color.jeep_yellow))
                    }
                    SortTrailsResult.ALPHABETICAL -> {
                        view?.findViewById<BoHTextView>(R.id.sort_alpha_button)?.setTextColor(ContextCompat.getColor(it, R.color.jeep_yellow))
                    }
                    SortTrailsResult.DIFFICULTY -> {
                        view?.findViewById<BoHTextView>(R.id.sort_difficulty_button)?.setTextColor(ContextCompat.getColor(it, R.color.jeep_yellow))
                    }
                    SortTrailsResult.POPULAR -> {
                        view?.findViewById<BoHTextView>(R.id.sort_popular_button)?.setTextColor(ContextCompat.getColor(it, R.color.jeep_yellow))
                    }
                    SortTrailsResult.RATING -> {
                        view?.findViewById<BoHTextView>(R.id.sort_rating_button)?.setTextColor(ContextCompat.getColor(it, R.color.jeep_yellow))
                    }
                    else -> {
                        view?.findViewById<BoHTextView>(R.id.sort_nearby_button)?.setTextColor(ContextCompat.getColor(it, R.color.jeep_yellow))
                    }
                }
            }
        }
    }

    /**
     * Branches are checked in order and the first match wins. dismiss runs whether or not a
     * callback is set.
     */
    override fun onClick(view: View?) {
        completion?.also {
            it(
                when(view) {
                    // If this.view is null, every branch compares the tapped view with null, so a
                    // non-null view falls through to CLOSE.
                    this.view?.findViewById(R.id.trails_overlay_close_button) -> {
                        SortTrailsResult.CLOSE
                    }
                    this.view?.findViewById(R.id.nearbyContainer) -> {
                        SortTrailsResult.NEARBY
                    }
                    this.view?.findViewById(R.id.favoriteContainer) -> {
                        SortTrailsResult.FAVORITE
                    }
                    this.view?.findViewById(R.id.alphabetContainer) -> {
                        SortTrailsResult.ALPHABETICAL
                    }
                    this.view?.findViewById(R.id.difficultContainer) -> {
                        SortTrailsResult.DIFFICULTY
                    }
                    this.view?.findViewById(R.id.popularContainer) -> {
                        SortTrailsResult.POPULAR
                    }
                    this.view?.findViewById(R.id.ratingContainer) -> {
                        SortTrailsResult.RATING
                    }
                    this.view?.findViewById(R.id.resetContainer) -> {
                        SortTrailsResult.RESET
                    }
                    else -> {
                        SortTrailsResult.CLOSE
                    }
                }
            )
        }
        // Runs after the callback, so the callback sees the dialog still showing.
        dismiss()
    }

    private fun setBackground() {
        // requireContext throws when the fragment is not attached; this is called from
        // onActivityCreated, after attachment.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
    }

    /**
     * Replaces any earlier callback; newInstance calls this before the dialog is shown.
     */
    fun setCallback(completion: (SortTrailsResult) -> Unit) {
        this.completion = completion
    }
}
