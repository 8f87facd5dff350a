/*
 * Shows either the follow or the unfollow action for the profile's user. The user id comes from
 * model.userData, while the following set and pending requests come from the constructor's
 * userData.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import com.norvero.sixhandssocialnetwork.UserData
import app.profile.tabs.ProfileTabsListener

class SnProfileViewModelFollowLambda(private val userData: UserData, private val model: SnProfileViewModel) :
    Function1<ProfileTabsListener, Unit> {
    override operator fun invoke(listener: ProfileTabsListener) {
        val userId = model.userData.userId
        // A null LiveData value or null data counts as not following.
        val follow = userData.followingLiveData.value?.data?.contains(userId) ?: false
        // A user with no entry counts as having no pending request.
        val requestFollowed = userData.followStates[userId] ?: false
        // Following or a pending request shows unfollow; follow shows only when neither holds.
        if (follow or requestFollowed) {
            listener.showUnfollow()
        } else {
            listener.showFollow()
        }
    }
}
