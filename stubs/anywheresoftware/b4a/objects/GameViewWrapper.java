/* Stand-in for the B4A runtime: a view that draws each registered bitmap into its DestRect. */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.util.ArrayList;

public class GameViewWrapper extends ViewWrapper<View> {

    public static class BitmapData {
        public CanvasWrapper.BitmapWrapper Bitmap = new CanvasWrapper.BitmapWrapper();
        public final CanvasWrapper.RectWrapper DestRect = new CanvasWrapper.RectWrapper();

        public BitmapData() {
            DestRect.Initialize(0, 0, 0, 0);
        }
    }

    private final java.util.List<BitmapData> bitmaps = new ArrayList<BitmapData>();

    /** The bitmaps drawn, in order. */
    public java.util.List<BitmapData> getBitmapsData() {
        return bitmaps;
    }

    @Override
    protected View createView(Context context) {
        return new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                for (BitmapData bd : bitmaps) {
                    if (bd.Bitmap.IsInitialized())
                        canvas.drawBitmap(bd.Bitmap.getObject(), null, bd.DestRect.getObject(), null);
                }
            }
        };
    }
}
