/*
 * Wraps a search field in a rounded bubble and passes its events to a SearchBubbleListener. The
 * view listens to its own children. When the edit text gains focus, the delegate is told. A tap on
 * the clear button empties the text and moves focus away. Every text edit shows or hides the clear
 * button and passes the current text to the delegate's filter. initDelegate attaches the listener
 * and runs the same update at once, so the listener filters on any text already typed.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentSearchBubbleBinding

class BoHSearchBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), View.OnFocusChangeListener, View.OnClickListener, TextWatcher {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val viewBinding: ComponentSearchBubbleBinding =
        ComponentSearchBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    var delegate: SearchBubbleListener? = null

    /**
     * The clear button and the search icon share one onClick, which tells them apart by view
     * identity.
     */
    init {
        viewBinding.searchBubbleEditText.onFocusChangeListener = this
        viewBinding.searchBubbleClearButton.setOnClickListener(this)
        viewBinding.searchBubbleSearchIcon.setOnClickListener(this)
        viewBinding.searchBubbleEditText.addTextChangedListener(this)
    }

    /**
     * Only the edit text is handled. Losing focus refreshes the background but does not notify the
     * delegate.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if(view == viewBinding.searchBubbleEditText){
            updateBackground()
            if(hasFocus){
                delegate?.onSearchBubbleFocused()
            }
        }
    }

    private fun updateBackground(){
        viewBinding.searchBubbleBackground.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_map_search_background))
    }


    override fun onClick(view: View?) {
        if(view == viewBinding.searchBubbleClearButton){
            // Setting the text fires afterTextChanged, which hides the clear button and calls
            // filter("") before focus moves.
            viewBinding.searchBubbleEditText.text = SpannableStringBuilder("")
            removeFocus()
            delegate?.dismissKeyboard()
        }else if(view == viewBinding.searchBubbleSearchIcon){
            viewBinding.searchBubbleEditText.requestFocus()
        }
    }

    /**
     * Focus goes to a separate view, so the edit text loses it and onFocusChange runs.
     */
    private fun removeFocus(){
        viewBinding.searchBubbleFocusView.requestFocus()

    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        updateSearchState(editable)
    }

    fun initDelegate(delegate: SearchBubbleListener){
        this.delegate = delegate
        updateSearchState(viewBinding.searchBubbleEditText.text)
    }

    private fun updateSearchState(editable: Editable?){
        // A null editable counts as empty, and an empty text sets the clear button to GONE.
        val searchText = editable?.toString()?: ""
        viewBinding.searchBubbleClearButton.visibility = if(searchText == "") View.GONE else View.VISIBLE
        // Before initDelegate the delegate is null, so edits only change the button's visibility.
        delegate?.filter(editable?.toString() ?: "")
        updateBackground()
    }

}
