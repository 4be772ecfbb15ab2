/*
 * Carries six optional float readings, each in its own nested wrapper type, across an Android
 * Parcel. Each wrapper writes and reads exactly one float through its own CREATOR. The outer
 * writeToParcel goes through co, no2, o3, pm10, pm25 and so2 in that fixed order, writing an int
 * flag for each and then that wrapper's float if it is present. The outer CREATOR reads the same
 * sequence back, so the order in writeToParcel and in createFromParcel must stay identical or
 * every later value is read from the wrong position.
 */
package com.w.k.m.aqi

import android.os.Parcel
import android.os.Parcelable

data class IAqi(
    val co: Co?,
    val no2: No2?,
    val o3: O3?,
    val pm10: Pm10?,
    val pm25: Pm25?,
    val so2: So2?
) : Parcelable {
    /**
     * Writes only its float and no presence flag of its own, because the enclosing class handles
     * nullability; its createFromParcel therefore assumes the next item in the parcel is that
     * float.
     */
    data class Co(val v: Float) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(v)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Is named CREATOR so the Android parcel machinery can find it as the static CREATOR
         * field; newArray returns an all-null array of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<Co> {
            override fun createFromParcel(parcel: Parcel): Co {
                return Co(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Co?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same one-float layout as Co, read back through its own CREATOR.
     */
    data class No2(val v: Float) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(v)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<No2> {
            override fun createFromParcel(parcel: Parcel): No2 {
                return No2(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<No2?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class O3(val v: Float) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(v)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<O3> {
            override fun createFromParcel(parcel: Parcel): O3 {
                return O3(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<O3?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Pm10(val v: Float) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(v)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pm10> {
            override fun createFromParcel(parcel: Parcel): Pm10 {
                return Pm10(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Pm10?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Pm25(val v: Float) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(v)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pm25> {
            override fun createFromParcel(parcel: Parcel): Pm25 {
                return Pm25(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Pm25?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Comes last in the parcel order, so its flag and float are written after those of pm25.
     */
    data class So2(val v: Float) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(v)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<So2> {
            override fun createFromParcel(parcel: Parcel): So2 {
                return So2(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<So2?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each nullable component is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null component writes only the int 0, while a present one writes 1 and then one float;
        // for example, co=Co(3f) with every other field null writes 1, 3.0 and then five 0s.
        if (this.co == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.co.writeToParcel(parcel, flags)
        }
        if (this.no2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.no2.writeToParcel(parcel, flags)
        }
        if (this.o3 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.o3.writeToParcel(parcel, flags)
        }
        if (this.pm10 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.pm10.writeToParcel(parcel, flags)
        }
        if (this.pm25 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.pm25.writeToParcel(parcel, flags)
        }
        if (this.so2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.so2.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no component holds file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IAqi> {
        /**
         * Each argument reads a flag and, if the flag is not 0, reads one float, so any nonzero
         * flag counts as present; Kotlin evaluates arguments left to right, which keeps the reads
         * in the writer's order.
         */
        override fun createFromParcel(parcel: Parcel): IAqi {
            return IAqi(
                if (parcel.readInt() == 0) null else Co.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else No2.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else O3.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Pm10.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Pm25.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else So2.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<IAqi?> {
            return arrayOfNulls(size)
        }
    }
}
