package com.w.k.m

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A forecast model travels in a Parcel as one serialized value, so it and everything it holds need
 * no field-by-field parcel code; SerialCreator reads it back.
 */
interface SerialParcelable : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * Writes the whole object graph with Java serialization, so a non-Serializable value anywhere
     * inside makes the write fail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)
}

class SerialCreator<T : Serializable>(private val type: Class<T>) : Parcelable.Creator<T> {
    /**
     * Throws ClassCastException if the parcel held another type.
     */
    override fun createFromParcel(source: Parcel): T = type.cast(source.readSerializable())

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
