/*
 * Describes a navigation request to the app feed destination that carries an App and a user id.
 * Reading arguments packs both into a Bundle under the keys "app" and "userId". Equality and
 * hashing cover both fields, so two requests with the same arguments compare equal.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norvero.movee.R
import com.norvero.sixhandssocialnetwork.models.App
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class ToAppFeedAction(
        val app: App?,
        val userId: String?
) : NavDirections {
    override val actionId: Int = R.id.toAppFeed

    /**
     * A new Bundle is built on every read. How App is stored depends on a runtime check of its
     * type: Parcelable is tried first, then Serializable, and any other type throws.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(App::class.java) -> {
                // In the Parcelable branch a null app is stored as a null entry under "app".
                result.putParcelable("app", this.app as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(App::class.java) -> {
                result.putSerializable("app", this.app as Serializable)
            }
            else -> throw UnsupportedOperationException(
                    App::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum."
            )
        }
        result.putString("userId", this.userId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToAppFeedAction

        if (app != other.app) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = app?.hashCode() ?: 0
        // This mixes the two field hashes with multiplier 31. When both fields are null the result
        // is 31 * 0 + 0 = 0.
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToAppFeed(app=$app, userId=$userId)"
    }
}
