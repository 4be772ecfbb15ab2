/*
 * Sets up the application: it pre-initialises Umeng, stores the application context that
 * AppDatabase uses by default, then creates an OpenManager.
 */
package com.w.k.v

import android.app.Application
import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.w.k.o.OpenManager

public class App: Application() {

    companion object {

        lateinit var appContext: Context
        private set
    }

    override fun onCreate() {
        super.onCreate()
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","UMENG_CHANNEL");

        appContext = applicationContext
        OpenManager(this)
    }

}
