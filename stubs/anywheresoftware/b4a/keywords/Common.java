/*
 * Stand-in for the B4A runtime (not served by any registry): the keywords that the game calls,
 * written from its callers. Dialogs are modal (see Msgbox) and answer with DialogResponse values.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.util.ArrayList;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final File File = new File();
    public static final Colors Colors = new Colors();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final KeyCodes KeyCodes = new KeyCodes();
    /** Set from the device by BALayout.setDeviceScale. */
    public static float Density = 1f;
    private static final Random random = new Random();

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        // Only the pixel width and height are filled in this stub, while B4A's LayoutValues also
        // gives the screen scale.
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        return lv;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array)
            l.Add(o);
        return l;
    }

    /** The object that raised the event being handled (a view, a timer). */
    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static void StartActivity(BA ba, Object intent) {
        // This stub only takes an Intent and casts to it, so an activity name or an activity
        // module passed here throws ClassCastException, while B4A also starts an activity given by
        // its name or module.
        ba.context.startActivity((Intent) intent);
    }

    /** Ends the process. */
    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * A modal message with up to three buttons (an empty label gives none). Returns
     * DialogResponse.POSITIVE, CANCEL or NEGATIVE for the button pressed, CANCEL when dismissed.
     */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener pressed = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, pressed);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, pressed);
        if (negative.length() > 0)
            b.setNegativeButton(negative, pressed);
        if (icon != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.showAndWait(b.create());
        return result[0];
    }

    /** A modal list; returns the index picked, or DialogResponse.CANCEL when dismissed. */
    public static int InputList(List items, String title, int checkedItem, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        java.util.List<Object> list = items.getObject();
        CharSequence[] texts = new CharSequence[list.size()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(list.get(i));
        AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title)
                .setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        result[0] = which;
                        d.dismiss();
                    }
                }).create();
        Msgbox.showAndWait(dialog);
        return result[0];
    }

    /** A modal list of checkboxes, one per Boolean entry of the map; OK writes them back. */
    public static void InputMap(Map map, String title, BA ba) {
        final java.util.List<Object> keys = new ArrayList<Object>();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
            if (e.getValue() instanceof Boolean)
                keys.add(e.getKey());
        }
        CharSequence[] texts = new CharSequence[keys.size()];
        final boolean[] checked = new boolean[keys.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(keys.get(i));
            checked[i] = (Boolean) map.Get(keys.get(i));
        }
        final boolean[] ok = {false};
        AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title)
                .setMultiChoiceItems(texts, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ok[0] = true;
                    }
                }).create();
        Msgbox.showAndWait(dialog);
        if (ok[0]) {
            for (int i = 0; i < checked.length; i++)
                map.Put(keys.get(i), checked[i]);
        }
    }
}
