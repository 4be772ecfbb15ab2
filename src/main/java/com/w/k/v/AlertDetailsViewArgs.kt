/*
 * Holds the two navigation arguments for the alert details screen and rebuilds them from a Bundle.
 * Each required key must be present and non-null before the object is constructed.
 */
package com.w.k.v

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.w.k.m.Alert
import java.io.Serializable

data class AlertDetailsViewArgs(
    val timeZone: String,
    val alert: Alert
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDetailsViewArgs {
            // Uses this class's loader so the Alert stored in the bundle can be unmarshalled.
            bundle.classLoader = AlertDetailsViewArgs::class.java.classLoader
            val __timeZone : String?
            if (bundle.containsKey("timeZone")) {
                 __timeZone = bundle.getString("timeZone")
                // A missing key and a key holding null both throw IllegalArgumentException, but
                // with different messages.
                if (__timeZone == null) {
                    throw IllegalArgumentException("Argument \"timeZone\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timeZone\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __alert : Alert?
            if (bundle.containsKey("alert")) {
                // Alert must be Parcelable or Serializable to be read this way; otherwise
                // UnsupportedOperationException is thrown before anything is read.
                if (Parcelable::class.java.isAssignableFrom(Alert::class.java) ||
                    Serializable::class.java.isAssignableFrom(Alert::class.java)) {
                     // A non-null value of another type makes this cast throw ClassCastException.
                     __alert = bundle.get("alert") as Alert?
                } else {
                    throw UnsupportedOperationException(Alert::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__alert == null) {
                    throw IllegalArgumentException("Argument \"alert\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alert\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return AlertDetailsViewArgs(__timeZone, __alert)
        }
    }
}
