/*
 * Stand-in for the B4A runtime (not served by any registry): the base of the view wrappers.
 * Initialize makes the Android view; a tap raises eventname_click when that sub exists. Position
 * and size live in the view's BALayout.LayoutParams, so they read back as set before any layout.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The last view id given; restarts for each activity. */
    public static int lastId;
    protected String eventName;

    protected abstract T createView(Context context);

    public void Initialize(final BA ba, String eventName) {
        T view = createView(ba.context);
        view.setId(++lastId);
        view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        setObject(view);
        bindEvents(ba, eventName);
    }

    protected void bindEvents(final BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        if (ba.subExists(this.eventName + "_click")) {
            getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(v, ViewWrapper.this.eventName + "_click");
                }
            });
        }
    }

    private BALayout.LayoutParams params() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public int getLeft() {
        return params().left;
    }

    public void setLeft(int left) {
        params().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return params().top;
    }

    public void setTop(int top) {
        params().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        parent.removeView(getObject());
        parent.addView(getObject(), 0);
    }
}
