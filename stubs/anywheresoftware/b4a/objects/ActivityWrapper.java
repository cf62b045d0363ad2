/* Stand-in for the B4A runtime: the activity as a panel, its BALayout being the content view. */
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
        bindEvents(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        bindEvents(ba, eventName);
    }

    /** Inflates the layout resource of that name over the whole activity. */
    public void LoadLayout(String layoutName, BA ba) {
        int id = ba.context.getResources().getIdentifier(layoutName, "layout", ba.context.getPackageName());
        View v = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
        AddView(v, 0, 0, getObject().getWidth(), getObject().getHeight());
    }
}
