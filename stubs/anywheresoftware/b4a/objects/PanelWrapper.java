/*
 * Stand-in for the B4A runtime: a panel, a BALayout that places its children absolutely. A touch
 * that no child takes raises eventname_touch(action, x, y) when that sub exists.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected BALayout createView(Context context) {
        return new BALayout(context);
    }

    @Override
    protected void bindEvents(final BA ba, String eventName) {
        super.bindEvents(ba, eventName);
        if (ba.subExists(this.eventName + "_touch")) {
            getObject().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    ba.raiseEvent(v, PanelWrapper.this.eventName + "_touch", e.getAction(), e.getX(), e.getY());
                    return true;
                }
            });
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }
}
