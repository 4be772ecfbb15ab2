/*
 * Defines a city row stored by Room and passed between Android components as a Parcelable. Only
 * the constructor properties without @Ignore become columns. The weather and air refresh times,
 * onCall and aqiData travel only in memory and in parcels. writeToParcel and createFromParcel must
 * handle the same fields in the same order, and each nullable nested object is preceded by an int
 * flag.
 */
package com.w.k.m

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.w.k.m.aqi.AqiData

@Entity(tableName = "city")
data class City(
    @PrimaryKey
    var key: String = "", //城市key
    var localizedName: String = "", //城市名字
    var englishName: String = "", //城市英文名字
    var createDate: Long = 0,
    var lat: Double = 0.0, //纬度
    var lon: Double = 0.0, //经度
    var area: String = "", //城市归属的区域
    var country: String = "", //城市所属的国家
    var timeZone: String = "", //当地时区
    var stationUrl: String = "", //网站链接

    @Ignore
    var dateRefreshWeather: Long = 0, //上次天气数据更新的时间
    @Ignore
    var dateRefreshAir: Long = 0, //上次空气数据更新的时间

    @Ignore
    var onCall: OnCall? = null,

    //空气数据
    @Ignore
    var aqiData: AqiData? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<City> {
            // Reads must match the write order exactly: moving or dropping one read shifts every
            // later value. The !! calls rely on writeToParcel writing the non-null String
            // properties.
            override fun createFromParcel(source: Parcel): City {
                var city = City()
                city.key = source.readString()!!
                city.localizedName = source.readString()!!
                city.englishName = source.readString()!!
                city.createDate = source.readLong()
                city.lat = source.readDouble()
                city.lon = source.readDouble()
                city.area = source.readString()!!
                city.country = source.readString()!!
                city.timeZone = source.readString()!!
                city.stationUrl = source.readString()!!
                city.dateRefreshWeather = source.readLong()
                city.dateRefreshAir = source.readLong()
                // A flag of 0 yields null; any other value means an OnCall was written next and is
                // parsed from the following bytes.
                city.onCall = if(source.readInt() == 0) {
                    null
                } else {
                    OnCall.CREATOR.createFromParcel(source)
                }
                city.aqiData = if(source.readInt() == 0) {
                    null
                } else {
                    AqiData.CREATOR.createFromParcel(source)
                }
                return city
            }

            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run{
            writeString(key)
            writeString(localizedName)
            writeString(englishName)
            writeLong(createDate)
            writeDouble(lat)
            writeDouble(lon)
            writeString(area)
            writeString(country)
            writeString(timeZone)
            writeString(stationUrl)
            writeLong(dateRefreshWeather)
            writeLong(dateRefreshAir)

            // 1 marks a nested object that follows, 0 marks null
            val onCall = onCall
            if (onCall == null) {
                writeInt(0)
            } else {
                writeInt(1)
                onCall.writeToParcel(this, flags)
            }

            // The local copy of the mutable property lets Kotlin smart-cast it to non-null before
            // writeToParcel is called.
            val aqiData = aqiData
            if (aqiData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                aqiData.writeToParcel(this, flags)
            }
        }
    }
}
