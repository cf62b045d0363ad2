/*
 * Stand-in for the B4A runtime: modal dialogs. Like on a device, the calling sub waits until the
 * dialog is answered; meanwhile this runs the main looper's messages itself, so timers, touches
 * and drawing go on. The hidden MessageQueue.next() is called by reflection for that.
 */
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Msgbox {
    /** Set while dialogs are closed because the activity pauses. */
    public static boolean isDismissing;
    private static AlertDialog visible;
    private static Method next;

    /** Shows the dialog and returns once it is gone. */
    public static void showAndWait(AlertDialog dialog) {
        final boolean[] gone = {false};
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                gone[0] = true;
            }
        });
        AlertDialog outer = visible;
        visible = dialog;
        dialog.show();
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            MessageQueue queue = Looper.myQueue();
            while (!gone[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    throw new IllegalStateException("The looper is quitting.");
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (InvocationTargetException e) {
            throw BA.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            visible = outer;
        }
    }

    /** Closes the dialog that is showing, as cancelled. */
    public static void dismiss(boolean cancel) {
        if (visible != null) {
            isDismissing = true;
            if (cancel)
                visible.cancel();
            else
                visible.dismiss();
        }
    }
}
