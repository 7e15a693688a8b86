/*
 * Plays MIDI resources through one Player at a time. playMusic maps a number to a resource path,
 * and playResource stops any current playback before it opens the stream and starts a new player.
 * stop releases the player and closes the shared static stream.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class SoundPlayer implements PlayerListener
{
    private Player player;
    private Display display;
    private static InputStream stream;

    public SoundPlayer(Display display)
    {
    this.player = null;
    this.display = display;
    }

    public final void playerUpdate(Player player, String event, Object eventData)
    {
    }

    private void playResource(String resource, int loopCount)
    {
    stop();
    try
    {
        Thread.sleep(200L);
        // The leading slash in the paths makes Class.getResourceAsStream look them up from the
        // root of the JAR.
        stream = this.display.getClass().getResourceAsStream(resource);
        this.player = Manager.createPlayer(stream, "audio/midi");
        this.player.addPlayerListener(this);
        // MMAPI treats a loop count of -1 as looping forever.
        this.player.setLoopCount(loopCount);
        this.player.start();

    }
    catch (Exception e)
    {
        System.out.println("sound " + e.toString());
    }
    }

    public final void stop()
    {
    try
    {
        if(this.player != null)
        {
            this.player.removePlayerListener(this);
            this.player.close();
            // Clearing the reference makes a repeated stop() skip this block.
            this.player = null;
        }
        if(stream != null)
        {
            stream.close();
        }
    }
    catch (Exception e)
    {
        // errors while releasing the player are ignored
    }
    }

    public final void playMusic(int number, int loopCount){
        String sound;
        // Only 0 selects the title theme; every other value, including negatives, plays the
        // background track.
        switch(number){
            case 0 :
                sound = "/title.mid";
                break;
            default :
                sound = "/bgm.mid";
                break;
            }
        playResource(sound, loopCount);
    }
}
