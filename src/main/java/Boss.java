/*
 * Defines a boss enemy that, on each draw call, moves itself, paints its kind-specific sprite
 * pieces from a shared static image array, and then adds Bullet objects to game.enemyBullets.
 * loadImages must fill the slots for a kind before such a boss is drawn, and unloadImages clears
 * them. The kind, the pause flag and the diving/rising dive state are static, so every Boss
 * instance shares them, while position, step, animation frame and attack timer belong to each
 * instance. Movement sweeps sideways with random speed changes until the hero's x falls inside the
 * boss, then runs a vertical dive phase. Kinds 2 and 4 fire on animation frame values, and kinds
 * 1, 3, 5 and 11 fire on a 24-tick timer.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Boss extends Sprite {

    //boss kind values
    public static byte kind = 1;
    /**
     * Slots 0 to 4 hold the sheets for kinds 1 to 5, and slot 6 holds the sheet drawn for kind 11.
     * Every instance and both static loaders share this one array.
     */
    public static Image[] images;
    /**
     * Used for the hero position in move, the enemyBullets vector that attacks append to, and the
     * message shown when drawing throws.
     */
    private GameCanvas game;
    /**
     * Counts draws while the game is not paused; kinds 1, 3, 5 and 11 fire a volley when it
     * reaches 24 and reset it. Because it is a byte, it wraps from 127 to -128 if nothing resets
     * it, as happens for kinds with no volley case or while Boss.paused is set.
     */
    private byte attackTimer = 0;
    /**
     * Horizontal step added to x on each move. It is replaced at random, reversed at the screen
     * edges, and set to 3 or -3 while a kind 3, 4 or 5 boss steers during its downward phase.
     */
    public int dx = 0;
    /**
     * Vertical step: set to 4 or -4 during dive phases, and only sign-flipped in the default
     * movement.
     */
    public int dy = 0;
    /**
     * Animation counter for kinds 2 and 4, advanced once per draw. It starts at 0 because the
     * constructor's frame argument goes only to the superclass call. updateAttacks reads it after
     * draw has advanced it.
     */
    public int frame = 0;
    /**
     * Toggled on every draw of a kind 1 boss.
     */
    public boolean flip = false;
    /**
     * Shared by all bosses. While true, draw neither moves nor paints, and no shots fire, but
     * updateAttacks still runs and attackTimer keeps counting.
     */
    public static boolean paused = false;
    public static boolean visible = true;
    
    //boss jumps and comes down to shoot, is going up or is going down
    public static boolean diving = false;
    /**
     * Starts true, so the first dive phase moves the boss down the screen. Each phase ends by
     * flipping this flag, so downward and upward phases alternate across separate dives.
     */
    public static boolean rising = true;
    public Random random = new Random();

    public static int loadImages(int kind) {
        try {
            // Recreating the array first means each call loads every slot its kind lists and keeps
            // nothing from earlier calls. draw reads this static field directly, so it always sees
            // the array from the most recent call.
            images = new Image[7];
            switch (kind) {
                case 1:
                    if (images[0] == null) {
                        images[0] = Image.createImage("/Boss1.png");
                    }
                    break;
                case 2:
                    // Kinds 2 to 5 load their own sheet plus the previous kind's sheet; for kind
                    // 3, that means slots 1 and 2.
                    if (images[0] == null) {
                        images[0] = Image.createImage("/Boss1.png");
                    }
                    if (images[1] == null) {
                        images[1] = Image.createImage("/Boss2.png");
                    }
                    break;
                case 3:
                    if (images[1] == null) {
                        images[1] = Image.createImage("/Boss2.png");
                    }
                    if (images[2] == null) {
                        images[2] = Image.createImage("/Boss3.png");
                    }
                    break;
                case 4:
                    if (images[2] == null) {
                        images[2] = Image.createImage("/Boss3.png");
                    }
                    if (images[3] == null) {
                        images[3] = Image.createImage("/Boss4.png");
                    }
                    break;
                case 5:
                    if (images[3] == null) {
                        images[3] = Image.createImage("/Boss4.png");
                    }
                    if (images[4] == null) {
                        images[4] = Image.createImage("/Boss5.png");
                    }
                    break;
                case 6:
                    // Slot 6 is the one draw uses for kind 11.
                    if (images[6] == null) {
                        images[6] = Image.createImage("/powerstation.png");
                    }
                    break;
                case 7:
                    // Loads all five boss sheets. Without a break, control falls into default,
                    // which only breaks.
                    images[0] = Image.createImage("/Boss1.png");
                    images[1] = Image.createImage("/Boss2.png");
                    images[2] = Image.createImage("/Boss3.png");
                    images[3] = Image.createImage("/Boss4.png");
                    images[4] = Image.createImage("/Boss5.png");
                default:
                    break;
            }


        } catch (Exception e) {
            // A failed load is only printed; the method still returns 1, and the slot stays null.
            System.out.println("Error in Boss LoadImage : " + e);
        }
        return 1;

    }

    // Function for unloading Image.
    public static int unloadImages(int kind) {
        // Clears the same slots that loadImages fills for each kind, leaving the array itself in
        // place. If loadImages has never run, images is null, so the first assignment throws and
        // the catch prints it. Always returns 1.
        try {
            switch (kind) {
                case 1:
                    images[0] = null;
                    break;
                case 2:
                    images[0] = null;
                    images[1] = null;
                    break;
                case 3:
                    images[1] = null;
                    images[2] = null;
                    break;
                case 4:
                    images[2] = null;
                    images[3] = null;
                    break;
                case 5:
                    images[3] = null;
                    images[4] = null;
                    break;

                case 6:
                    images[6] = null;
                    break;

                case 7:
                    images[0] = null;
                    images[1] = null;
                    images[2] = null;
                    images[3] = null;
                    images[4] = null;
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            System.out.println("Error in Enemy UnLoadImage : " + e);
        }
        return 1;
    }

    public Boss(int x, int y, int width, int height, int frame, boolean dead, int screenWidth, int screenHeight, int speedX, int speedY, byte kind, GameCanvas game) {
        // The static images array is passed to the superclass as it stands at this moment.
        super(images, x, y, width, height, frame, dead, speedX, speedY, screenWidth, screenHeight);
        this.game = game;
        // kind is static, so the most recently constructed boss decides the kind that draw, move
        // and updateAttacks use for every instance.
        Boss.kind = kind;
        this.width = width;
        this.height = height;
    }

    private int randomRange(int min, int max) {
        // The unsigned shift makes nextInt non-negative, and the remainder by max - min + 1 picks
        // an offset from min. For randomRange(-4, -2) the span is 3, giving -4, -3 or -2. Every
        // caller here passes min no greater than max, so the divisor is never zero.
        return min + Math.abs(random.nextInt() >>> 1) % (max - min + 1);
    }

    /**
     * Copies the sw by sh region at (sx, sy) of src to (dx, dy) by clipping to the destination
     * rectangle and drawing the whole image shifted left by sx and up by sy. For kind 2's right
     * part, source x 59 at destination x + 50 places the image at x - 9, so only columns 59 to 77
     * show. It returns false on both paths, and draw ignores the result.
     */
    private static boolean drawPart(Graphics g, int dx, int dy, Image src, int sx, int sy, int sw, int sh) {

        try {
            g.setClip(dx, dy, sw, sh);
            g.drawImage(src, dx - sx, dy - sy, Graphics.LEFT | Graphics.TOP);
            // The clip persists on g, so it must be widened back to the full screen for whatever
            // is drawn next.
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Draws the boss and updates attacks handles multiple images. Returns
     * true/false upon success/failure
     */
    public final boolean draw(Graphics g) {

        // ok turns false only when something in the main try throws, such as move or a read from a
        // null images array. drawPart swallows its own errors, so a failed part leaves ok
        // unchanged.
        boolean ok = true;
        try {

            // dead and paused skip both movement and painting. GameCanvas.paused skips only
            // movement, so the sprite is still drawn and the frame counter still advances while
            // the game is paused.
            if (!dead && !paused) {
                if (!GameCanvas.paused) {
                    move();
                }

                switch (kind) {


                    case 1: drawPart(g, x, y, images[0], 0, 0, 56, 47);// normal boss sprite
                        // width and height are reset on each draw to the size of the drawn region,
                        // so move's edge checks and hero test use this kind's real size.
                        width = 56;
                        height = 47;
                        if (flip) {
                            flip = false;
                        } else {
                            flip = true;
                        }
                        break;

                    case 2:
                        // The frame ranges choose which side part drops 5 pixels: the left one
                        // below 5, the right one from 11 to 14, and neither at 5, from 6 to 10, or
                        // at 15 and above. The centre body is drawn last, over both sides.
                        if (frame < 5) {
                            drawPart(g, x, y + 5, images[1], 0, 0, 19, 61);
                            drawPart(g, x + 50, y, images[1], 59, 0, 19, 61);
                            drawPart(g, x + 15, y + 15, images[1], 19, 0, 40, 52);
                        } else if (frame > 5 && frame < 10) {
                            drawPart(g, x, y, images[1], 0, 0, 19, 61);
                            drawPart(g, x + 50, y, images[1], 59, 0, 19, 61);
                            drawPart(g, x + 15, y + 15, images[1], 19, 0, 40, 52);
                        } else if (frame > 10 && frame < 15) {
                            drawPart(g, x, y, images[1], 0, 0, 19, 61);
                            drawPart(g, x + 50, y + 5, images[1], 59, 0, 19, 61);
                            drawPart(g, x + 15, y + 15, images[1], 19, 0, 40, 52);
                        } else {
                            drawPart(g, x, y, images[1], 0, 0, 19, 61);
                            drawPart(g, x + 50, y, images[1], 59, 0, 19, 61);
                            drawPart(g, x + 15, y + 15, images[1], 19, 0, 40, 52);
                        }
                        width = 65;
                        height = 61;
                        // The reset happens before the increment, so frame after draw runs 1
                        // through 19 and then returns to 1. updateAttacks fires kind 2 shots when
                        // it sees 5, 10 or 15.
                        if (frame > 18) {
                            frame = 0;
                        }
                        frame++;
                        break;

                    case 3: drawPart(g, x, y, images[2], 0, 0, 48, 41); // boss3
                        width = 48;
                        height = 41;
                        break;


                    case 4:
                        // The body at x + 7 is drawn first, with the two side parts over it. The
                        // part from source x 46 sits at x + 35 only while frame is below 5 and at
                        // x + 40 otherwise. From 11 upward, one side drops from y - 6 to y + 5.
                        if (frame < 5) { // draw the three parts together
                            drawPart(g, x + 7, y, images[3], 0, 1, 46, 54);
                            drawPart(g, x, y - 6, images[3], 68, 0, 21, 33);
                            drawPart(g, x + 35, y - 6, images[3], 46, 0, 21, 33);

                        } else if (frame > 5 && frame < 10) { // draw the three parts together
                            drawPart(g, x + 7, y, images[3], 0, 1, 46, 54);
                            drawPart(g, x, y - 6, images[3], 68, 0, 21, 33);
                            drawPart(g, x + 40, y - 6, images[3], 46, 0, 21, 33);

                        } else if (frame > 10 && frame < 15) { // draw the three parts together
                            drawPart(g, x + 7, y, images[3], 0, 1, 46, 54);
                            drawPart(g, x + 0, y - 6, images[3], 68, 0, 21, 33);
                            drawPart(g, x + 40, y + 5, images[3], 46, 0, 21, 33);

                        } else {
                            drawPart(g, x + 7, y, images[3], 0, 1, 46, 54);
                            drawPart(g, x + 0, y + 5, images[3], 68, 0, 21, 33);
                            drawPart(g, x + 40, y - 6, images[3], 46, 0, 21, 33);
                            // The reset sits inside the last range, before the increment below, so
                            // frame after draw cycles from 1 to 22. Kind 4 shots fire at 10, 15
                            // and 17.
                            if (frame > 21) {
                                frame = 0;
                            }

                        }
                        frame++;
                        width = 45;
                        height = 50;
                        break;

                    case 5: drawPart(g, x, y, images[4], 0, 0, 61, 52); // boss 5
                        width = 61;
                        height = 52;
                        break;

                    case 11:

                        // Kind 11 draws slot 6, which loadImages(6) fills, and leaves width and
                        // height as the constructor set them.
                        drawPart(g, x, y, images[6], 0, 0, 64, 69); // boss 11
                        break;

                    // Any other kind draws nothing but still moves and runs updateAttacks.
                    default:
                        break;
                }

            } //if not paused, draw boss 

        } catch (Exception e) {
            game.showMessage("Exception : Error in boss draw()::" + e.toString(), true);
            ok = false;
        }

        // This runs even when the boss is paused or failed to draw, but not once it is dead.
        // Firing itself checks paused.
        if (!dead) {
            updateAttacks();
        }
        return ok;

    }//end draw boss



    /**
     * Updates boss'  attacks depending upon kind of boss, checks for paused..
     * returns true on success, false on failure
     */
    public final boolean updateAttacks() {

        try {
            // Kinds 2 and 4 fire on exact frame values rather than on the timer, so each matching
            // value gives one shot per frame cycle. Spawn offsets are relative to the boss's
            // top-left corner.
            if (!paused && !GameCanvas.paused && kind == 2) {

                if (frame == 5) {
                    game.enemyBullets.addElement(new Bullet(x + 7, y + 60, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)25, game));

                }

                if (frame == 10 || frame == 0) //Shoot something
                {
                    game.enemyBullets.addElement(new Bullet(x + 34, y + 62, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)23, game));
                }


                if (frame == 15) { //Shoot something
                    game.enemyBullets.addElement(new Bullet(x + 60, y + 60, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)25, game));
                }
            }

            if (!paused && !GameCanvas.paused && kind == 4) {

                if (frame == 17) {
                    game.enemyBullets.addElement(new Bullet(x + 5, y + 40, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)25, game));

                }

                if (frame == 10 || frame == 0) //Shoot something
                {
                    game.enemyBullets.addElement(new Bullet(x + 30, y + 50, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)23, game));
                }


                if (frame == 15) { //Shoot something
                    game.enemyBullets.addElement(new Bullet(x + 55, y + 40, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)25, game));
                }

            }

            // The timer stops while the game is paused but keeps counting while only Boss.paused
            // is set.
            if (!GameCanvas.paused) {
                attackTimer++;
            }

            // A volley fires on the draw where the count reaches 24, so with no pauses it repeats
            // every 24 draws.
            if (attackTimer >= 24 && !paused) {//shoot new attacks

                switch (kind) {
                    case 1: //Shoot something
                        // Five shots: pairs at x + 5 and x + 50 and at x + 21 and x + 35 sit on
                        // either side of the middle shot at x + 28. The value before the byte code
                        // is -1 on the left, 0 in the middle, and 1 on the right.
                        game.enemyBullets.addElement(new Bullet(x + 5, y + 15, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -1, 2, (byte)24, game));
                        game.enemyBullets.addElement(new Bullet(x + 21, y + 40, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -1, 2, (byte)24, game));
                        game.enemyBullets.addElement(new Bullet(x + 28, y + 45, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 2, (byte)24, game));

                        game.enemyBullets.addElement(new Bullet(x + 35, y + 40, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 1, 2, (byte)24, game));
                        game.enemyBullets.addElement(new Bullet(x + 50, y + 15, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 1, 2, (byte)24, game));
                        attackTimer = 0;
                        break;

                    case 2:
                        // Kind 2 shots come from the frame checks above, so this case only resets
                        // the timer to keep it from wrapping.
                        attackTimer = 0;
                        break;


                    case 3: //Shoot something
                        // Three shots at the lower edge, then four side shots whose two values
                        // before the byte code cover every sign combination of 2 and 3.
                        game.enemyBullets.addElement(new Bullet(x + 7, y + 35, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)23, game));
                        game.enemyBullets.addElement(new Bullet(x + 37, y + 35, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)23, game));
                        game.enemyBullets.addElement(new Bullet(x + 28, y + 38, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)25, game));

                        game.enemyBullets.addElement(new Bullet(x + 2, y + 25, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -2, 3, (byte)24, game));
                        game.enemyBullets.addElement(new Bullet(x + 45, y + 25, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 2, 3, (byte)24, game));
                        game.enemyBullets.addElement(new Bullet(x + 2, y + 7, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -2, -3, (byte)24, game));
                        game.enemyBullets.addElement(new Bullet(x + 45, y + 7, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 2, -3, (byte)24, game));




                        attackTimer = 0;
                        break;

                    case 4:
                        attackTimer = 0;

                        break;

                    case 5: //Shoot something
                        game.enemyBullets.addElement(new Bullet(x + 30, y + 50, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)25, game));
                        game.enemyBullets.addElement(new Bullet(x + 11, y + 50, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)23, game));
                        game.enemyBullets.addElement(new Bullet(x + 50, y + 50, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)23, game));

                        game.enemyBullets.addElement(new Bullet(x + 5, y + 30, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)12, game));
                        game.enemyBullets.addElement(new Bullet(x + 15, y + 15, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)12, game));
                        game.enemyBullets.addElement(new Bullet(x + 40, y + 15, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)12, game));
                        game.enemyBullets.addElement(new Bullet(x + 50, y + 30, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 6, (byte)12, game));

                        attackTimer = 0;
                        break;

                    case 11: //Shoot something
                        game.enemyBullets.addElement(new Bullet(x + 24, y + 50, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 8, (byte)25, game));
                        game.enemyBullets.addElement(new Bullet(x + 18, y + 50, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 8, (byte)23, game));
                        game.enemyBullets.addElement(new Bullet(x + 32, y + 50, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 8, (byte)23, game));
                        attackTimer = 0;
                        break;

                    default:
                        // Unlisted kinds never reset attackTimer, so it climbs past 24 to 127 and
                        // wraps.
                        break;

                }//switch


            }//if

            return true;

        } catch (Exception e) {
            // Any exception is printed and reported as false; draw does not check the result.
            System.out.println("Error  : " + e.toString());
            return false;

        }

    }//end boss updateAttacks method


    /**
     * The boss moves depending upon its kind: sideways until the player is
     * below it, then it dives down and climbs back up.
     */
    private void move() {
        // Every case ends in the clamp after the switch, which keeps x between 0 and screenWidth -
        // width whatever the case did.
        switch (kind) {

            case 1:
            case 2:
                // About once in 30 calls a new dx is drawn: randomRange(1, 2) == 2 picks the left
                // speed (-4 to -2), otherwise the right speed (2 to 4). On other calls dx carries
                // over.
                if (!diving) {

                    //if the boss is not diving/suicide, x movement
                    if (randomRange(1, 30) == 15) {
                        int leftSpeed = randomRange(-4, -2);
                        int rightSpeed = randomRange(2, 4);
                        if (randomRange(1, 2) == 2) {
                            dx = leftSpeed;

                        } else {
                            dx = rightSpeed;
                        }
                    }

                    // After this step, the hero test below sets diving when hero.x is strictly
                    // between x + 10 and x + width - 10. For a 56-wide kind 1 boss at x 100, that
                    // is hero.x from 111 to 145.
                    x += dx;
                    //boss movement boundaries
                    if (x + width > GameCanvas.screenWidth) {
                        // Reversing dx alone leaves an overshoot, which the final clamp removes.
                        // For example, with screenWidth 240, width 56, x 186 and dx 3, x becomes
                        // 189; 245 exceeds 240, so dx becomes -3, and x is clamped to 184.
                        dx = -dx;
                    }
                    if (x < 0) {
                        dx = -dx;
                    }

                    //if the man is exactly aligned to the bosses axis
                    if ((game.hero.x > x + 10) && (game.hero.x < x + width - 10)) {
                        //then dive to shoot
                        diving = true;
                    }

                } else {//diving and coming back up
                    if (rising) {
                        // While rising is true, y grows by 4 per call, moving down the screen,
                        // until the bottom edge passes screenHeight - width - hero.width - 5. For
                        // kind 1 with screenHeight 320 and a 20-wide hero, the limit is 239,
                        // passed once y exceeds 192.
                        dy = 4;
                        y += dy;
                        if (y + height > GameCanvas.screenHeight - width - game.hero.width - 5) {
                            // Ending the phase clears diving, so sideways movement resumes on the
                            // next call, and the hero test may start the opposite phase at once.
                            diving = false;
                            rising = false;
                        }
                    } else {
                        // The upward phase changes only y, stopping once y drops below 20.
                        dy = -4;
                        y += dy;
                        if (y < 20) {
                            diving = false;
                            rising = true;
                        }
                    }
                }
                break;

            case 3:
            case 5:
                // Same pattern as kinds 1 and 2, but with a 1-in-20 chance of a new dx. The
                // downward phase also steers: dx becomes 3 or -3 when hero.x lies right of x +
                // width or left of x, and keeps its value while the hero is within that span.
                if (!diving) {

                    //if the boss is not diving/suicide, x movement

                    if (randomRange(1, 20) == 10) {
                        int leftSpeed = randomRange(-4, -2);
                        int rightSpeed = randomRange(2, 4);
                        if (randomRange(1, 2) == 2) {
                            dx = leftSpeed;

                        } else {
                            dx = rightSpeed;
                        }
                    }
                    x += dx;

                    //boss boundary movement
                    if (x + width > GameCanvas.screenWidth) {
                        dx = -dx;
                    }
                    if (x < 0) {
                        dx = -dx;
                    }
                    //if the man is exactly aligned to the bosses axis
                    if ((game.hero.x > x + 10) && (game.hero.x < x + width - 10)) {
                        //then dive to shoot
                        diving = true;
                    }
                } else {//diving and coming back up
                    if (rising) {
                        dy = 4;
                        y += dy;
                        //if man is on the left or right
                        if (game.hero.x > x + width) {
                            dx = 3;
                        }
                        if (game.hero.x < x) {
                            dx = -3;
                        }
                        x += dx;
                        if (y + height > GameCanvas.screenHeight - width - game.hero.width - 5) {
                            diving = false;
                            rising = false;
                        }
                    } else {
                        dy = -4;
                        y += dy;
                        if (y < 20) {
                            diving = false;
                            rising = true;
                        }
                    }
                }//diving
                break;

            //boss 4
            case 4:
                // Like kinds 3 and 5, except the left bounce triggers when x is below 10, while
                // the final clamp still stops x only at 0.
                if (!diving) {


                    if (randomRange(1, 20) == 10) {
                        int leftSpeed = randomRange(-4, -2);
                        int rightSpeed = randomRange(2, 4);
                        if (randomRange(1, 2) == 2) {
                            dx = leftSpeed;

                        } else {
                            dx = rightSpeed;
                        }
                    }
                    x += dx;
                    if (x + width > GameCanvas.screenWidth) {
                        dx = -dx;
                    }
                    if (x - 10 < 0) {
                        dx = -dx;
                    }
                    if ((game.hero.x > x + 10) && (game.hero.x < x + width - 10)) {
                        diving = true;
                    }
                } else {//Diving
                    if (rising) {
                        dy = 4;
                        y += dy;
                        //if man is on the left or right
                        if (game.hero.x > x + width) {
                            dx = 3;
                        }
                        if (game.hero.x < x) {
                            dx = -3;
                        }
                        x += dx;
                        if (y + height > GameCanvas.screenHeight - width - game.hero.width - 5) {
                            diving = false;
                            rising = false;
                        }
                    } else {

                        dy = -4;
                        y += dy;
                        if (y < 20) {
                            diving = false;
                            rising = true;
                        }
                    }
                }    //if diving
                break;

            default:
                // Kind 11 and unlisted kinds move only sideways. About once in 30 calls, dx is
                // drawn between a lower bound of -4 to -1 and an upper bound of 1 to 4, so it may
                // land anywhere from -4 to 4, including 0.
                if (randomRange(1, 30) == 15) {
                    dx = randomRange(randomRange(-4, -1), randomRange(1, 4));
                }
                x += dx;
                if (x + width > GameCanvas.screenWidth) {
                    dx = -dx;
                }
                if (x < 0) {
                    dx = -dx;
                }
                if (y > GameCanvas.screenHeight) {
                    dy = -dy;
                }

                if (y < 50) {
                    dy = -dy;
                }
                break;
        }

        //Within boundaries
        if (x + width > GameCanvas.screenWidth) {
            // The clamp also covers the steering step in dive phases, which has no bounce check of
            // its own.
            x = GameCanvas.screenWidth - width;
        }

        if (x < 0) {
            x = 0;
        }



    }
}
