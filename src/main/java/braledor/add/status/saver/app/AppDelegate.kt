/*
 * Sets up process-wide state at app start: it forces light mode, enables vector resources,
 * initializes the Audience Network ads SDK, runs an inlined mobile ads setup under a lock, and
 * finally starts Koin with the app module. A failure in the ads setup is logged and does not stop
 * Koin from starting.
 */
package braledor.add.status.saver.app

import android.app.Application
import android.os.RemoteException

import com.facebook.ads.AudienceNetworkAds

import androidx.appcompat.app.AppCompatDelegate

import o.i.b.b.b.a
import o.i.b.b.e.c
import o.i.b.b.g.a.a0
import o.i.b.b.g.a.il2
import o.i.b.b.g.a.kn2
import o.i.b.b.g.a.ln2
import o.i.b.b.g.a.mn2
import o.i.b.b.g.a.n9
import o.i.b.b.g.a.w9

import app.di.modules.AppModules


import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class AppDelegate : Application() {
    init {
        listOf("8828CB15EBDE5AFE57E4E2DB9E059E6F")
    }

    override fun onCreate() {
        super.onCreate()

        // set the default night mode and let the open delegates apply it
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        AudienceNetworkAds.initialize(this)

        // initialize mobile ad sdk
        val mobileAdsSettings = ln2.c()
        // The flag is checked and set inside the lock, so a second caller skips the whole block
        // and the setup runs at most once.
        synchronized(mobileAdsSettings.b) {
            if (!mobileAdsSettings.d && !mobileAdsSettings.e) {
                mobileAdsSettings.d = true
                try {
                    if (n9.b == null) {
                        n9.b = n9()
                    }
                    n9.b.b(this, null)
                    mobileAdsSettings.b(this)
                    mobileAdsSettings.c.n0(w9())
                    mobileAdsSettings.c.initialize()
                    mobileAdsSettings.c.s4(null, c(kn2(mobileAdsSettings, this)))
                    a0.a(this)
                    if (!il2.j.f.a(a0.y2) && !mobileAdsSettings.a().endsWith("0")) {
                        a.u3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        mobileAdsSettings.h = mn2(mobileAdsSettings)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is only logged, and onCreate goes on to start dependency
                    // injection below.
                    a.e3("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // start Koin with the Android context and the app module
        startKoin {
            // Koin may be started only once per process, and Application.onCreate gives that;
            // components that resolve dependencies rely on this having run.
            androidContext(this@AppDelegate)
            modules(AppModules.appModule)
        }
    }
}
