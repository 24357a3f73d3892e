import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start the host calls: shows the game full screen and runs its thread.
 */
public class GameMIDlet extends MIDlet
{
	private GameCanvas canvas;

	protected void startApp()
	{
		if (canvas == null)
		{
			canvas = new GameCanvas();
			Display.getDisplay(this).setCurrent(canvas);
			canvas.running = true;
			new Thread(canvas).start();
		}
	}

	protected void pauseApp()
	{
		GameCanvas.paused = true;
	}

	protected void destroyApp(boolean unconditional)
	{
		canvas.running = false;
	}
}
