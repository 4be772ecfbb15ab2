package com.zaltario.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Keeps the destination id SafeNavigator recorded across process death.
 */
class CurrentDestinationHoldingStore(val persisted: SavedStateHandle) : ViewModel()
