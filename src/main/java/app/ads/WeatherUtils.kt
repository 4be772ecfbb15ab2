package app.ads

import android.app.Activity
import android.content.Context
import app.network.api.WeatherApi
import com.airbnb.lottie.LottieAnimationView
import com.w.k.r.AppDatabase
import com.w.k.v.App
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

object WeatherUtils {

    /**
     * Relative endpoints resolve against the AccuWeather dataservice; full URLs stay as written.
     * When the "server" setting ("config" preferences) holds a base URL, every request is sent to
     * that server instead, keeping its path and query. It is read on each request.
     */
    private val service: WeatherApi by lazy {
        // Only scheme, host and port are replaced, so a path in the stored server URL is dropped.
        // A value that does not parse leaves requests unchanged.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val server = App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("server", null)?.toHttpUrlOrNull()
            val request = chain.request()
            if (server == null) chain.proceed(request) else chain.proceed(
                request.newBuilder().url(
                    request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                ).build()
            )
        }.build()
        // Retrofit requires the base URL to end with a slash.
        Retrofit.Builder()
            .baseUrl("http://dataservice.accuweather.com/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WeatherApi::class.java)
    }

    /**
     * Every caller gets the same instance; the lazy block runs once and is synchronised by
     * default.
     */
    fun getApiService(): WeatherApi = service

    fun getDatabase(): AppDatabase = AppDatabase.getInstance()

    /**
     * A BCP 47 tag such as "en-US".
     */
    fun getSysLang(): String = Locale.getDefault().toLanguageTag()

    fun getActivityName(activity: Activity): String = activity.title.toString()

    /**
     * Drawable suffix for an OWM icon code, by its first two characters; anything else is sunny.
     */
    fun normalizeIcon(icon: String?): String = when (icon?.take(2)) {
        "02", "03" -> "clouds"
        "04" -> "yin"
        "09", "10" -> "rains"
        "11" -> "lightning"
        "13" -> "snows"
        "50" -> "fog"
        else -> "sunny"
    }

    /**
     * Plays assets/lottie/<name>.json for an OWM icon code; the third character picks the day or
     * night variant where there is one.
     */
    fun loadWeatherIcon(view: LottieAnimationView, icon: String) {
        // Codes shorter than three characters play the day variant.
        val time = if (icon.getOrNull(2) == 'n') "_n" else "_d"
        // rains, lightning, snows and fog have one file each, with no day or night suffix.
        val name = when (icon.take(2)) {
            "02", "03" -> "cloudy$time"
            "04" -> "yin$time"
            "09", "10" -> "rains"
            "11" -> "lightning"
            "13" -> "snows"
            "50" -> "fog"
            else -> "sunny$time"
        }
        view.setAnimation("lottie/$name.json")
        view.playAnimation()
    }
}
