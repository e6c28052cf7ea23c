/*
 * Shows a dialog with the user's rank, badges, check-ins, avatar and a rank view, all built from a
 * MyRankDataModel given to newInstance. The model travels in the arguments Bundle, but the close
 * callback is held only in a field. Views are inflated in onCreateView, filled in onViewCreated
 * and released in onDestroyView. Tapping the root layout or the close button runs the callback and
 * then dismisses the dialog.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard.myrank

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentMyRankBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver

class MyRankDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var viewBinding: DialogFragmentMyRankBinding? = null
    /**
     * Held in memory only, never in the arguments, so it is null on an instance the system
     * rebuilt.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        const val TAG = "MyRankDialogFragment"
        private const val MY_RANK_DATA_KEY = "MY_RANK_DATA_KEY"


        /**
         * Use static factory method to create an instance of this fragment
         * To setup element data that needs to be displayed on this dialog.
         */
        fun newInstance(data: MyRankDataModel, callback: () -> Unit) =
            MyRankDialogFragment().apply {
                this.callback = callback
                // Arguments must be set before the fragment is attached, which holds here because
                // the instance is brand new.
                arguments = Bundle().apply {
                    putParcelable(MY_RANK_DATA_KEY, data)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost what it hands its result to, so it closes.
        if (savedInstanceState != null) dismiss()
        // setStyle must run before the dialog is created, and that happens after onCreate, so the
        // call goes here.
        setStyle(
            STYLE_NO_FRAME,
            R.style.TransparentCompat
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered on the fragment's own lifecycle, so it goes away with this dialog.
        lifecycle.addObserver(
            BlurryBlackLifecycleObserver(
                this.activity,
                this.dialog
            )
        )

        this.viewBinding = DialogFragmentMyRankBinding.inflate(inflater, container, false)
        return this.viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            // Both views share this fragment as their listener; onClick tells them apart by
            // identity.
            viewBinding?.layoutMyRankRoot?.setOnClickListener(this@MyRankDialogFragment)
            viewBinding?.buttonMyRankClose?.setOnClickListener(this@MyRankDialogFragment)
            // retrieve data and update UI
            this@MyRankDialogFragment.arguments?.getParcelable<MyRankDataModel>(MY_RANK_DATA_KEY)?.let {

                // Passes the rank view its points, the points until the next rank, the rank image
                // id and the rank name.
                myRankViewLeaderboard.setData(
                    it.points,
                    it.pointsUntilNext,
                    it.rankImageId,
                    it.rankName
                )

                textMyRankUserName.text = it.name
                textMyRankBadges.text = it.badges.toString()
                textMyRankCheckIns.text = it.checkIns.toString()

                // For displaying avatar with Glide
                if (!it.pictureUrl.isNullOrBlank()) {

                    // A blank URL skips loading entirely and leaves the avatar as inflated. A
                    // string that Uri.parse rejects becomes null, which loads the default avatar
                    // instead; the same drawable also serves as placeholder and error image.
                    val imgUri: Uri? =
                        try {
                            Uri.parse(it.pictureUrl)
                        } catch (ignored: Throwable) {
                            null
                        }

                    Glide
                        .with(requireContext())
                        .load(imgUri ?: R.drawable.ic_avatar_default)
                        .apply(
                            RequestOptions.placeholderOf(R.drawable.ic_avatar_default)
                                .error(R.drawable.ic_avatar_default)
                                .circleCrop()
                        )
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageMyRankAvatar)
                }

                // The rank number is set only while the fragment has a context.
                context?.apply {
                    textMyRankRank.text = it.rank.toString()
                }
            }
        }
    }


    /**
     * Both targets run the callback before dismissing; on a rebuilt instance the callback is null
     * and the safe call skips it.
     */
    override fun onClick(view: View?) {
        viewBinding?.apply {
            when (view) {
                layoutMyRankRoot -> {
                    callback?.invoke()
                    this@MyRankDialogFragment.dismiss()
                }

                buttonMyRankClose -> {
                    callback?.invoke()
                    this@MyRankDialogFragment.dismiss()
                }
            }
        }
    }


}
