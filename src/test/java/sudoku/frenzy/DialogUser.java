package sudoku.frenzy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the user while the main (test) thread is blocked inside Modal.loopUntil().
 * A background thread posts an attempt to the main Handler every 20 ms (real time); each attempt
 * runs ON the main thread (dispatched by the nested loop), looks for a showing AlertDialog
 * and, if there is one, performs the action once.
 */
public final class DialogUser {
    private final AtomicBoolean done = new AtomicBoolean();
    private final CountDownLatch latch = new CountDownLatch(1);
    private final Thread thread;

    private DialogUser(Consumer<AlertDialog> action, Dialog notThis) {
        Handler main = new Handler(Looper.getMainLooper());
        Runnable attempt = () -> {
            if (done.get()) return;
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing() && d != notThis && laidOut((AlertDialog) d)) {
                done.set(true);
                action.accept((AlertDialog) d);
                latch.countDown();
            }
        };
        thread = new Thread(() -> {
            long end = System.currentTimeMillis() + 20_000;
            while (!done.get() && System.currentTimeMillis() < end) {
                main.post(attempt);
                try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            }
        }, "dialog-user");
        thread.setDaemon(true);
        thread.start();
    }

    /** A real user only sees the dialog after its first layout/draw pass. */
    static boolean laidOut(AlertDialog d) {
        if (!d.getWindow().getDecorView().isLaidOut()) return false;
        android.widget.ListView lv = d.getListView();
        return lv == null || lv.getAdapter() == null || lv.getAdapter().getCount() == 0 || lv.getChildCount() > 0;
    }

    /** Start a user that will act on the next AlertDialog that shows. */
    public static DialogUser willDo(Consumer<AlertDialog> action) {
        return new DialogUser(action, ShadowDialog.getLatestDialog());
    }

    /**
     * Like willDo, but first lets `think` of fake time pass in 16 ms steps (main thread, one step per
     * message), so timers/animations keep running while the dialog is up, as on a device.
     */
    public static DialogUser willDoAfter(java.time.Duration think, Consumer<AlertDialog> action) {
        return willDo(d -> {
            Handler h = new Handler(Looper.getMainLooper());
            long end = android.os.SystemClock.uptimeMillis() + think.toMillis();
            h.post(new Runnable() {
                @Override public void run() {
                    long now = android.os.SystemClock.uptimeMillis();
                    if (now < end) {
                        org.robolectric.shadows.ShadowSystemClock.advanceBy(
                                java.time.Duration.ofMillis(Math.min(16, end - now)));
                        h.post(this);
                    } else {
                        action.accept(d);
                    }
                }
            });
        });
    }

    public static DialogUser willPress(int which) {
        return willDo(d -> d.getButton(which).performClick());
    }

    public boolean acted(long ms) throws InterruptedException {
        boolean ok = latch.await(ms, TimeUnit.MILLISECONDS);
        done.set(true);
        thread.join(1000);
        return ok;
    }
}
