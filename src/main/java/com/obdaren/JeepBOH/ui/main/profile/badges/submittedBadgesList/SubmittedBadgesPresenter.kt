/*
 * Presents the submitted badges list given at construction. When a view attaches, the base
 * presenter's attach handling runs first. The presenter then pushes the list to the view and
 * passes itself as the row listener, so row events come back to this presenter.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.submittedBadgesList

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.ISubmittedBadgesRecyclerListener
import com.obdaren.JeepBOH.ui.main.profile.badges.base.BaseSubmittedBadgesPresenter
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData

class SubmittedBadgesPresenter(override val dataManager: IDataManager, override var submittedBadges: ArrayList<BadgeListItemData>)
    : BaseSubmittedBadgesPresenter<ISubmittedBadgesView,IMainRouter>(dataManager),
        ISubmittedBadgesPresenter,
        ISubmittedBadgesRecyclerListener {

    override fun onAttachView(attachedView: ISubmittedBadgesView) {
        super.onAttachView(attachedView)
        attachedView.setData(submittedBadges, this)
    }
}
