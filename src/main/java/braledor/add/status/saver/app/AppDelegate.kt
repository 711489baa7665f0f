package braledor.add.status.saver.app

import android.app.Application
import android.os.RemoteException

import com.facebook.ads.AudienceNetworkAds

import n.b.c.q_2
import n.b.i.q2

import o.i.b.b.b.a
import o.i.b.b.e.c
import o.i.b.b.g.a.a0
import o.i.b.b.g.a.il2
import o.i.b.b.g.a.kn2
import o.i.b.b.g.a.ln2
import o.i.b.b.g.a.mn2
import o.i.b.b.g.a.n9
import o.i.b.b.g.a.w9

import statusapp.core.common.base.shared.di.appModule

import t.o.b

import w.b.a.a.a.d
import w.b.c.f.e

class AppDelegate : Application() {
    init {
        b.a(arrayOf("8828CB15EBDE5AFE57E4E2DB9E059E6F"))
    }

    override fun onCreate() {
        super.onCreate()

        // set the default night mode and let the open delegates apply it
        if (q_2.b_3 != 1) {
            // The delegates are walked only when the value actually changes, and the new value is
            // stored first.
            q_2.b_3 = 1
            // References that are already cleared return null and are skipped.
            synchronized(q_2.d_2) {
                for (delegateRef in q_2.c) {
                    delegateRef.get()?.d()
                }
            }
        }
        q2.a = true

        AudienceNetworkAds.initialize(this)

        // initialize mobile ad sdk
        val mobileAdsSettings = ln2.c()
        synchronized(mobileAdsSettings.b) {
            // These flags make the block run at most once. d is set before the work, so a call
            // that throws is never retried.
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
                    a.e3("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // register the global Koin context and start the Koin application
        val koinContext = w.b.c.d.a()
        synchronized(w.b.c.d.b.b) {
            // A second start in the same process fails here instead of replacing the stored
            // context.
            if (w.b.c.d.b.a != null) {
                throw IllegalStateException("A KoinContext is already started")
            }
            w.b.c.d.b.a = koinContext
        }
        val koinApplication = w.b.c.c(null)
        val rootScopeQualifier = w.b.c.m.c.d
        koinApplication.a.a.a_3.put(rootScopeQualifier.a, w.b.c.m.c(rootScopeQualifier, true, null, 4))
        val globalContext = w.b.c.d.b.a
            ?: throw IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ")
        synchronized(globalContext) {
            if (globalContext.a != null) {
                throw e("A Koin Application has already been started")
            }
            globalContext.a = koinApplication.a
        }

        // declare the Android context
        if (koinApplication.a.b.f(w.b.c.h.b.INFO)) {
            koinApplication.a.b.e("[init] declare Android Context")
        }
        // Both declarations are registered before appModule is loaded.
        koinApplication.a.b(o.k.a.a.o(o.k.a.a.t(false, false, w.b.a.a.a.b(this), 3)))
        koinApplication.a.b(o.k.a.a.o(o.k.a.a.t(false, false, d(this), 3)))

        // load the app modules
        val modules = o.k.a.a.o(appModule)
        // Timing and logging happen only when INFO is enabled; both branches load the same
        // modules.
        if (koinApplication.a.b.f(w.b.c.h.b.INFO)) {
            val duration = o.k.a.a.q(w.b.c.b(koinApplication, modules))
            // Sizes are summed over every entry; for example, entries holding 3 and 5 give 8.
            val definitionCount = koinApplication.a.a.a_3.values.map { it.c.size }.sum()
            koinApplication.a.b.e("loaded $definitionCount definitions - $duration ms")
        } else {
            koinApplication.a.b(modules)
        }
        if (koinApplication.a.b.f(w.b.c.h.b.INFO)) {
            val duration = o.k.a.a.q { koinApplication.a.a.a() }
            koinApplication.a.b.e("create context - $duration ms")
        } else {
            koinApplication.a.a.a()
        }
        // Instances start last, after the modules are loaded and the context is created.
        if (koinApplication.a.b.f(w.b.c.h.b.DEBUG)) {
            val duration = o.k.a.a.q { koinApplication.a.a() }
            koinApplication.a.b.b("instances started in $duration ms")
        } else {
            koinApplication.a.a()
        }
    }
}
