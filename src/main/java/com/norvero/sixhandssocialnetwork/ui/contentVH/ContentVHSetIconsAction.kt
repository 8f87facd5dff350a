/*
 * A no-argument action that, when invoked, hides the avatar progress indicator on the holder's
 * binding.
 */
package com.norvero.sixhandssocialnetwork.ui.contentVH

import android.view.View
import app.ui.content.holder.ContentViewHolder

class ContentVHSetIconsAction(private val holder: ContentViewHolder) : () -> Unit {
    override fun invoke() {
        holder.binding.apply {
            avatarProgress.visibility = View.GONE
        }
    }
}
