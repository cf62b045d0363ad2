/*
 * Drives the main menu with GameTest's taps and DialogUser answers, then checks panel positions,
 * sound flags, started intents, whether the process was killed, key handling and music state. A
 * panel counts as shown when its left edge is 0 and as put away when it sits a full screen width
 * to the right, so most checks compare getLeft() with 0 or game._screen.x. The dialog tests hand
 * their answers to tap, which arms a DialogUser before the click and fails unless a dialog was
 * answered within five seconds.
 */
package sudoku.frenzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Process;
import android.view.KeyEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends GameTest {

    @Test
    public void startsOnTheMenuWithItsSevenButtons() {
        assertEquals(0, game._menu.pnlContainer.getLeft());
        assertEquals(0, game._menu.pnlMain.getLeft());
        // Seven children, matching the seven btnMain entries whose tags equal their index 0..6,
        // which the loop below relies on.
        assertEquals(7, game._menu.pnlMain.getObject().getChildCount());
        for (int i = 0; i < 7; i++) {
            assertTrue(game._menu.btnMain[i].getObject().isShown());
            assertEquals(i, game._menu.btnMain[i].getTag());
        }
    }

    @Test
    public void playOpensThePlayMenuAndBackReturns() {
        tap(game._menu.btnMain[0]);
        assertEquals(0, game._menu.pnlPlay.getLeft());
        // The main panel is not removed but slid right by the screen width, cast to int because
        // getLeft() is an int.
        assertEquals((int) game._screen.x, game._menu.pnlMain.getLeft());
        assertTrue(game._menu.btnPlay[0].getObject().isShown());
        // btnPlay[4] leads back: the two panels trade positions again.
        tap(game._menu.btnPlay[4]);
        assertEquals(0, game._menu.pnlMain.getLeft());
        assertEquals((int) game._screen.x, game._menu.pnlPlay.getLeft());
    }

    @Test
    public void aThemeButtonLoadsItsThemeAndReturns() {
        tap(game._menu.btnMain[1]);
        assertEquals(0, game._theme.pnl.getLeft());
        // Theme button 2 sets current to 2, loads the theme's cell bitmaps (bitmap 5 stands for
        // them) and slides the theme panel away.
        tap(game._theme.btn[2]);
        assertEquals(2, game._theme.current);
        assertTrue(game._theme.bmpCell[5].IsInitialized());
        assertEquals((int) game._screen.x, game._theme.pnl.getLeft());
        assertEquals(0, game._menu.pnlMain.getLeft());
    }

    @Test
    public void soundTogglesSetTheFlags() throws Exception {
        // One dialog: its first list item is clicked and then the positive button confirms, which
        // leaves sound off and music on.
        tap(game._menu.btnMain[3], choose(0).andThen(press(AlertDialog.BUTTON_POSITIVE)));
        assertFalse(main._playsound);
        assertTrue(main._playmusic);
    }

    @Test
    public void magicSquaresOpensItsPageOnlyAfterGoForIt() throws Exception {
        // The negative answer must start nothing, so the intent read after the second tap can only
        // come from the positive answer.
        tap(game._menu.btnMain[4], press(AlertDialog.BUTTON_NEGATIVE));
        assertNull(shadowOf(game).getNextStartedActivity());
        tap(game._menu.btnMain[4], press(AlertDialog.BUTTON_POSITIVE));
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://slideme.org/application/magic-squares", page.getDataString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() throws Exception {
        tap(game._menu.btnMain[5], press(AlertDialog.BUTTON_POSITIVE));
        assertEquals("https://exampledev.example/index.php?source=1009&key=exampledev",
                shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitEndsTheAppOnlyAfterYes() throws Exception {
        // Neutral means stay: the process lives on and the menu shows again; only the positive
        // answer kills it.
        tap(game._menu.btnMain[6], press(AlertDialog.BUTTON_NEUTRAL));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue("the menu opens again", game._menu.btnMain[6].getObject().isShown());
        tap(game._menu.btnMain[6], press(AlertDialog.BUTTON_POSITIVE));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backKeyAsksBeforeEnding() throws Exception {
        // Armed before onKeyDown so that it is already polling when the exit dialog shows;
        // idle(100) lets the dialog lay out.
        DialogUser user = DialogUser.willPress(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle(100);
        assertTrue(user.acted(5000));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void volumeKeysMoveTheMusicVolumeWithinItsLimits() {
        AudioManager audio = game.getSystemService(AudioManager.class);
        // The music stream starts at 0, so the first down key is refused; up and then down move it
        // one step each.
        assertFalse("nothing below 0", game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // At 15, the stream's top here, a further up key returns false and the volume stays put.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
        assertFalse("nothing past the maximum", game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pausingTheActivityPausesTheMusic() throws Exception {
        tap(game._menu.btnMain[0]);
        // Free play with its first size starts the background music, which pausing the activity
        // must pause.
        tap(game._menu.btnPlay[2], choose(0));
        MediaPlayer music = main._mdpbg.getObject();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(music).getState());
    }
}
