/*
 * Moves, draws and fires for one on-screen enemy of a numbered type, and loads the shared sprite
 * sheets those types use. Each draw call first moves a live enemy by its type's pattern (skipped
 * while GameCanvas.paused), then paints its sheet region and sets its hit box. Once exploding is
 * set elsewhere, each draw call instead steps an explosion animation by one frame and finally
 * marks the enemy dead. draw always ends by calling update, which runs Sprite.update and adds the
 * type's bullet volley to game.enemyBullets when its timer is due. The static images array is
 * shared by all instances and is indexed by fixed slot per type. loadImages replaces that array,
 * so an enemy built before a reload hands Sprite the earlier array while draw reads the new one.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Behaviour is picked by the type byte in separate switches in draw, move and update, so a new
 * type needs a case in each switch that should react to it, plus its sheet in loadImages.
 */
public final class Enemy extends Sprite{
    
    /**
     * Selects the sheet region, hit box, movement pattern and bullet volley; a type with no case
     * in a switch simply skips that behaviour.
     */
    public byte type=1;
    /**
     * Slots by loaded file: 0 bg6base, 1 the hero's first image, 2 and 4 explosion sheets, 3
     * asteroid, 5 robotics, 6 satalite_shooter.
     */
    public static Image[] images;
    /**
     * Animation frame 1 to 8 for types 1 and 2; draw advances it with a one-in-two chance per call
     * and wraps it from 9 back to 1.
     */
    public int frame=1;
    private GameCanvas game;
    /**
     * Counts unpaused update calls; update fires a volley and resets it at 15 (types 4, 5) or 34
     * (7, 8, 9, 12, 13). Being a byte, it wraps from 127 to -128 for types that never reset it.
     */
    private byte fireTimer=0;
    /**
     * Explosion step; it is 0 on the first exploding call, and draw adds one after each drawing
     * step.
     */
    private byte animStep=0;
    /**
     * Position captured on the first exploding call; every explosion frame is drawn relative to it
     * rather than to the current x and y.
     */
    public int anchorX=0;
    public int anchorY=0;
    /**
     * Per-move step; types 5 and 7 keep the previous value when no new one is chosen, so the
     * initial 1 and 0 take effect there.
     */
    public int dx=1;
    public int dy=0;
    public int reserved=0;
    public int shootInterval=0;
    /**
     * Type 7 animation frame, cycling 1 to 4 once per draw.
     */
    public int shipFrame=1;
    /**
     * Set outside this class to switch draw to its explosion branch; while it is true, move is not
     * called and update fires nothing.
     */
    public boolean exploding=false;
    /**
     * Makes types 3 to 6, 16 and 17 show their alternate region for one draw, after which draw
     * clears it.
     */
    public boolean hit=false;
    /**
     * Guards the one-time anchor capture and is reset when an explosion finishes.
     */
    public boolean explosionStarted=false;
    /**
     * Shared by every instance; see type 11 in draw.
     */
    public static boolean toggle=false;
    /**
     * Checked before the type-specific explosions, so it overrides them for any type.
     */
    public boolean bigExplosion=false;
    /**
     * Direction latch toggled at fixed rows by types 3, 4, 6 and 7. Types 12 and 13 set it once,
     * when the bottom edge is passed, and never clear it.
     */
    public boolean flip=false;
    /**
     * Set by types 12 and 13 once y is negative; after that, a flipped enemy moves down instead of
     * up.
     */
    public boolean reachedBottom=false;
    
    /**
     * Each enemy owns its generator, which is used only through rnd.
     */
    public Random random=new Random();
    
