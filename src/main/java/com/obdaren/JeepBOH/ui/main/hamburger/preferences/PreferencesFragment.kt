/*
 * Shows the signed-in user's preferences in a frameless dialog and sends taps to a presenter built
 * from the app's data manager. The presenter pushes the user's name, photo, email and login vendor
 * through setUser, which fills the views. Taps on the delete button and the two email switches go
 * back to the presenter, and the back arrow dismisses the dialog. The view is inflated by hand in
 * onCreateView, and every click lookup goes through the fragment's current root view.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView
import com.solbelia.internal.mvp.base.MvpDialogFragment

class PreferencesFragment : MvpDialogFragment<IPreferencesView, IPreferencesPresenter, ViewBinding>(), IPreferencesView,
      View.OnClickListener {

  override fun onCreatePresenter(): IPreferencesPresenter {
    return PreferencesPresenter(BadgeOfHonorApp.instance.dataManager)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // All four clickable views share this fragment as their listener, so onClick has to tell them
    // apart by comparing views.
    return inflater.inflate(R.layout.fragment_preferences_content, container, false).apply {
      findViewById<BoHButton>(R.id.deleteMyDataButton).apply {
        setOnClickListener(this@PreferencesFragment)
      }
      findViewById<ImageView>(R.id.emailWithUpdatesSwitch).apply {
        setOnClickListener(this@PreferencesFragment)
      }
      findViewById<ImageView>(R.id.emailWithDealsSwitch).apply {
        setOnClickListener(this@PreferencesFragment)
      }
      findViewById<ImageView>(R.id.buttonPreferencesBackButton).apply {
        setOnClickListener(this@PreferencesFragment)
      }
    }
  }

  // The view is built in onCreateView, so the binding only wraps the same root.
  override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
    { inflater, container, _ -> ViewBinding { onCreateView(inflater, container, null) } }

  override fun onInitialViewSetup() {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set in onCreate because a DialogFragment applies it when it builds its dialog,
    // before any view exists.
    setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The slide-in-from-right animation is attached once the dialog's window exists; if the dialog
    // or window is null, nothing is set.
    dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight
  }

  override fun setUser(name: String, photoUrl: String, email: String, vendor: String) {
    // The avatar and provider icon need a Context and are skipped while the fragment is detached,
    // but the name and email below are set either way.
    context?.let {
        Glide.with(it)
          .load(photoUrl)
          .apply(RequestOptions
            .placeholderOf(R.drawable.ic_avatar_default)
            .error(R.drawable.ic_avatar_default)
            .circleCrop())
          .into(requireView().findViewById<ImageView>(R.id.userPreferencesProfileImage)!!)

        // An unknown vendor id, including the empty string the presenter passes when the vendor is
        // missing, gives null and hides the icon.
        SocialVendor.vendorFromId(vendor)?.let { socialVendor ->
          requireView().findViewById<ImageView>(R.id.userPreferencesSocialImage)!!
              .setImageDrawable(ContextCompat.getDrawable(it, socialVendor.smallImageForProvider()))
        } ?: run {
          requireView().findViewById<ImageView>(R.id.userPreferencesSocialImage)!!
              .visibility = View.GONE
        }
      }
    requireView().findViewById<BoHTextView>(R.id.userPreferencesProfileName)!!.text = name
    requireView().findViewById<BoHTextView>(R.id.userPreferencesEmail)!!.text = email
  }

  override fun onClick(v: View?) {
    // A click that matches none of the current root's lookups, for example after the view is gone,
    // falls through to the else branch and does nothing.
    when (v) {
      view?.findViewById<View>(R.id.deleteMyDataButton) -> { presenter.deleteDataSelected() }
      view?.findViewById<View>(R.id.emailWithUpdatesSwitch) -> {
        val updatesSwitch = requireView().findViewById<ImageView>(R.id.emailWithUpdatesSwitch)!!
        // The switch state is kept in the ImageView's selected flag. A tap on an unselected switch
        // sets it to true and passes true to the presenter.
        updatesSwitch.isSelected = !updatesSwitch.isSelected
        presenter.emailWithUpdates(updatesSwitch.isSelected)
      }
      view?.findViewById<View>(R.id.emailWithDealsSwitch) -> {
        val dealsSwitch = requireView().findViewById<ImageView>(R.id.emailWithDealsSwitch)!!
        dealsSwitch.isSelected = !dealsSwitch.isSelected
        presenter.emailWithDeals(dealsSwitch.isSelected)
      }
      view?.findViewById<View>(R.id.buttonPreferencesBackButton) -> { dismiss() }

      // Unknown button
      else -> return
    }

  }
}
