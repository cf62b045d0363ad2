/* Stand-in for the B4A runtime: android.media.MediaPlayer; a finished sound raises eventname_complete. */
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    private BA ba;

    public void Initialize2(final BA ba, final String eventName) {
        this.ba = ba;
        setObject(new MediaPlayer());
        getObject().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ba.raiseEvent(MediaPlayerWrapper.this, eventName.toLowerCase(BA.cul) + "_complete");
            }
        });
    }

    /** Loads a sound from the assets (dir File.getDirAssets()) or from a folder. */
    public void Load(String dir, String fileName) throws IOException {
        getObject().reset();
        if (dir.equals(File.getDirAssets())) {
            AssetFileDescriptor fd = ba.context.getAssets().openFd(fileName);
            try {
                getObject().setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else {
            getObject().setDataSource(new java.io.File(dir, fileName).getPath());
        }
        getObject().prepare();
    }

    public void Play() {
        getObject().start();
    }

    /** Pauses what plays; a player that is not playing stays as it is. */
    public void Pause() {
        if (getObject().isPlaying())
            getObject().pause();
    }

    public void setLooping(boolean looping) {
        getObject().setLooping(looping);
    }

    public void Release() {
        getObject().release();
    }
}
