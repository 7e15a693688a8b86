/*
 * Shows a black canvas with key hints for a title screen (0) or a play screen (1), and ties music
 * to it. Pound quits from either screen, FIRE moves title to play once, and hiding stops music
 * while showing restarts the current screen's music.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas {
    private Main main;
    private SoundPlayer soundPlayer;
    private int screen;

    public GameCanvas(Main main) {
        this.main = main;
        soundPlayer = new SoundPlayer(main.display);
    }

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        g.drawString(screen == 0 ? "FIRE: play, #: quit" : "#: quit", 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == KEY_POUND) {
            main.quit();
        } else if (screen == 0 && getGameAction(keyCode) == FIRE) {
            screen = 1;
            // The music restarts for the new screen and loops without end (-1).
            soundPlayer.playMusic(screen, -1);
            repaint();
        }
    }

    protected void showNotify() {
        soundPlayer.playMusic(screen, -1);
    }

    protected void hideNotify() {
        soundPlayer.stop();
    }
}
