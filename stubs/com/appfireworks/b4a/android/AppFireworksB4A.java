/* Plain stand-in for the AppFireworks tracker SDK (an ad service, not rebuilt): it takes the calls and tracks nothing. */
package com.appfireworks.b4a.android;

import anywheresoftware.b4a.BA;

public class AppFireworksB4A {
    private String key;

    public void Initialize(BA ba, String key) {
        this.key = key;
    }

    public void startSession() {
        BA.LogInfo("Tracker stand-in: no session for " + key);
    }
}
