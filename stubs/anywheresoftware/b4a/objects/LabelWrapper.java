/* Stand-in for the B4A runtime: a Label, Android's TextView. */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override
    protected TextView createView(Context context) {
        return new TextView(context);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
