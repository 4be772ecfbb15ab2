/*
 * Holds the time zone and alert array for the alert list screen and rebuilds them from a Bundle.
 * It throws IllegalArgumentException when either key is missing or null.
 */
package com.w.k.v

import android.os.Bundle
import androidx.navigation.NavArgs
import com.w.k.m.Alert

data class AlertViewArgs(
    val timeZone: String,
    val alertList: Array<Alert>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertViewArgs {
            // Sets the class loader so the Alert parcelables inside the array can be read.
            bundle.classLoader = AlertViewArgs::class.java.classLoader
            val __timeZone : String?
            if (bundle.containsKey("timeZone")) {
                 __timeZone = bundle.getString("timeZone")
                if (__timeZone == null) {
                    throw IllegalArgumentException("Argument \"timeZone\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timeZone\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __alertList : Array<Alert>?
            if (bundle.containsKey("alertList")) {
                 // Casts each array element to Alert, and any other element type throws
                 // ClassCastException. A null array leaves the value null, which the next check
                 // rejects. An empty array yields an empty array.
                 __alertList = bundle.getParcelableArray("alertList")?.map { it as Alert }?.toTypedArray()
                if (__alertList == null) {
                    throw IllegalArgumentException("Argument \"alertList\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alertList\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return AlertViewArgs(__timeZone, __alertList)
        }
    }
}
