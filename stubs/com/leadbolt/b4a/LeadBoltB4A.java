/* Plain stand-in for the LeadBolt ad SDK (an ad service, not rebuilt): it takes the calls and shows no ad. */
package com.leadbolt.b4a;

import anywheresoftware.b4a.BA;

public class LeadBoltB4A {
    private String sectionId;

    public void Initialize(BA ba, String sectionId) {
        this.sectionId = sectionId;
    }

    public void loadAd() {
        BA.LogInfo("Ad stand-in: no ad for section " + sectionId);
    }

    public void destroyAd() {
        sectionId = null;
    }
}
