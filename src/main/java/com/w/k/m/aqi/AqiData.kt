/*
 * Carries an air-quality reading, an optional IAqi value and an optional daily forecast through
 * Android Parcels, with the encoding written by hand. Each nullable field is written as an int
 * flag (0 for null, 1 for present), followed by the value when present. Reading follows the same
 * path: AqiData reads into Forecast, Forecast into Daily, and Daily into four ForecastItem lists.
 * If any class changes its write order without the same change in its Creator, every later field
 * is read from the wrong bytes.
 */
package com.w.k.m.aqi

import android.os.Parcel
import android.os.Parcelable

data class AqiData(
    val aqi: String,
    val iaqi: IAqi?,
    val forecast: Forecast?
) : Parcelable {

    /**
     * The field order o3, pm10, pm25, uvi is also the parcel order, so writeToParcel and
     * createFromParcel must keep it.
     */
    data class Daily(
        val o3: List<ForecastItem>?,
        val pm10: List<ForecastItem>?,
        val pm25: List<ForecastItem>?,
        val uvi: List<ForecastItem>?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeItems(parcel, flags, o3)
            writeItems(parcel, flags, pm10)
            writeItems(parcel, flags, pm25)
            writeItems(parcel, flags, uvi)
        }

        /**
         * Each list is written as flag, count, then its items. Two items give 1, 2, then both
         * items' fields; null gives only 0. An empty list gives 1, 0 and reads back as an empty
         * list, not null.
         */
        private fun writeItems(parcel: Parcel, flags: Int, list: List<ForecastItem>?) {
            if (list == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {
            private object Creator : Parcelable.Creator<Daily> {
                /**
                 * Each readInt takes one presence flag. createItems then takes the count and the
                 * items, so the flag and list reads must stay interleaved like this.
                 */
                override fun createFromParcel(parcel: Parcel) = Daily(
                    o3 = if (parcel.readInt() == 0) null else createItems(parcel),
                    pm10 = if (parcel.readInt() == 0) null else createItems(parcel),
                    pm25 = if (parcel.readInt() == 0) null else createItems(parcel),
                    uvi = if (parcel.readInt() == 0) null else createItems(parcel)
                )

                private fun createItems(parcel: Parcel): MutableList<ForecastItem> {
                    // The count is read once, when the range is built, and then one ForecastItem
                    // is read for each index.
                    return (0 until parcel.readInt()).mapTo(mutableListOf()) {
                        ForecastItem.CREATOR.createFromParcel(parcel)
                    }
                }

                override fun newArray(size: Int) = arrayOfNulls<Daily>(size)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Daily> = Creator
        }
    }

    data class Forecast(
        val daily: Daily?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (daily == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                daily.writeToParcel(parcel, flags)
            }
        }

        companion object {
            private object Creator : Parcelable.Creator<Forecast> {
                override fun createFromParcel(parcel: Parcel) = Forecast(
                    daily = if (parcel.readInt() == 0) null else Daily.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<Forecast>(size)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Forecast> = Creator
        }
    }

    data class ForecastItem(
        val avg: Int,
        val day: String,
        val max: Int,
        val min: Int
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The fields are written as avg, day, max, min, and the Creator reads them back in exactly
         * that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(avg)
            parcel.writeString(day)
            parcel.writeInt(max)
            parcel.writeInt(min)
        }

        companion object {
            private object Creator : Parcelable.Creator<ForecastItem> {
                /**
                 * day is non-null when written, so readString returns a string here and the !!
                 * only restores the non-null type.
                 */
                override fun createFromParcel(parcel: Parcel) = ForecastItem(
                    avg = parcel.readInt(),
                    day = parcel.readString()!!,
                    max = parcel.readInt(),
                    min = parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<ForecastItem>(size)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ForecastItem> = Creator
        }
    }

    override fun describeContents() = 0

    /**
     * aqi has no flag because it is non-null. iaqi and forecast each get a flag, followed by their
     * body when present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aqi)
        if (iaqi == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            iaqi.writeToParcel(parcel, flags)
        }
        if (forecast == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            forecast.writeToParcel(parcel, flags)
        }
    }

    companion object {
        private object Creator : Parcelable.Creator<AqiData> {
            /**
             * The flag reads sit between the nested reads, in the same sequence that writeToParcel
             * produced them.
             */
            override fun createFromParcel(parcel: Parcel) = AqiData(
                aqi = parcel.readString()!!,
                iaqi = if (parcel.readInt() == 0) null else IAqi.CREATOR.createFromParcel(parcel),
                forecast = if (parcel.readInt() == 0) null else Forecast.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<AqiData>(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AqiData> = Creator

    }
}
