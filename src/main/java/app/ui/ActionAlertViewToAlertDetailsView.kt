/*
 * Navigation action to the alert details destination, packing the time zone and one Alert into the
 * argument Bundle under "timeZone" and "alert".
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jaldafen.weather.widget.R
import com.w.k.m.Alert
import java.io.Serializable

data class ActionAlertViewToAlertDetailsView(
        val timeZone: String,
        val alert: Alert
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("timeZone", timeZone)
        // The check is on the Alert class, so Parcelable wins when both interfaces apply,
        // Serializable is the fallback, and any other type throws only when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(Alert::class.java)) {
            result.putParcelable("alert", this.alert as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Alert::class.java)) {
            result.putSerializable("alert", this.alert as Serializable)
        } else {
            throw UnsupportedOperationException(Alert::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_alertView_to_alertDetailsView
    }
}
