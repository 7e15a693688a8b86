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

    public SoundPlayer(Display paramDisplay)
    {
    this.player = null;
    this.display = paramDisplay;
    }

    public final void playerUpdate(Player paramPlayer, String paramString, Object paramObject)
    {
    }

    private void playResource(String paramString, int paramInt)
    {
    stop();
    try
    {
        Thread.sleep(200L);
        stream = this.display.getClass().getResourceAsStream(paramString);
        this.player = Manager.createPlayer(stream, "audio/midi");
        this.player.addPlayerListener(this);
        this.player.setLoopCount(paramInt);
        this.player.start();

    }
    catch (Exception localException)
    {
        System.out.println("sound " + localException.toString());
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

    public final void playMusic(int number, int paramInt2){
        String sound;
        switch(number){
            case 0 :
                sound = "/title.mid";
                break;
            default :
                sound = "/bgm.mid";
                break;
            }
        playResource(sound, paramInt2);
    }
}
