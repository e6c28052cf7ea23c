package com.obdaren.JeepBOH.ui.main.profile.favorite

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ComponentProfileFavTrailsBinding
import com.obdaren.JeepBOH.databinding.ComponentProfileFavsItemBinding

/**
 * Custom view for favorite trails cards on profile
 *
 */
class FavoriteTrailsComponent(context: Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs) {

    private val inflater = LayoutInflater.from(context)

    private var currentLocation: Location? = null

    /**
     * Must be set through setFavoriteTrailsListener before a row is tapped, since the row click
     * handler reads it and an unset lateinit throws.
     */
    lateinit var listener: OnFavoriteClickListener

    /**
     * Declared before init because property initializers and init run in order, and init already
     * uses the binding.
     */
    private val viewBinding: ComponentProfileFavTrailsBinding =
        ComponentProfileFavTrailsBinding.inflate(inflater, this, true)

    init {

        // Add a divider between the recycler items
        val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        divider.setDrawable(context.getDrawable(R.drawable.divider)!!)
        viewBinding.recyclerFavoriteTrailsComponent.addItemDecoration(divider)

        // Item changes do not affect the size of the recycler
        viewBinding.recyclerFavoriteTrailsComponent.setHasFixedSize(true)

        // Location is requested only once, here. Rows bound before it arrives show no distance
        // until they are bound again.
        getCurrentLocation()
        // The card stays in the empty state until setFavsData receives a non-empty list.
        showAsEmpty()
    }

    /**
     * Bind the data if there is
     *
     * @param trails : List of trails to set in the cards
     */
    fun setFavsData(trails: List<Trail>) {
        val binding = viewBinding

        // An empty list only switches to the empty state. Any previous adapter stays attached
        // behind the hidden recycler.
        if (trails.isEmpty()) {
            showAsEmpty()
        } else {
            showData()
            // Every call builds a new adapter over the given list, replacing the previous one.
            binding.recyclerFavoriteTrailsComponent.adapter =
                    FavsAdapter(trails, context)
            binding.recyclerFavoriteTrailsComponent.adapter?.notifyDataSetChanged()

            // A fresh vertical layout manager is also attached on every non-empty call.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL

            binding.recyclerFavoriteTrailsComponent.layoutManager = layoutManager
        }
    }

    /**
     * For listener for clicks for view all and view trails
     *
     */
    fun setFavoriteTrailsListener(listener: OnFavoriteClickListener) {
        this.listener = listener

        viewBinding.buttonProfileFavoriteTrailsComponentViewAll.setOnClickListener {
            listener.onFavoriteComponentViewAllClicked()
        }
        viewBinding.buttonFavoriteTrailsComponentViewTrails.setOnClickListener {
            listener.onFavoriteComponentViewAllTrailsClicked()
        }
    }

    /**
     * Sets the title of the card
     *
     */
    fun setTitle(title: String) {
        viewBinding.textFavoriteTrailsComponentTitle.text = title
    }

    /**
     * Shows the card as empty state with proper empty state data
     *
     */
    private fun showAsEmpty() {
        val binding = viewBinding

        binding.layoutFavoriteTrailsComponentRoot.background = null
        binding.textFavoriteTrailsComponentEmptyLabel.visibility = VISIBLE
        binding.imageFavoriteTrailsComponentPlaceholder.visibility = VISIBLE
        binding.buttonProfileFavoriteTrailsComponentViewAll.visibility = GONE
        binding.recyclerFavoriteTrailsComponent.visibility = GONE
        binding.buttonFavoriteTrailsComponentViewTrails.visibility = VISIBLE
    }

    /**
     * Shows the card with the data in fav trails list
     *
     */
    private fun showData() {
        val binding = viewBinding

        val backgroundColor = ContextCompat.getColor(context, R.color.N20)
        binding.layoutFavoriteTrailsComponentRoot.setBackgroundColor(backgroundColor)
        binding.textFavoriteTrailsComponentEmptyLabel.visibility = GONE
        binding.imageFavoriteTrailsComponentPlaceholder.visibility = GONE
        binding.buttonProfileFavoriteTrailsComponentViewAll.visibility = VISIBLE
        binding.recyclerFavoriteTrailsComponent.visibility = VISIBLE
        binding.buttonFavoriteTrailsComponentViewTrails.visibility = GONE
    }

    private fun getCurrentLocation() {
        BadgeOfHonorApp.instance.dataManager.getLastLocation({ location ->
            currentLocation = location
        }, {
            currentLocation = null
        })
    }

    /**
     * An adapter to set the list in the recycler view of fav trails component
     *
     * @param trails : List of trails to put into the component
     * @param context : Context to use to access resources
     *
     */
    inner class FavsAdapter (
            private val trails: List<Trail>,
            private val context: Context?
    ) :
        RecyclerView.Adapter<FavsAdapter.FavsViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavsViewHolder {
            val itemBinding = ComponentProfileFavsItemBinding.inflate(inflater, parent, false)
            return FavsViewHolder(itemBinding, context)
        }

        override fun onBindViewHolder(holder: FavsViewHolder, position: Int) {
            // With a null context the row is left unbound.
            context?.let { holder.bind(trails[position], it) }
        }

        override fun getItemCount(): Int {
            return trails.size
        }

        /**
         * A viewHolder that binds the data and click listener on the view
         *
         * @property viewBinding The viewBinding object for this recycler layout, used to bring data onto the UI within a
         *                       Trail object and set a click callback on the root view with the same Trail object.
         */
        inner class FavsViewHolder (
                val viewBinding: ComponentProfileFavsItemBinding,
                val context: Context?
        ) :
            RecyclerView.ViewHolder(viewBinding.root) {

                /**
                 * Binds the data into the view
                 *
                 * @param trail : Trail object to put data into the views
                 * @param context : Context to use to access resources
                 *
                 */
                fun bind(trail: Trail, context: Context) {
                    val binding = viewBinding
                    binding.textFavoriteTrailsItemTrailName.text = trail.title
                    // The distance is appended only once a location has been obtained. It is
                    // formatted through the distance string resource.
                    if (currentLocation != null) {
                        binding.textFavoriteTrailsItemLocation.text = trail.location + resources.getString(R.string.profile_favorite_component_distance).format(trail.distanceFromTrailInMiles(currentLocation!!))
                    } else {
                        binding.textFavoriteTrailsItemLocation.text = trail.location
                    }
                    // Equal bounds show a single value, such as 3. Otherwise low 2 and high 4 are
                    // passed as "2" and "4" to the hyphenated resource.
                    binding.textFavoriteTrailsItemDifficultyScore.text = if (trail.lowDifficulty == trail.highDifficulty) {
                        trail.lowDifficulty.toString()
                    } else {
                        context.getString(R.string.two_strings_hyphenated_no_space, trail.lowDifficulty.toString(), trail.highDifficulty.toString())
                    }
                    binding.textFavoriteTrailsItemDifficultyScoreHeader.text =
                            context.getString(R.string.profile_favorite_component_difficulty)

                    // Uses the outer component's listener, not anything held by the adapter.
                    binding.root.setOnClickListener { listener.onFavoriteTrailClick(trail) }
                }
        }
    }
}
