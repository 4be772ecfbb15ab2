/*
 * Guards both navigate calls with a destination id kept in the holding store under one key. The
 * first call records the controller's current destination id and navigates. Later calls navigate
 * only while the current destination id still equals that record. Both methods read and write the
 * same key, so a record made by either one gates the other.
 */
package app.viewstate.nav

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.zaltario.nav.CurrentDestinationHoldingStore

/**
 * Prevents navigation when it is not the current destination
 */
class SafeNavigator(
    private val underlyingNavController: NavController,
    private val currentDestinationHoldingStore: CurrentDestinationHoldingStore
) {

    fun navigateById(@IdRes id: Int) {
        val storedId = currentDestinationHoldingStore.persisted.get<Int>(
            "current_destination_holding_store_current_destination_id_state"
        )
        val currentId = underlyingNavController.currentDestination?.id
        // Example: stored 5 and current 5 navigates, stored 5 and current 7 returns without a
        // word, and nothing stored records the current id and then navigates.
        if (storedId == null) {
            currentDestinationHoldingStore.persisted.set(
                "current_destination_holding_store_current_destination_id_state",
                currentId
            )
        } else if (storedId != currentId) {
            return
        }
        underlyingNavController.navigate(id)
    }

    fun navigateByDirections(directions: NavDirections) {
        val storedId = currentDestinationHoldingStore.persisted.get<Int>(
            "current_destination_holding_store_current_destination_id_state"
        )
        val currentId = underlyingNavController.currentDestination?.id
        if (storedId == null) {
            currentDestinationHoldingStore.persisted.set(
                "current_destination_holding_store_current_destination_id_state",
                currentId
            )
        } else if (storedId != currentId) {
            return
        }
        underlyingNavController.navigate(directions)
    }

}
