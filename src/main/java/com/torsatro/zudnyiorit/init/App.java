/*
 * Application class that keeps itself in a static field in onCreate and then sets up Blankj Utils
 * and MMKV. Every Companion getter returns that same instance.
 */
package com.torsatro.zudnyiorit.init;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

public class App extends Application {
    private static App instance;

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library setup; until onCreate runs, each Companion getter returns null.
        instance = this;
        Utils.init(this);
        MMKV.initialize(this);
    }

    // The one application context, under the names its callers use.
    public static final class Companion {
        private Companion() {
        }

        public Application getApplication() {
            return instance;
        }

        public Context getAppContext() {
            return instance;
        }

        public Context getProcessKey() {
            return instance;
        }
    }
}
