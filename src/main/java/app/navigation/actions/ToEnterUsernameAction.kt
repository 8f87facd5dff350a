/*
 * Describes a navigation request to the username entry destination that carries a Mode, with ENTER
 * as the default. Reading arguments stores the mode in a Bundle under "mode".
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norvero.movee.R
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class ToEnterUsernameAction(
        val mode: Mode
) : NavDirections {
    /**
     * This no-argument form always uses Mode.ENTER.
     */
    constructor() : this(Mode.ENTER)

    override val actionId: Int get() = R.id.toEnterUsername

    override val arguments: Bundle get() {
        val result = Bundle()
        // If Mode is neither Parcelable nor Serializable, nothing matches and nothing throws, so
        // the returned Bundle has no "mode" key.
        when {
            Parcelable::class.java.isAssignableFrom(Mode::class.java) -> {
                result.putParcelable("mode", this.mode as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(Mode::class.java) -> {
                result.putSerializable("mode", this.mode as Serializable)
            }
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToEnterUsernameAction

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash depends only on mode, matching equals, which compares only mode.
        return mode.hashCode()
    }

    override fun toString(): String {
        return "ToEnterUsername(mode=$mode)"
    }
}
