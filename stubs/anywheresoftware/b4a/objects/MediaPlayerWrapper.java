/* Stand-in for the B4A runtime: android.media.MediaPlayer; a finished sound raises eventname_complete. */
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer player;
    private BA ba;

    public void Initialize2(final BA ba, final String eventName) {
        this.ba = ba;
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ba.raiseEvent(MediaPlayerWrapper.this, eventName.toLowerCase(BA.cul) + "_complete");
            }
        });
    }

    /** Loads a sound from the assets (dir File.getDirAssets()) or from a folder. */
    public void Load(String dir, String fileName) throws IOException {
        player.reset();
        if (dir.equals(File.getDirAssets())) {
            AssetFileDescriptor fd = ba.context.getAssets().openFd(fileName);
            try {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else {
            player.setDataSource(new java.io.File(dir, fileName).getPath());
        }
        player.prepare();
    }

    public void Play() {
        player.start();
    }

    /** Pauses what plays; a player that is not playing stays as it is. */
    public void Pause() {
        if (player.isPlaying())
            player.pause();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void Release() {
        player.release();
    }
}
