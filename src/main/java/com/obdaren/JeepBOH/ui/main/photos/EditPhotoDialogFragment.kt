/*
 * Shows a frameless dialog that previews one photo, loaded from the URL stored in its arguments,
 * with close, cancel and delete controls. Deleting takes two taps. The first tap sets
 * showingDeleteConfirmation and animates a ConstraintSet onto the root layout to reveal the
 * confirmation texts. The second tap runs deleteCallback and dismisses the dialog. The flag is the
 * only state shared between onClick and showConfirmationView.
 */
package com.obdaren.JeepBOH.ui.main.photos

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView

class EditPhotoDialogFragment : DialogFragment(), View.OnClickListener {
	/**
	 * Set to true once the confirmation texts are revealed; onClick reads it to decide whether a
	 * delete tap asks for confirmation or deletes.
	 */
	private var showingDeleteConfirmation = false
	/**
	 * Defaults to a no-op, so onClick can invoke it even when no callback was supplied.
	 */
	private var deleteCallback: () -> Unit = {}

	companion object {
		private const val PHOTO_URL_KEY = "edit_photo_dialog_key"
		private const val DURATION_ANIMATION = 200L

		/**
		 * The URL goes into the arguments bundle under PHOTO_URL_KEY for onViewCreated to read
		 * back; the callback is kept only in the field.
		 */
		fun newInstance(url: String, deleteCallback: () -> Unit): EditPhotoDialogFragment {
			return EditPhotoDialogFragment().apply {
				val bundle = Bundle()
				bundle.putString(PHOTO_URL_KEY, url)
				arguments = bundle
				setCallback(deleteCallback)
			}
		}
	}

	fun setCallback(deleteCallback: () -> Unit) {
		this.deleteCallback = deleteCallback
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_edit_photo, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<ImageButton>(R.id.closeEditPhotoButton)!!
			.setOnClickListener(this)
		requireView().findViewById<BoHButton>(R.id.editPhotoDeleteButton)!!.setOnClickListener(this)
		requireView().findViewById<BoHTextView>(R.id.editPhotoCancelButton)!!.setOnClickListener(this)

		// With no URL stored, the image view stays empty; DiskCacheStrategy.NONE keeps Glide from
		// caching this image on disk, and fitCenter scales it inside the view while keeping its
		// aspect ratio.
		arguments?.getString(PHOTO_URL_KEY)?.let { url ->
			Glide.with(this)
				.load(url)
				.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
				.apply(RequestOptions().fitCenter())
				.into(requireView().findViewById<ImageView>(R.id.editPhotoImage)!!)
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Set here, once the dialog and its window exist; if either is missing, the safe calls
		// skip the change.
		dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
		setBackground()
	}
	
	private fun setBackground() {
		dialog?.window?.setBackgroundDrawable(
			ColorDrawable(
				ContextCompat.getColor(
					requireContext(),
					R.color.blurry_black
				)
			)
		)
	}

	override fun onClick(view: View?) {
		val id = view?.id
		// Each id is compared against a fresh lookup of the view; clicks from any other view fall
		// through and do nothing.
		if ( id == requireView().findViewById<ImageButton>(R.id.closeEditPhotoButton)!!.id ||
			 id == requireView().findViewById<BoHTextView>(R.id.editPhotoCancelButton)!!.id ) {
			dismiss()
		} else if (id == requireView().findViewById<BoHButton>(R.id.editPhotoDeleteButton)!!.id) {
			// First tap shows the confirmation text, the second one deletes
			if (showingDeleteConfirmation) {
				deleteCallback()
				dismiss()
			} else {
				showConfirmationView()
			}
		}
	}

	private fun showConfirmationView() {
		showingDeleteConfirmation = true
		ConstraintSet().apply {
			// Starts from the constraints in the layout XML rather than the live layout, then
			// makes both confirmation texts visible and opaque and attaches the image's top to the
			// body text's bottom, so the image moves down below the texts.
			clone(context, R.layout.fragment_edit_photo)
			setVisibility(requireView().findViewById<TextView>(R.id.textEditPhotoConfirmationTitle)!!.id, View.VISIBLE)
			setVisibility(requireView().findViewById<TextView>(R.id.textEditPhotoConfirmationBody)!!.id, View.VISIBLE)
			setAlpha(requireView().findViewById<TextView>(R.id.textEditPhotoConfirmationTitle)!!.id, 1f)
			setAlpha(requireView().findViewById<TextView>(R.id.textEditPhotoConfirmationBody)!!.id, 1f)
			connect(requireView().findViewById<ImageView>(R.id.editPhotoImage)!!.id, ConstraintSet.TOP, requireView().findViewById<TextView>(R.id.textEditPhotoConfirmationBody)!!.id, ConstraintSet.BOTTOM)
		}.also {
			animateConstraintSet(it)
		}
	}

	private fun animateConstraintSet(constraintSet: ConstraintSet) {
		AutoTransition().apply {
			duration = DURATION_ANIMATION
		}.let {
			// beginDelayedTransition must run before applyTo so that the transition captures the
			// old layout and animates the change over 200 ms.
			TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.layoutEditPhotoRoot)!!, it)
		}

		constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.layoutEditPhotoRoot))
	}
}
