/*
 * Stand-in for the B4A runtime: a canvas that draws into a mutable bitmap of the view's size, which
 * becomes the view's background. A fully transparent colour clears what it covers.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    private Bitmap bitmap;
    private Canvas canvas;

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads an image from the assets (dir File.getDirAssets()) or from a folder. */
        public void Initialize(String dir, String fileName) throws IOException {
            InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                    : new java.io.FileInputStream(new java.io.File(dir, fileName));
            try {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null)
                    throw new IOException("Not an image: " + fileName);
                setObject(b);
            } finally {
                in.close();
            }
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }

        public int getLeft() {
            return getObject().left;
        }

        public void setLeft(int left) {
            getObject().left = left;
        }

        public int getTop() {
            return getObject().top;
        }

        public void setTop(int top) {
            getObject().top = top;
        }

        public int getRight() {
            return getObject().right;
        }

        public void setRight(int right) {
            getObject().right = right;
        }

        public int getBottom() {
            return getObject().bottom;
        }

        public void setBottom(int bottom) {
            getObject().bottom = bottom;
        }
    }

    /** A new bitmap of the view's size (as set in its layout) becomes the view's background. */
    public void Initialize(View view) {
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        bitmap = Bitmap.createBitmap(Math.max(1, lp.width), Math.max(1, lp.height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // B4A's Canvas.Initialize first draws the view's current background onto the canvas. This
        // stub starts from a new, fully transparent bitmap and puts it in place of the background,
        // so whatever the view showed before is lost.
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper b = new BitmapWrapper();
        b.setObject(bitmap);
        return b;
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        if (color == 0)
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return p;
    }

    public void DrawColor(int color) {
        canvas.drawColor(color, color == 0 ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC_OVER);
    }

    public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
        canvas.drawBitmap(b, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint p = paint(color);
        p.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, p);
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint p = paint(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect, p);
    }
}
