package app.sdk.remote.service

import android.os.IBinder

/**
 * A remote service's binder interface, in the AIDL shape.
 */
interface ServiceInterface {
    /**
     * Returns null for a proxy to another process, whose binder has no local interface.
     */
    object Stub {
        /** The in-process implementation behind the binder, or null. */
        fun asInterface(binder: IBinder?): ServiceInterface? =
            binder?.queryLocalInterface(ServiceInterface::class.java.name) as? ServiceInterface
    }
}
