/*
 * Creates one shared GameCanvas on the first start and shows it; on later starts and on pauses, it
 * passes visibility changes on to that same canvas.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {
    Display display = Display.getDisplay(this);
    
    public static GameCanvas gameCanvas;

    
    protected void pauseApp() {
        gameCanvas.hideNotify();
    }

    protected void destroyApp(boolean unconditional) {
        
    }
    
    protected void startApp() {        
    	// The canvas field is static, so a restart after a pause reuses the existing canvas.
    	if (gameCanvas == null) {
            gameCanvas = new GameCanvas(this);
            display.setCurrent(gameCanvas);
    	} else {
            gameCanvas.showNotify();
    	}
    	
    	
    }

    public final void quit() {
    	destroyApp(false);
    	notifyDestroyed();
    }
}
