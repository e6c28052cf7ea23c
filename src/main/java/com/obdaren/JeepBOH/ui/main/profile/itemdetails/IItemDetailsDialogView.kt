/*
 * Lets the presenter fill the item details dialog and close it.
 */
package com.obdaren.JeepBOH.ui.main.profile.itemdetails

import com.solbelia.internal.mvp.base.IMvpView

interface IItemDetailsDialogView: IMvpView {
    fun dismissDialog()
    fun setItemData(itemData: ItemData)
}