    /**
     * Fills slots 1, 2 and 4 for every type, plus the given type's sheets: slot 3 for type 1, 6
     * for type 3, 5 for types 4 to 7, and also slot 0 for type 6. Type 2 reads slot 3, types 8 and
     * 9 read slot 6, and types 12 and 13 read slot 0, so the matching load must have run for them.
     * The first failing load is printed and ends loading, leaving later slots null; the return
     * value is always 1.
     */
    public static int loadImages(int type){
       try{
         // A new array on every call, so each slot starts null and only this call's sheets end up
         // in it.
         images= new Image[8];
         if (images[1] == null) {
             // Slot 1 is the hero's first image; draw takes the regions for types 3 to 6, 16 and
             // 17 from it.
             images[1]=Hero.images[0];
        }
        if (images[2] == null) {
            images[2] = Image.createImage("/explosion.png");
        }
        if (images[4] == null) {
            images[4] = Image.createImage("/explosion1.png");
        }
         
        switch(type){
            case 1:
                if(images[3]==null){
                    images[3] =  Image.createImage("/asteroid.png");
                }
                break;
            case 3:
                if (images[6] == null) {
                    images[6] = Image.createImage("/satalite_shooter.png");
                }  
                break;
            case 4:
                if (images[5] == null) {
                    images[5] = Image.createImage("/robotics.png");
                }  
                break;
            case 5:
                if (images[5] == null) {
                    images[5] = Image.createImage("/robotics.png");
                }  
                break;
            case 6:
                if (images[0] == null) {
                    images[0] = Image.createImage("/bg6base.png");
                }  
                if (images[5] == null) {
                    images[5] = Image.createImage("/robotics.png");
                }  
                break;
            case 7:
                if (images[5] == null) {
                    images[5] = Image.createImage("/robotics.png");
                }  
                break;
            default:
                break;
        }
       }
       catch(Exception e){
           System.out.println("Error in Enemy LoadImage : "+e);
       }
       return 1;
   }
    
    /**
     * Clears slots 1, 2 and 4 plus the type's slots so the sheets can be collected; types 6 and 7
     * also clear slots 3 and 6. If images is still null, the access throws and the exception is
     * caught and printed. Always returns 1.
     */
    public static int unloadImages(int type){
        try{            
            images[1]=null;
            images[2]=null;
            images[4]=null;
            switch(type){
                case 1:
                    images[3]=null;
                    break;
                case 3:
                    images[6]=null;
                    break;
                case 4:
                    images[5]=null;
                    break;
                case 5:
                    images[5]=null;
                    break;
                case 6:
                    images[0]=null;
                    images[5]=null;
                    images[6]=null;
                    images[3]=null;
                    break;
                case 7:
                    images[5]=null;
                    images[6]=null;
                    images[3]=null;
                    images[5]=null;
                    break;
                default:
                    break;
            }
        }
        catch(Exception e){
            System.out.println("Error in Enemy UnLoadImage : "+e);
        }
        return 1;
    }
    
    
    
    
    /**
     * The parameters take the screen size before the speed, but the super call passes speedX and
     * speedY before the screen size, so keep both orders in step if either signature changes.
     */
    public Enemy(int x, int y, int width, int height, int frame, boolean dead, int screenWidth, int screenHeight,
            int speedX, int speedY, byte type, GameCanvas game) {
        //Note: x, y , w, h are for initializing the object on screen
        super(images, x, y, width, height, frame, dead, speedX, speedY, screenWidth, screenHeight);
        this.game=game;
        this.type=type;
        
        // draw overwrites these per type, except for types 9, 11, 14 and 15, which keep the values
        // set here.
        this.width = width;
        this.height = height;
    }
    
    /**
     * The unsigned shift makes nextInt non-negative, the modulo maps it to 0..high-low, and adding
     * low gives low..high inclusive. For example, rnd(1, 2) gives 1 or 2, so a test for 2 is a
     * one-in-two chance.
     */
    private int rnd(int low, int high) {
        return low + (Math.abs(random.nextInt() >>> 1) % ((high - low) + 1));
    }
    
    //Draw using split region
    private static void drawSpriteAt(Graphics g, int x, int y, Image img, int w, int h, int imgX, int imgY) {
        // Clips to a w by h box at (x, y) and draws the whole sheet shifted left by imgX and up by
        // imgY, so only that sheet region shows. The argument order is size then offset, the
        // reverse of drawSpriteRegion.
        try {
            g.setClip(x, y, w, h);
            g.drawImage(img, x - imgX, y - imgY, Graphics.TOP | Graphics.LEFT);
            // Restores the full-screen clip so later drawing is not cut to this box; it is skipped
            // if drawImage throws.
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        } catch (Exception e) {
            System.out.println("sa-5-:" + e.toString());
        }

    }
    
