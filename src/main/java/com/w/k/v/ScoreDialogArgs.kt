/*
 * Holds the dialog's single navigation argument and rebuilds it from a Bundle.
 */
package com.w.k.v

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScoreDialogArgs(
  val fromMenu: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScoreDialogArgs {
      bundle.setClassLoader(ScoreDialogArgs::class.java.classLoader)
      val __fromMenu : Boolean
      // A missing key yields false, which matches the constructor default.
      if (bundle.containsKey("fromMenu")) {
        __fromMenu = bundle.getBoolean("fromMenu")
      } else {
        __fromMenu = false
      }
      return ScoreDialogArgs(__fromMenu)
    }
  }
}
