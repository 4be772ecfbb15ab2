/*
 * Holds SearchView's single navigation argument and rebuilds it from a Bundle.
 */
package com.w.k.v

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchViewArgs(val localCity: Boolean = false) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchViewArgs {
            bundle.classLoader = SearchViewArgs::class.java.classLoader
            val __localCity : Boolean
            // A bundle without the "localCity" key yields false, matching the constructor default.
            if (bundle.containsKey("localCity")) {
                __localCity = bundle.getBoolean("localCity")
            } else {
                __localCity = false
            }
            return SearchViewArgs(__localCity)
        }
    }
}
