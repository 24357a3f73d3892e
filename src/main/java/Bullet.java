import javax.microedition.lcdui.Graphics;

/**
 * A shot of the hero, an enemy or a boss. There is no bullet art, so its box is filled.
 */
public final class Bullet extends Sprite
{
	public Bullet(int x, int y, int width, int height, int frame, boolean dead, int screenWidth, int screenHeight, int speedX, int speedY, byte kind, GameCanvas game)
	{
		super(null, x, y, width, height, frame, dead, speedX, speedY, screenWidth, screenHeight);
	}

	public final boolean draw(Graphics g)
	{
		g.setColor(255, 255, 0);
		g.fillRect(x, y, width, height);
		return update();
	}
}