    /**
     * Same clip-and-shift drawing as drawSpriteAt but takes the sheet offset before the size; MIDP
     * treats anchor 0 as top-left. Errors are ignored and the result is always false.
     */
    private static boolean drawSpriteRegion(Graphics g, int x, int y, Image img, int imgX, int imgY, int width, int height) {
        try {
            g.setClip(x, y, width, height);
            g.drawImage(img, x - imgX, y - imgY, 0);
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * Called once per frame. A live, non-exploding enemy moves (unless paused), is drawn from its
     * type's region and gets its hit box; an exploding one advances its explosion by one step.
     * Returns false only when an exception reaches the outer catch, which also reports it through
     * game.showMessage.
     */
    public final boolean draw(Graphics g) {
        boolean result = true;
        try {
            // A dead enemy draws nothing but still reaches the update call below.
            if (dead == false)
            {
                if (exploding == false) {
                    if (!GameCanvas.paused) {
                        // Runs before width and height are set below, so move's edge clamp uses
                        // the size from the previous draw.
                        move();
                    }
                    System.out.println("enemytype "+type);
                    switch (type) {
                        case 1:
                            rnd(1, 8);
                            
                            shootInterval = 2;
                            // While paused the frame is pinned at 1, so the first region is shown.
                            if (GameCanvas.paused) {
                                frame = 1;
                            }
                            // Each frame is a region of row 20 of the asteroid sheet, for example
                            // frame 3 is the 12 by 12 box at x 26. The frame advances with a
                            // one-in-two chance per draw, so the loop plays at a random pace.
                            switch(frame){
                                
                                 case 1:
                                    drawSpriteAt(g, x, y, images[3], 11, 13, 0, 20);
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                case 2:
                                    drawSpriteAt(g, x, y, images[3], 11, 13, 13, 20);
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                 case 3:
                                    drawSpriteAt(g, x, y, images[3], 12, 12, 26, 20);
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                case 4:
                                    drawSpriteAt(g, x, y, images[3], 13, 12, 40, 20);
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                 case 5:
                                    drawSpriteAt(g, x, y, images[3], 11, 13, 53, 20);
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                case 6:
                                    drawSpriteAt(g, x, y, images[3], 11, 12, 65, 20);
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                 case 7:
                                    drawSpriteAt(g, x, y, images[3], 13, 12, 76, 20);
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                case 8:
                                    drawSpriteAt(g, x, y, images[3], 12, 12, 90, 20);
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                            }
                            if (frame > 8) {
                                frame = 1;
                            }
                            // The hit box is fixed at 17 by 17, larger than any region drawn
                            // above.
                            width = 17;
                            height = 17;
                            
                            break;
                        case 2:
                            rnd(1, 8);
                            
                            shootInterval = 6;
                            if (GameCanvas.paused) {
                                frame = 1;
                            }
                            // Same random-paced 8-frame loop as type 1, but from row 0 of the same
                            // sheet.
                            switch(frame){
                                
                                 case 1:
                                    drawSpriteAt(g, x, y, images[3], 21, 19, 0, 0);
                                    width = 31;
                                   height = 31;
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                case 2:
                                    drawSpriteAt(g, x, y, images[3], 19, 20, 21, 0);
                                    width = 29;
                                   height = 31;
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                 case 3:
                                    drawSpriteAt(g, x, y, images[3], 19, 20, 40, 0);
                                    width = 27;
                                   height = 31;
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                case 4:
                                    drawSpriteAt(g, x, y, images[3], 17, 20, 60, 0);
                                  width = 27;
                                   height = 31;
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                 case 5:
                                    drawSpriteAt(g, x, y, images[3], 18, 20, 78, 0);
                                    width = 29;
                                   height = 31;
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                case 6:
                                    drawSpriteAt(g, x, y, images[3], 19, 18, 98, 0);
                                    width = 30;
                                   height = 31;
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                 case 7:
                                    drawSpriteAt(g, x, y, images[3], 21, 20, 118, 0);
                                    width = 31;
                                   height = 31;
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                                case 8:
                                    drawSpriteAt(g, x, y, images[3], 20, 20, 140, 0);
                                   width = 31;
                                   height = 31;
                                    if (rnd(1, 2) == 2)
                                        frame++;
                                    break;
                            }
                            if (frame > 8) {
                                frame = 1;
                            }
                            // Replaces the per-frame sizes set in the cases, so the hit box is 31
                            // by 31 on every frame.
                            width = 31;
                            height = 31;
                            
                            break;
                        case 3:
                            shootInterval = 6;
                            
                            // The alternate region lies 15 rows lower on the same sheet; hit is
                            // cleared after one draw, so the flash lasts a single frame.
                            if (hit == false) {
                                drawSpriteRegion(g, x, y, images[1], 75, 35, 17, 15);
                            } else {
                                drawSpriteRegion(g, x, y, images[1], 75, 50, 17, 15);
                                hit = false;
                            }
                            
                            width = 22;
                            height = 19;
                            break;
                        case 4:
                            shootInterval = 6;
                            
                            if (hit == false) {
                                drawSpriteRegion(g, x, y, images[1], 75, 66, 17, 13);
                            } else {
                                drawSpriteRegion(g, x, y, images[1], 75, 81, 17, 14);
                                hit = false;
                            }
                            
                            width = 21;
                            height = 19;
                            break;
                        case 5:
                            shootInterval = 6;
                            
                            if (hit == false) {
                                drawSpriteRegion(g, x, y, images[1], 77, 96, 15, 10);
                            } else {
                                drawSpriteRegion(g, x, y, images[1], 77, 108, 15, 10);
                                hit = false;
                            }
                            
                            width = 15;
                            height = 15;
                            break;
                            
                        case 6:
                            shootInterval = 4;
                            
                            if (hit == false) {
                                drawSpriteRegion(g, x, y, images[1], 75, 35, 17, 15);
                            } else {
                                drawSpriteRegion(g, x, y, images[1], 75, 50, 17, 15);
                                hit = false;
                            }
                            
                            width = 22;
                            height = 19;
                            break;
                            
                        case 7:
                            shootInterval = 8;
                            // Four 25 by 25 frames side by side at x 0, 25, 51 and 77, advanced on
                            // every draw even while paused.
                            switch (shipFrame) {
                                case 1:
                                    drawSpriteRegion(g, x, y, images[5], 0, 0, 25, 25);
                                    break;
                                case 2:
                                    drawSpriteRegion(g, x, y, images[5], 25, 0, 25, 25);
                                    break;
                                case 3:
                                    drawSpriteRegion(g, x, y, images[5], 51, 0, 25, 25);
                                    break;
                                case 4:
                                    drawSpriteRegion(g, x, y, images[5], 77, 0, 25, 25);
                                    break;
                            }
                            shipFrame++;
                            if (shipFrame >= 5) {
                                shipFrame = 1;
                            }
                            width = 32;
                            height = 32;
                            break;
                            
                        case 8:
                            shootInterval = 30;
                            // Types 8 and 9 use the left and right 12-pixel columns of slot 6;
                            // type 9 keeps whatever width and height it already had.
                            drawSpriteRegion(g, x, y, images[6], 0, 0, 12, 32);
                            
                            width = 15;
                            height = 40;
                            
                            break;
                        case 9:
                            shootInterval = 30;
                            
                            drawSpriteRegion(g, x, y, images[6], 12, 0, 12, 32);
                            break;
                        case 11:
                            shootInterval = 4;
                            // toggle is static, so with several type 11 enemies each draw flips
                            // it, and which region an enemy gets depends on the order they are
                            // drawn in.
                            if (toggle == true) {
                                drawSpriteRegion(g, x, y, images[5], 0, 26, 18, 18);
                                toggle = false;
                            } else {
                                drawSpriteRegion(g, x, y, images[5], 17, 26, 18, 18);
                                toggle = true;
                            }
                            break;
                        case 12:
                            shootInterval = 4;
                            // Types 12 and 13 take neighbouring 29 by 12 regions of the slot 0
                            // sheet, 30 pixels apart.
                            drawSpriteRegion(g, x, y, images[0], 63, 97, 29, 12);
                            width = 29;
                            height = 12;
                            break;
                        case 13:
                            shootInterval = 4;
                            drawSpriteRegion(g, x, y, images[0], 33, 97, 29, 12);
                            width = 29;
                            height = 12;
                            break;
                        case 14:
                            // Types 14 and 15 draw nothing. Type 15 is what a finished big
                            // explosion leaves, so that enemy stays alive but unseen and, having
                            // no case in update, never fires.
                            System.out.println("in enemy 14");
                            break;
                        case 15:
                            System.out.println("in enemy 15");
                            break;
                        case 16:
                            shootInterval = 4;
                            
                            if (hit == false) {
                                drawSpriteRegion(g, x, y, images[1], 75, 35, 17, 15);
                            } else {
                                drawSpriteRegion(g, x, y, images[1], 75, 50, 17, 15);
                                hit = false;
                            }
                            width = 22;
                            height = 19;
                            
                            break;
                        case 17:
                            shootInterval = 4;
                            
                            if (hit == false) {
                                drawSpriteRegion(g, x, y, images[1], 75, 35, 17, 15);
                            } else {
                                drawSpriteRegion(g, x, y, images[1], 75, 50, 17, 15);
                                hit = false;
                            }
                            width = 22;
                            height = 19;
                            break;
                    }
                    
                }
                else{
                  if(bigExplosion == true){
                    if(explosionStarted == false){
                        explosionStarted = true;
                        // Captured once, so the animation stays where the enemy was when it
                        // started exploding.
                        anchorX = x;
                        anchorY = y;
                    }
                    
                    // On the first exploding call animStep is 0, which matches no case and draws
                    // nothing. Frames 1 to 9 then grow from 18 by 18 to about 33 by 31, each
                    // shifted up and left to stay roughly centred on the anchor.
                    switch(animStep){
                        case 1:
                            drawSpriteRegion(g, anchorX, anchorY, images[2], 0,4,18,18);
                            break;
                        case 2:
                            drawSpriteRegion(g, anchorX-2, anchorY-4, images[2], 19,0,23,23);
                            break;    
                        case 3:
                            drawSpriteRegion(g, anchorX-4, anchorY-3, images[2], 44,0,27,26);
                            break;    
                        case 4:
                            drawSpriteRegion(g, anchorX-5, anchorY-3, images[2], 73,0,29,26);
                            break;
                        case 5:
                            drawSpriteRegion(g, anchorX-5, anchorY-7, images[2], 105,0,31,30);
                            break;
                        case 6:
                            drawSpriteRegion(g, anchorX-4, anchorY-7, images[2], 138,0,32,30);
                            break;
                        case 7:
                            drawSpriteRegion(g, anchorX-3, anchorY-9, images[2], 0,31,31,31);
                            break;
                        case 8:
                            drawSpriteRegion(g, anchorX-6, anchorY-9, images[2], 31,31,34,31);
                            break;
                        case 9:
                            // last frame: the enemy turns into type 15 instead of dying
                            drawSpriteRegion(g, anchorX-4, anchorY-9, images[2], 65,31,33,31);
                            explosionStarted = false;
                            animStep = 0;
                            dead = false;
                            type=15;
                            exploding = false;
                            bigExplosion=false;
                            break;
                    }
                    // Runs after the reset in case 9 as well, so animStep is left at 1 rather than
                    // 0.
                    animStep++;
                  }
                  else if(type == 8 || type == 9){
                    if(explosionStarted == false){
                        explosionStarted = true;
                        // The anchor moves left by 15 for type 8 or by 25 for type 9, and down by
                        // 5, so the 65 by 65 frames span the 12-wide body.
                        if(type == 8)
                            anchorX = x -15;
                        else
                            anchorX = x -25;
                        anchorY = y + 5; 
                    }
                    
                    // Five frames from slot 4 at steps 1 to 5; step 6 draws nothing and marks the
                    // enemy dead. With the blank step 0, the explosion takes seven calls.
                    switch(animStep){
                        case 1:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 65,65,0,0);
                            break;
                        case 2:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 64,65,66,0);
                            break;    
                        case 3:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 64,65,131,0);
                            break;    
                        case 4:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 64,65,196,0);
                            break;
                        case 5:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 64,65,261,0);
                            break;    
                        case 6:
                            explosionStarted = false;
                            animStep = 0;
                            dead = true;
                            break;
                    }
                    animStep++;
                    
                  }
                  else if(type !=2 && type != 14 && type !=8 && type != 9){
                      if(explosionStarted == false){
                        explosionStarted = true;
                        anchorX = x;
                        anchorY = y;
                    }
                    
                    switch(animStep){
                        case 1:
                            drawSpriteRegion(g, anchorX, anchorY, images[2], 0,4,18,18);
                            break;
                        case 2:
                            drawSpriteRegion(g, anchorX-2, anchorY-4, images[2], 19,0,23,23);
                            break;    
                        case 3:
                            drawSpriteRegion(g, anchorX-4, anchorY-3, images[2], 44,0,27,26);
                            break;    
                        case 4:
                            drawSpriteRegion(g, anchorX-5, anchorY-3, images[2], 73,0,29,26);
                            break;
                        case 5:
                            drawSpriteRegion(g, anchorX-5, anchorY-7, images[2], 105,0,31,30);
                            break;
                        case 6:
                            drawSpriteRegion(g, anchorX-4, anchorY -7, images[2], 138,0,32,30);
                            break;
                        case 7:
                            drawSpriteRegion(g, anchorX-3, anchorY-9, images[2], 0,31,31,31);
                            break;
                        case 8:
                            drawSpriteRegion(g, anchorX-6, anchorY-9, images[2], 31,31,34,31);
                            break;
                        case 9:
                            drawSpriteRegion(g, anchorX-4, anchorY-9, images[2], 65,31,33,31);
                            explosionStarted = false;
                            animStep = 0;
                            dead = true;
                            break;
                    }
                    animStep++;
                    }
                      else if(type != 14 && type != 8 && type != 9){
                           if(explosionStarted == false){
                            explosionStarted = true;
                            anchorX = x;
                            anchorY = y;
                        }

                        // An animStep of 0 falls to default, so the first call already shows the
                        // largest 46 by 46 frame. Steps 1 to 6 then grow from 18 to 46 pixels,
                        // each moved up and left by about half the growth, and step 6 marks the
                        // enemy dead.
                        switch(animStep){
                            case 1:
                                drawSpriteRegion(g, anchorX, anchorY, images[2], 0,4,18,18);
                                break;
                            case 2:
                                drawSpriteRegion(g, anchorX-3, anchorY-4, images[2], 0,73,26,26);
                                break;    
                            case 3:
                                drawSpriteRegion(g, anchorX-4, anchorY-5, images[2], 27,72,28,28);
                                break;    
                            case 4:
                                drawSpriteRegion(g, anchorX-7, anchorY-8, images[2], 56,69,34,34);
                                break;
                            case 5:
                                drawSpriteRegion(g, anchorX-10, anchorY-11, images[2], 91,66,40,40);
                                break;
                            case 6:
                                drawSpriteRegion(g, anchorX-13, anchorY-14, images[2], 132,63,46,46);
                                explosionStarted = false;
                                animStep = 0;
                                dead = true;
                                break;
                            default:
                                drawSpriteRegion(g, anchorX-13, anchorY-14, images[2], 132,63,46,46);
                                break;
                        }
                        animStep++;
                      }
                      
                      
                      
                }
            }
        } catch (Exception e) {
            game.showMessage("Exception : Error in Enemy draw()::" + e.toString(), true);
            result = false;
        }
        // Called even for a dead enemy or after a caught exception, so Sprite's update runs on
        // every frame.
        update();
        return result;
    }
    
    /**
     * Runs Sprite.update, then, for a live enemy that is not exploding, counts fireTimer and adds
     * the type's bullets to game.enemyBullets once the threshold is reached. Returns true unless
     * an exception is caught and printed.
     */
    public final boolean update() {
        boolean result = false;
        try {
            super.update();
            if (dead == false && exploding == false) {
                if (GameCanvas.paused == false) {
                    // Paused frames do not count toward the next volley.
                    fireTimer++;
                }
              
                switch (type) {
                    case 4:
                        // Every 15 counted calls, types 4 and 5 spawn one bullet below the body,
                        // at (7, 10) or (12, 27) from the top-left corner.
                        if (fireTimer >= 15) {
                            game.enemyBullets.addElement(new Bullet(x + 7, y + 10, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 8, (byte) 12, game));
                            fireTimer = 0;
                        }
                        break;
                    case 5:
                        if (fireTimer >= 15) {
                            game.enemyBullets.addElement(new Bullet(x + 12, y + 27, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 8, (byte) 23, game));
                            fireTimer = 0;
                        }
                        break;
                    case 7:
                        // Every 34 counted calls, type 7 spawns eight bullets: at the top, bottom,
                        // right and left midpoints and the four corners of its 32 by 32 box, each
                        // with its own pair of signed values before the byte.
                        if (fireTimer >= 34) {
                            game.enemyBullets.addElement(new Bullet(x + 14, y, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -3, (byte) 14, game));
                            game.enemyBullets.addElement(new Bullet(x + 14, y + 30, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, 3, (byte) 14, game));
                            game.enemyBullets.addElement(new Bullet(x + 30, y + 14, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 3, 2, (byte) 14, game));
                            game.enemyBullets.addElement(new Bullet(x, y + 14, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -3, 2, (byte) 14, game));
                            game.enemyBullets.addElement(new Bullet(x + 25, y + 25, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 3, 3, (byte) 14, game));
                            game.enemyBullets.addElement(new Bullet(x + 5, y + 5, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -3, -3, (byte) 14, game));
                            game.enemyBullets.addElement(new Bullet(x + 25, y + 5, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 3, -1, (byte) 14, game));
                            game.enemyBullets.addElement(new Bullet(x + 5, y + 25, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -3, 5, (byte) 14, game));
                            fireTimer = 0;
                        }
                        break;
                    case 8:
                        if (fireTimer >= 34) {
                            // Type 8 spawns three bullets down its right side at rows 6, 19 and
                            // 33, with positive first values; type 9 mirrors this on its left side
                            // with negative ones.
                            game.enemyBullets.addElement(new Bullet(x + 13, y + 6, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 1, -1, (byte) 24, game));
                            game.enemyBullets.addElement(new Bullet(x + 14, y + 19, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 2, 1, (byte) 24, game));
                            game.enemyBullets.addElement(new Bullet(x + 13, y + 33, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 1, 2, (byte) 24, game));
                            fireTimer = 0;
                        }
                        break;
                 
                    case 9:
                        if (fireTimer >= 34) {
                            game.enemyBullets.addElement(new Bullet(x + 1, y + 6, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -1, -1, (byte) 24, game));
                            game.enemyBullets.addElement(new Bullet(x, y + 19, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -2, 1, (byte) 24, game));
                            game.enemyBullets.addElement(new Bullet(x + 1, y + 33, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -1, 2, (byte) 24, game));
                            fireTimer = 0;
                        }
                        break;
                    case 12:
                        // Types 12 and 13 each fire one bullet 6 rows down, type 12 from its right
                        // end and type 13 from its left end.
                        if(fireTimer >= 34){
                            game.enemyBullets.addElement(new Bullet(x+29,y+6,1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 3, 1, (byte) 24, game));
                            fireTimer = 0;
                        } 
                        break;
                    case 13:
                        if(fireTimer >= 34){
                            game.enemyBullets.addElement(new Bullet(x,y+6,1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -3, 1, (byte) 24, game));
                            fireTimer = 0;
                        } 
                        break;
                }
            }
            result = true;
        } catch (Exception e) {
            System.out.println("Error  : "+e.toString());
        }
        
        return result;
    }
    
    /**
     * Static, so it needs no Enemy instance. It draws one step of the five-frame 65 by 65
     * explosion from slot 4 at a position the caller gives, and the caller keeps animStep. Steps
     * outside 1 to 5 draw nothing but still return true; false comes only from a caught exception,
     * for example when images is null.
     */
    public static boolean drawExplosion(Graphics g, int anchorX, int anchorY, int animStep){
        boolean returnVal = false;
        try{
                    switch(animStep){
                        case 1:
                           drawSpriteAt(g, anchorX, anchorY, images[4], 65,65,0,0);
                            break;
                        case 2:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 64,65,66,0);
                            break;    
                        case 3:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 64,65,131,0);
                            break;    
                        case 4:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 64,65,196,0);
                            break;
                        case 5:
                            drawSpriteAt(g, anchorX, anchorY, images[4], 64,65,261,0);
                            break;
                    }
                    returnVal = true;
        }
        catch(Exception e){
            System.out.println("err in explosion"+e);
        }
        return returnVal;
    }
    
    /**
     * Applies the type's movement pattern to x and y, then clamps x so a box of the current width
     * stays on screen. Types with no case here (1, 2, 8, 9, 14, 15) only get the clamp.
     */
    private void move() {
        switch (type) {
            case 3:
                dy = 2;
                // y steps by 2, so the toggle at multiples of 22 comes every 11 moves when y is
                // even and never when y is odd; for example, starting from y 0 the direction flips
                // at 22, 44 and so on.
                if (y % 22 == 0) {
                    if (flip == false) {
                        flip = true;
                    } else {
                        flip = false;
                    }
                }
                if (flip == true) {
                    dx = 1;
                } else {
                    dx = -1;
                }
                x += dx;
                y += dy;
                break;
            case 4:
                // Case 4 picks a vertical step of 2 and a horizontal direction, applies only the
                // vertical part, then falls into case 5. Case 5 adds another 1 down and may
                // replace dx, so the net y change is +3 when flip is true and -1 when it is false.
                if (y % 22 == 0) {
                    if (flip == false) {
                        flip = true;
                    } else {
                        flip = false;
                    }
                }
                if (flip == true) {
                    dy = 2;
                    dx = 1;
                } else {
                    dy = -2;
                    dx = -1;
                }
                y += dy;
                // Reverses dx at either edge before case 5 uses it.
                if (x + width > GameCanvas.screenWidth) {
                    dx = -dx;
                }
                if (x < 0) {
                    dx = -dx;
                }
                // falls through to case 5
            case 5:
                dy = 1;
                // About a 1-in-11 chance to jump right by 4, otherwise about 1 in 11 to jump left;
                // if neither roll hits, dx keeps its last value.
                if (rnd(10, 20) == 15) {
                    dx = 4;
                } else if (rnd(20, 30) == 25) {
                    dx = -4;
                }
                x += dx;
                y += dy;
                // Past the right edge the move is undone by subtracting dx, while past the left
                // edge dx is reversed for the next move.
                if (x + width > GameCanvas.screenWidth) {
                    x -= dx;
                }
                if (x < 0) {
                    dx = -dx;
                }
                break;
            case 6:
                dy = 1;
                // y steps by 1, so the direction toggles every 32 rows.
                if (y % 32 == 0) {
                    if (flip == false) {
                        flip = true;
                    } else {
                        flip = false;
                    }
                }
                if (flip == true) {
                    dx = 1;
                } else {
                    dx = -1;
                }
                x += dx;
                y += dy;
                break;
            case 7:
                // dy starts at 0 and is set to 1 with a one-in-two chance. This case never sets it
                // back, so after the first success the ship descends 1 per move.
                if (rnd(1, 2) == 2) {
                    dy = 1;
                }
                if (y % 22 == 0) {
                    if (flip == false) {
                        flip = true;
                    } else {
                        flip = false;
                    }
                }
                if (flip == true) {
                    dx = 1;
                } else {
                    dx = -1;
                }
                // The edge checks override the zigzag direction for this move only.
                if (x < 0) {
                    dx = 1;
                } else if (x > GameCanvas.screenWidth) {
                    dx = -1;
                }
                x += dx;
                y += dy;
                break;
            case 11:
                dy = 2;
                // The two rolls are independent, so when both hit the left jump wins; once the box
                // is past either edge, dx is reversed after the move.
                if (rnd(10, 20) == 15) {
                    dx = 4;
                }
                if (rnd(20, 30) == 25) {
                    dx = -4;
                }
                x += dx;
                y += dy;
                if (x + width > GameCanvas.screenWidth) {
                    dx = -dx;
                }
                if (x < 0) {
                    dx = -dx;
                }
                break;
            case 12:
                dy = 1;
                dx =0;
                
                // reachedBottom is set for good once y is negative; an enemy that starts above the
                // screen sets it on its first move.
                if(y<0 && reachedBottom == false){
                    reachedBottom = true;
                }
                
                // Passing the bottom edge sets flip once; flip is never cleared, so the rule below
                // applies from then on.
                if(y + height> GameCanvas.screenHeight && flip==false){
                    flip = true;
                }
                
                // Once flipped, the enemy climbs 1 per move until y goes negative, then descends
                // for good. For example, from y 0 it goes down to the bottom, up to -1, then down
                // past the bottom edge.
                if(flip == true){
                    if(reachedBottom == true)
                        dy =1;
                    else
                        dy = -1;
                }
                
                x += dx;
                y += dy;
                break;
            case 13:
                dy = 1;
                dx =0;
                
                // Same path as type 12.
                if(y<0 && reachedBottom == false){
                    reachedBottom = true;
                }
                
                if(y + height> GameCanvas.screenHeight && flip==false){
                    flip = true;
                }
                    
                
                if(flip == true){
                    if(reachedBottom == true)
                        dy =1;
                    else
                        dy = -1;
                }
                x += dx;
                y += dy;
                break;
            case 16:
                
                dx=0;
                dy=2;
                
                // Below a third of the screen height the enemy moves right 2 and up 1, which lifts
                // it back over the line, so it alternates and edges right along it. For example,
                // with screenHeight 300, y goes 101, 100, 102, 101. Within 20 pixels of the right
                // edge it only descends.
                if(y>(GameCanvas.screenHeight/3)){
                    dx = 2;
                    dy=-1;
                    if(x>(GameCanvas.screenWidth-20)){
                        dx=0;
                        dy=2;
                    }
                }
                
                x += dx;
                y += dy;
                break;
            case 17:
                
                dx=0;
                dy=2;
                
                // Mirror of type 16: it edges left along the line until x is below 10, then only
                // descends.
                if(y>(GameCanvas.screenHeight/3)){
                    dx = -2;
                    dy=-1;
                    if(x<10){
                        dx=0;
                        dy=2;
                    }
                }
                
                x += dx;
                y += dy;
                break;
            
                
                
        }
        
        // The final clamp keeps x within 0 to screenWidth minus width for every type; y is not
        // clamped here.
        if (x + width > GameCanvas.screenWidth) {
            x = GameCanvas.screenWidth - width;
        }
        if (x < 0) {
            x = 0;
        }
        
    }
    
}
