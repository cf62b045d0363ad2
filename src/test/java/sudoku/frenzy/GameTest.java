package sudoku.frenzy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game on a phone-sized screen, as the launcher does, and plays it as a user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class GameTest {
    ActivityController<main> controller;
    main game;

    @Before
    public void startGame() {
        // ten minutes: the shadow player's looping floods the looper with messages
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(main.class).setup();
        game = controller.get();
        idle(1000);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the view and lets a second pass. */
    static void tap(ViewWrapper<?> view) {
        view.getObject().performClick();
        idle(1000);
    }

    /** Taps the view; the dialogs that come up are answered in turn by the answers. */
    @SafeVarargs
    static void tap(ViewWrapper<?> view, Consumer<AlertDialog>... answers) throws InterruptedException {
        DialogUser user = answer(answers, 0);
        tap(view);
        assertTrue("a dialog was answered", user.acted(5000));
    }

    static DialogUser answer(Consumer<AlertDialog>[] answers, int i) {
        return DialogUser.willDo(d -> {
            if (i + 1 < answers.length)
                answer(answers, i + 1);
            answers[i].accept(d);
        });
    }

    static Consumer<AlertDialog> press(int button) {
        return d -> d.getButton(button).performClick();
    }

    static Consumer<AlertDialog> choose(int item) {
        return d -> {
            ListView list = d.getListView();
            list.performItemClick(list.getChildAt(item), item, item);
        };
    }

    /** From the menu into the game of that play-menu button, answering its dialogs. */
    @SafeVarargs
    final void play(int playButton, Consumer<AlertDialog>... answers) throws InterruptedException {
        tap(game._menu.btnMain[0]);
        tap(game._menu.btnPlay[playButton], answers);
    }

    int size() {
        return game._grid.zStr[game._grid.z];
    }

    int[][] current() {
        int n = size();
        int[][] s = new int[n][n];
        for (int x = 0; x < n; x++)
            for (int y = 0; y < n; y++)
                s[x][y] = game._cell[x + 1][y + 1].current;
        return s;
    }

    int emptyCells() {
        return (int) Arrays.stream(current()).flatMapToInt(Arrays::stream).filter(v -> v == 0).count();
    }

    /** Picks the holding number, then the grid cell, and waits for the move. */
    void place(int value, int x, int y) {
        tap(game._holding.hCell[value].imv);
        tap(game._cell[x][y].imv);
    }

    /** Places the answer into the first empty cell. */
    void placeOne() {
        for (int x = 1; x <= size(); x++)
            for (int y = 1; y <= size(); y++)
                if (game._cell[x][y].current == 0) {
                    place(game._cell[x][y].value, x, y);
                    return;
                }
    }

    void solve() {
        for (int i = emptyCells(); i > 0; i--)
            placeOne();
    }

    void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }
}
