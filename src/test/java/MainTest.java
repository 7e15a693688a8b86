/*
 * Boots the MIDlet in a headless emulator, presses keys on the canvas directly, and reads private
 * player fields by reflection. It expects a 384-tick title track, then a 768-tick game track after
 * FIRE, and no change on LEFT or on a second FIRE. It also expects no player after a pause, the
 * game track again after resume, and a closed player and a gone MIDlet after pound.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.sound.midi.Sequence;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class MainTest {
    @Test
    public void playsMusicPausesResumesAndQuits() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "Main"});
        Main main = (Main) MIDletBridge.getCurrentMIDlet();
        GameCanvas canvas = Main.gameCanvas;
        // The game action is mapped to the device key code so that keyPressed sees what a real
        // FIRE press would send.
        int fire = canvas.getKeyCode(Canvas.FIRE);

        Player title = playing(canvas, 384);
        canvas.keyPressed(canvas.getKeyCode(Canvas.LEFT));
        assertSame(title, playing(canvas, 384));
        canvas.keyPressed(fire);
        Player game = playing(canvas, 768);
        canvas.keyPressed(fire);
        // The second FIRE is ignored because screen is already 1, so the same player keeps
        // playing.
        assertSame(game, playing(canvas, 768));

        main.pauseApp();
        assertNull(field(field(canvas, "soundPlayer"), "player"));
        main.startApp();
        Player last = playing(canvas, 768);
        canvas.keyPressed(Canvas.KEY_POUND);
        assertNull(MIDletBridge.getMIDletContext(main));
        assertEquals(Player.CLOSED, last.getState());
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), for a started, endlessly looping player
     * whose sequence has the given tick length; playback starts asynchronously.
     */
    private static Player playing(GameCanvas canvas, long ticks) throws Exception {
        for (int i = 0; i < 100; i++) {
            Player player = (Player) field(field(canvas, "soundPlayer"), "player");
            if (player != null && player.getState() == Player.STARTED
                    && (Integer) field(player, "iLoopCount") == -1
                    && ((Sequence) field(player, "sequence")).getTickLength() == ticks) {
                return player;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no player of " + ticks + " ticks");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only finds fields declared on the runtime class itself, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
