/*
 * Runs the play screen of an orbit game: an arrow circles an ellipse that grows while key 5 or the
 * on-screen OK is held and shrinks on release, scoring when it overlaps an electron set at random
 * on one of the outer rings. Each paint draws background, ad bands and buttons, then, unless
 * paused, gamesection resizes the ellipse, recomputes its points, advances the arrow, checks the
 * hit and moves bubbles. From a score of five, bubbles fly out from the centre, and five separate
 * contacts with the arrow end the game. setInitials has to run before painting: it sizes the
 * rings, fills the background array paint draws from and starts the timer.
 */
package pelvivia;

import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AddsResponce;

class My extends Canvas implements AddsResponce {
	/**
	 * Lowest and highest selectable menu index; 0 is the top ad band and MaxMenuItem+1 the bottom
	 * one, and each is in range only when its isAdsOn entry is true.
	 */
	int selectedMenuMinValue, selectedMenuMaxValue;
    public MenuCanvas MC;

	/**
	 * Ring size unit, set in setInitials to a sixth of the screen width and an eighth of its
	 * height; the fixed rings are drawn at 1, 3, 4 and 5 times these.
	 */
	float radious, radious1;
	/**
	 * Current size of the player-controlled ellipse, kept by command between the base unit and
	 * about five times it.
	 */
	float ellipseW;
	float ellipseH;
	public int x;
	public int y;
	public int Atom_x,Atom_y;
	public int ScreenW;
	public int ScreenH;
	public int bubble1X,bubble1Y;
	public int rotation;
	public int bubble2X,bubble2Y;
	public int bubble3X,bubble3Y;
	public int bubble4X,bubble4Y;
        public int spareX1,spareX2;

	/**
	 * Score, bubble contact count and background index are static, so every instance shares them
	 * and setInitials resets them.
	 */
	static int result;
         static int gameovercounter;
                static int back_no;
	Timer timer;
        Image []back=new Image[3];

	private Midlet mymidlet;
       boolean screen_size = true;
        MIDlet myMidlet;
        boolean keyHeld,boolforAtom,boolforready,pausegame;
        /**
         * Index MaxMenuItem is the play item; pausing and resuming in HandleUp and HandleDown key
         * off it.
         */
        public int MaxMenuItem=1,selectedMenu=1;
                        
        public static int AdsHeightDisplacement=0;
        /**
         * Index 0 enables the top ad band and index 1 the bottom one in menu navigation.
         */
        public static boolean isAdsOn[]={true,true};


        int tempScreenW=0;
        int tempScreenH=0;
	public Image Green,Arrow,Pink;
	public Image imgReady, imgPause,GameOver,Background1,defaultAddImg,Electron,Bub,imgOK;
	float angle = 0,Electron_angle;
        /**
         * Screen points of the current ellipse, one per degree; index rotation picks where the
         * arrow is drawn.
         */
        int circleX[]= new int[360];
        int circleY[]= new int[360];

        public boolean 	boolforencrement              = true,
		bool_for_calculate_electron_radius = true,
		boolforbubble,
                boolHit,boolforAtomDraw;


        /**
         * Electron position is static; setInitials and CalculateElectronRadius write it and
         * drawElectron reads it.
         */
        static  int Electron_x,Electron_y;
        
        Sprite For_Electron;
        Sprite For_Arrow;
        Sprite For_bubble1;
        Sprite For_bubble2; 
        Sprite For_bubble3;
        Sprite For_bubble4; 
        Sprite For_bubble5;
        Sprite For_bubble6; 
        private boolean boolforgamestart,boolforimagechange;                
            
        public static int GScreen=1;
        public static int RScreen=2;
        public static int FSAScreen=3;
        public static int CurrentScreen=GScreen;
        public boolean boolforcollisionincrement;
        public static int keycode;
	public My(Midlet mymidlet) {
		this.mymidlet = mymidlet;
		// Full-screen mode is set before getWidth and getHeight are read, so the sizes used to
		// scale every image cover the whole display.
		setFullScreenMode(true);
                if(ScreenH<=320)
                   AdsHeightDisplacement=15;
                else
                AdsHeightDisplacement=0;
                
             if(ScreenW < ScreenH){
                    tempScreenW=ScreenW;
                    tempScreenH=ScreenH;
                }else{
                    tempScreenW=ScreenH;
                    tempScreenH=ScreenW;
                }

                    ScreenW =getWidth();
                    ScreenH = getHeight();

               System.out.println("Value of screen width = "+ScreenW+" Value of screen height = "+ScreenH);

         LoadImage();


		// The menu range is computed from isAdsOn as it stands at construction.
		selectedMenuMinMaxValue();



	}

	/**
	 * Scales each resource to a fraction of the screen; on a 240x320 screen the ready and pause
	 * images become 200x80. Pink and Green hold the same scaled bg1 image. Any exception stops
	 * loading silently, leaving the images after the failing one null.
	 */
	public void LoadImage(){
		try {

                    Background1    = LoadingCanvas.scaleImage((Image.createImage("/res/item/bg.png")),ScreenW,ScreenH);
                    Pink           = Green = LoadingCanvas.scaleImage((Image.createImage("/res/item/bg1.png")),ScreenW,ScreenH);
                    Arrow          = LoadingCanvas.scaleImage((Image.createImage("/res/item/arrow.png")),(int)(ScreenW*0.10416666666666669),(int)(((ScreenH*10)/128.0)));
	  	    Electron       = LoadingCanvas.scaleImage((Image.createImage("/res/item/elec.png")),(int)(ScreenW*0.075),(int)(ScreenH*0.05625));
                    imgReady       = LoadingCanvas.scaleImage((Image.createImage("/res/item/ready.png")),(int)(200 / 240.0 *ScreenW),(int)(80 / 320.0 *ScreenH));
                    imgPause       = LoadingCanvas.scaleImage((Image.createImage("/res/item/pause.png")),(int)(200 / 240.0 *ScreenW),(int)(80 / 320.0 *ScreenH));
                    GameOver       = LoadingCanvas.scaleImage((Image.createImage("/res/item/gameover.png")),(int)(ScreenW*0.8333333),(int)((ScreenH*100)/320.0));
                    Bub            = LoadingCanvas.scaleImage((Image.createImage("/res/item/single.png")),(int)(ScreenW*0.06666666666666667),(int)(ScreenH*0.05));
                    imgOK          = LoadingCanvas.scaleImage((Image.createImage("/res/item/ok.png")),(int)(0.15416666 *ScreenW),(int)(33 / 320.0 *ScreenH));
                    defaultAddImg  = Image.createImage("/res/item/add.png");
  	    
		} catch (Exception e) {
                    
	}
   }	
     /**
      * Resets a round: on a 240x320 screen both units are 40, giving rings 40, 120, 160 and 200
      * pixels wide. It also zeros score and contact count, centres the bubbles, fills back with
      * the two bg1 copies and bg, starts the timer and places the electron on the 3x ring at
      * Electron_angle.
      */
     public void setInitials(){

	radious = ScreenW/6;
        radious1 = ScreenH/8;

        ellipseW = radious;
        ellipseH = radious1;
        Atom_x=(int)((ScreenW/2)-(radious/20));
        Atom_y=(int)((ScreenH/2)-(radious1/2));

        boolHit=false;
	boolforAtom=true;
        startTimer();
        pausegame=false;
        spareX2=spareX1=bubble4X=bubble3X=bubble1X=(ScreenW/2);
        bubble4Y=bubble3Y=bubble1Y=(ScreenH/2);
        bubble2X=ScreenW/2; bubble2Y=ScreenH/2;

        boolforgamestart=true;
        boolforcollisionincrement=false;

        result=0;
        boolforbubble=false;
        gameovercounter=0;
        back_no=0;
        back[0]=Pink;
        back[1]=Green;
        back[2]=Background1;
        boolforimagechange=true;
                                                      
           
          Electron_x=(int)((ScreenW/2)+(radious*3/2*Math.cos(Electron_angle)));
          Electron_y=(int)((ScreenH/2)+(radious*3/2*Math.sin(Electron_angle)));
	
        }
             /**
              * With both ads on and MaxMenuItem 1 the range is 0 to 2; with both off it is 1 to 1,
              * so only the play item is selectable.
              */
             void selectedMenuMinMaxValue(){
      
            if(isAdsOn[0]){
                selectedMenuMinValue = 0;
            }else{
                selectedMenuMinValue = 1;
            }

            if(isAdsOn[1]){
                selectedMenuMaxValue = (MaxMenuItem+1);
            }else{
                selectedMenuMaxValue = (MaxMenuItem);
	}
    
    }

          /**
           * Draws the player ellipse and the fixed rings, each centred horizontally on the screen;
           * the 3x, 4x and 5x widths match the semi-axes CalculateElectronRadius uses, so the
           * electron lies on one of them.
           */
          public void DrawCircle(Graphics g){

                g.setColor(0x40, 0x00, 0x80);
                g.drawArc((ScreenW/2)-((int)ellipseW)/2, (ScreenH/2)-(((int)ellipseH)/2), (int)ellipseW, (int)ellipseH,0, 360);
                g.drawArc((ScreenW/2)-((int)radious)/2,(ScreenH/2)-(((int)radious1)/2),(int)radious,(int)radious1,0,360);
                g.drawArc((ScreenW/2)-((int)radious)-((int)radious)/2,(ScreenH/2)-(((int)radious1))-(ScreenH/16),(int)radious*3,(int)radious1*3,0,360);
                g.drawArc((ScreenW/2)-((int)radious*3/2)-((int)radious)/2,(ScreenH/2)-((int)radious1*3/2)-(ScreenH/16),(int)radious*4,(int)radious1*4,0,360);
                g.drawArc((ScreenW/2)-((int)radious*2)-((int)radious)/2,(ScreenH/2)-((int)radious1*2)-(ScreenH/16),(int)radious*5,(int)radious1*5,0,360);
                repaint();
        }
                // one point of the current ellipse per degree
                public void CalculateRadiusClock(){
        
               // 0.0174532925 converts degrees to radians; the centre is shifted left by
               // ScreenW/48 and up by ScreenH/40, the same shift used for electron positions, so
               // arrow and electron share a centre.
               for (int i=0; i<=359;i++)  {
               angle = (float)(i*0.0174532925);
               circleX[i]=(int)((ScreenW/2)-(ScreenW/48)+(ellipseW/2*Math.cos(angle)));
               circleY[i]=(int)((ScreenH/2)-(ScreenH/40)+(ellipseH/2*Math.sin(angle)));
                }
        }
                
             /**
              * Advances the arrow two degrees per frame; from 358 the next step reaches 360 and
              * wraps to 0, so rotation stays inside the 360-entry point tables.
              */
             public void RotationClock()   {
                          rotation+=2;
              	       if (rotation >= 359){
		       rotation = 0;
	       }
             }
                 
      /**
       * Picks a random whole-degree angle from 0 to 358 and a ring choice from 1 to 4; choices 3
       * and 4 both use the 5x semi-axes, so the outer ring comes up half the time and the 3x and
       * 4x rings a quarter each.
       */
      public void CalculateElectronRadius(){
          
            Random random= new Random();
            Electron_angle = (float)(random.nextInt(359)*0.0174532925);
            int Random_no_circle_selection=random.nextInt(4)+1;
            if (Random_no_circle_selection==1){
            Electron_x=(int)((ScreenW/2)-(ScreenW/48)+((radious*3)/2*Math.cos(Electron_angle)));
            Electron_y=(int)((ScreenH/2)-(ScreenH/40)+((radious1*3)/2*Math.sin(Electron_angle)));
            }
            else if (Random_no_circle_selection==2){
            Electron_x=(int)((ScreenW/2)-(ScreenW/48)+((radious*4)/2*Math.cos(Electron_angle)));
            Electron_y=(int)((ScreenH/2)-(ScreenH/40)+((radious1*4)/2*Math.sin(Electron_angle)));
            }
           else if (Random_no_circle_selection==3){
            Electron_x=(int)((ScreenW/2)-(ScreenW/48)+((radious*5)/2*Math.cos(Electron_angle)));
            Electron_y=(int)((ScreenH/2)-(ScreenH/40)+((radious1*5)/2*Math.sin(Electron_angle)));
            }
           else if (Random_no_circle_selection==4){
            Electron_x=(int)((ScreenW/2)-(ScreenW/48)+((radious*5)/2*Math.cos(Electron_angle)));
            Electron_y=(int)((ScreenH/2)-(ScreenH/40)+((radious1*5)/2*Math.sin(Electron_angle)));
            }
      }

                /**
                 * A new Sprite is built every frame; Is_collide reads For_Arrow and For_Electron,
                 * so drawArrow and drawElectron must run before it in the same frame.
                 */
                public void drawArrow(Graphics g){
                For_Arrow=new Sprite(Arrow);
                For_Arrow.setPosition(circleX[rotation],circleY[rotation]);                                  
                For_Arrow.paint(g);
                }
                public void drawElectron(Graphics g){
                For_Electron=new Sprite(Electron); 
                
                For_Electron.setPosition(Electron_x,Electron_y);  
                For_Electron.paint(g);
                }
                /**
                 * paint sets boolHit and this method clears it, so the hit test runs at most once
                 * per paint. Each hit advances back_no through 0, 1, 2 and back to 0, adds a
                 * point, moves the electron and, from five points, turns bubbles on.
                 */
                public void Is_collide(Graphics g){
                 if(boolHit){
                         if(For_Arrow.collidesWith(For_Electron, true)){
                             boolforimagechange=true;
                             if(boolforimagechange){
                                back_no++;
                                if(back_no==3){
                                    back_no=0;
                                }
                            }
                           boolforimagechange=false;
                           result++;
                           CalculateElectronRadius();
                           if(result>=5){
                              boolforbubble=true;
                           }                                   
                         }
                         boolHit=false;
                }   
                }
                public void drawscore(Graphics g){
                      g.setColor(0x00,0x00,0x00);
                      g.drawString("Score: "+result, 0, 50+AdsHeightDisplacement, Graphics.TOP|Graphics.LEFT);

                }
                /**
                 * Order matters: command resizes the ellipse before its points are recomputed, and
                 * the arrow is drawn at the current rotation before RotationClock advances it, so
                 * the hit test uses the position just painted.
                 */
                public void gamesection(Graphics g){
                DrawCircle(g);
                command(g);
		CalculateRadiusClock(); 
		drawArrow(g);
                drawElectron(g);
                RotationClock();
		Is_collide(g);
		if(boolforbubble){
                bubble(g);
                }
                drawscore(g);
                repaint();
                }
               
                
                
                /**
                 * While every bubble is on screen, bubbles 1 and 2 move 2 pixels per frame
                 * down-right and up-right, and from eight points bubbles 3 and 4 move up-left and
                 * down-left. Only bubbles 1 and 2 are tested against the arrow;
                 * boolforcollisionincrement latches so one continuous overlap counts once, and the
                 * fifth contact sets boolforgamestart false. When any bubble leaves the screen all
                 * return to the centre and bubbles stay off until the next scoring hit.
                 */
                public void bubble(Graphics g){
                
                if((bubble1X<ScreenW)&&(bubble1Y<ScreenH)&&(bubble2X<ScreenW)&&(bubble2Y>0)&&(bubble3X>0)&&(bubble3Y>0)&&(bubble4X>0)&&(bubble4Y<ScreenH)){
                            For_bubble1=new Sprite(Bub);
			    For_bubble1.setPosition(bubble1X,bubble1Y);
                            For_bubble1.paint(g);
                            bubble1X=bubble1X+2;
                            bubble1Y=bubble1Y+2;
                            
                    For_bubble2=new Sprite(Bub);
                            For_bubble2.setPosition(bubble2X,bubble2Y);
                            For_bubble2.paint(g);
                            bubble2X=bubble2X+2;
                            bubble2Y=bubble2Y-2;

			if(result>=8){
                                
                        For_bubble3=new Sprite(Bub);
                        For_bubble3.setPosition(bubble3X,bubble3Y);
			For_bubble3.paint(g);
                        bubble3X=bubble3X-2;
			bubble3Y=bubble3Y-2;
			For_bubble4=new Sprite(Bub);
			For_bubble4.setPosition(bubble4X,bubble4Y);
                        For_bubble4.paint(g);
                        bubble4X=bubble4X-2;
		bubble4Y=bubble4Y+2;
                	}
                          if(For_Arrow.collidesWith(For_bubble1, true) || For_Arrow.collidesWith(For_bubble2, true)){
                           if(!boolforcollisionincrement){
                                gameovercounter++;
                                boolforcollisionincrement=true;
                           }
                          System.out.println(gameovercounter);
                        if(gameovercounter==5){
                            boolforgamestart=false;
                        }
                          
                                            } 
                          else{
                          boolforcollisionincrement=false;
                          }
                
                }
                else{
                bubble1X=ScreenW/2;          
                bubble1Y=ScreenH/2;
                bubble2X=ScreenW/2;            
		bubble2Y=ScreenH/2;
                bubble3X=ScreenW/2;
		bubble3Y=ScreenH/2;
                bubble4X=ScreenW/2;
		bubble4Y=ScreenH/2;
                spareX1=ScreenW/2;
                spareX2=ScreenW/2;
                boolforbubble=false;
                }

             
             
               
                }   
              
	/**
	 * If the size is not the expected canvas, only the orientation notice is drawn. Otherwise
	 * boolHit is armed for this frame, play advances unless paused, and once boolforgamestart is
	 * false the game-over screen replaces the play frame. The closing repaint keeps frames coming.
	 */
	public void paint(Graphics g) {
                if(!screen_size){
                showisOrientationChange(g);
                return;
                }
		if(boolforgamestart){
                g.drawImage(back[back_no], 0, 0, Graphics.TOP|Graphics.LEFT);
                drawAdd(g);
                drawOk(g);
		drawBack(g);
                boolHit=true;
                if(!pausegame){
               gamesection(g);
                }
                if(pausegame){
                drawPause(g);
                }
           }
                else{
                drawGameOver(g);  
                }
                
	 repaint();
	}
        public void drawReady(Graphics g)
	{
		g.drawImage(imgReady, (ScreenW/2)-(imgReady.getWidth()/2), (ScreenH/2)-(GameOver.getHeight()/2), Graphics.TOP|Graphics.LEFT);
	}

	/**
	 * Centring uses imgReady's width, equal to imgPause's since both are scaled to the same size,
	 * and GameOver's height.
	 */
	public void drawPause(Graphics g)
	{
		g.drawImage(imgPause, (ScreenW/2)-(imgReady.getWidth()/2), (ScreenH/2)-(GameOver.getHeight()/2), Graphics.TOP|Graphics.LEFT);
	}

	/**
	 * Background and message image are drawn inside try so a failure there still lets the ads,
	 * back button and final score appear; vertical positions follow the top ad image's height.
	 */
	public void drawGameOver(Graphics g)
	{
           try{
                    g.drawImage(Background1, 0, 0, Graphics.TOP|Graphics.LEFT);
                    g.drawImage(GameOver, (ScreenW/2)-(GameOver.getWidth()/2), (MenuCanvas.addImg.getHeight()+((GameOver.getHeight()/2))), Graphics.TOP|Graphics.LEFT);
		}catch(Exception e){
        }
             drawAdd(g);
	     drawBack(g);
                g.setColor(0x00,0x00,0x00);
                g.drawString("Your Score is: "+result,(ScreenW/2)-(GameOver.getWidth()/3)+2,(ScreenH/2)+(MenuCanvas.addImg.getHeight()), Graphics.TOP|Graphics.LEFT);
             
                
        }

	/**
	 * Only the first call creates the timer, running GameAnimation with this canvas after 20 ms
	 * and then every 440 ms; later calls, such as from another setInitials, keep it.
	 */
	void startTimer(){
		if(timer == null){
			timer = new Timer();
                        timer.schedule(new GameAnimation(this),20, 440);

		}
	}
	
	void endTimer(){
	}

	/**
	 * While keyHeld, each frame adds ScreenW/CANVAS_WIDTH to the width and ScreenH/CANVAS_HEIGHT
	 * to the height as long as both are at most five units, so on a screen of exactly the canvas
	 * size it grows one pixel per frame and can pass the limit by one step; released, it shrinks
	 * by the same step while the width is at least one unit.
	 */
	public void command(Graphics g){
                if(keyHeld){
                                 boolforencrement = false;
                          if(( ellipseW<=radious*5) && (ellipseH<=radious1*5)){
                                 ellipseH += (float)ScreenH / Constants.CANVAS_HEIGHT;
                                 ellipseW += (float)ScreenW / Constants.CANVAS_WIDTH;

                  	
                	}
                
                }
                  
                if(!keyHeld){
                                 boolforencrement = true;
              if((ellipseW>=radious)){
                                ellipseH -= (float)ScreenH / Constants.CANVAS_HEIGHT;
                                ellipseW -= (float)ScreenW / Constants.CANVAS_WIDTH;
                  }
                    
                }   
	repaint();
			
           } 


         /**
          * Fills the selected ad band (menu 0 top, MaxMenuItem+1 bottom) in the current colour as
          * a highlight, then draws both ad images over it; any exception ends ad drawing without
          * stopping the rest of the frame.
          */
         private void drawAdd( Graphics g ) {
        	try {

		if(selectedMenu == 0){
                    g.fillRect(0, (MenuCanvas.AdsHeightDisplacement), MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight()+2  );
 		}

		if(selectedMenu == (MaxMenuItem+1)){
                    g.fillRect(0, (ScreenH-MenuCanvas.addImg1.getHeight())-2+(MenuCanvas.AdsHeightDisplacement), MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight()  );
      		}

		g.drawImage(MenuCanvas.addImg1, 0, ScreenH-MenuCanvas.addImg1.getHeight(), 0);
     		g.drawImage(MenuCanvas.addImg, 0, 0, 0 );

                } catch (Exception e) {
                }
	   }


    void drawBack(Graphics g){
        g.drawImage(LoadingCanvas.back, ScreenW-LoadingCanvas.back.getWidth(), ScreenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
     }
       /**
        * The OK button sits at the left edge, its top at ScreenH minus (50 minus
        * AdsHeightDisplacement) minus one and a half image heights; calculateSelectionitem and
        * pointerReleased test this same area.
        */
       public void drawOk(Graphics g) {
        g.drawImage(imgOK, 0, ((ScreenH - (50-AdsHeightDisplacement))-imgOK.getHeight())-(imgOK.getHeight()/2), Graphics.TOP|Graphics.LEFT);
    }
         /**
          * Takes element 0 as the ad image and element 1 as its link and uses that pair for both
          * bands; a null image is replaced by the bundled default with the fallback link.
          */
         public void adsReceived(Vector v) {

        MenuCanvas.addImg = (Image)v.elementAt(0);
        MenuCanvas.addURL = (String)v.elementAt(1);

		MenuCanvas.addImg1 = (Image)v.elementAt(0);
        MenuCanvas.addURL1 = (String)v.elementAt(1);

               if(MenuCanvas.addImg == null){
                   MenuCanvas.addImg = defaultAddImg;
                   MenuCanvas.addURL = "http://www.studio.example/";
                }

                if(MenuCanvas.addImg1 == null){
                   MenuCanvas.addImg1 = defaultAddImg;
                   MenuCanvas.addURL1 = "http://www.studio.example/";
                }

                repaint();
    }

                /**
                 * Any error code puts the default image and fallback link into both bands.
                 */
                public void adsReceivedError(int errorCode) {

                try{
                  MenuCanvas.addImg1 = defaultAddImg;
        	  MenuCanvas.addImg = defaultAddImg;
                  MenuCanvas.addURL = "http://www.studio.example/";
                    MenuCanvas.addURL1 = "http://www.studio.example/";
                }catch(Exception e){}

        }

       /**
        * platformRequest hands the link to the platform; any exception is ignored.
        */
       void openBottomURL() {
    try {
           mymidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURL(){
        try{
           mymidlet.platformRequest(MenuCanvas.addURL);
        }catch(Exception ee){
               System.out.println("Top not loaded");
        }
    }


      /**
       * Play continues only when the new size equals CANVAS_WIDTH by CANVAS_HEIGHT exactly; any
       * other size makes paint show only the orientation notice.
       */
      protected void sizeChanged(int w, int h) {
    	
        if ((w == Constants.CANVAS_WIDTH)
                && (h == Constants.CANVAS_HEIGHT)) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

       private void showisOrientationChange(Graphics g) {
        int W = this.getWidth();
        int H = this.getHeight();

        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);

        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);

    }

    /**
     * serviceRepaints blocks until the pending paint has run, so the frame is drawn before this
     * returns.
     */
    public void mypaint() {
		
        repaint();
        serviceRepaints();
                                
    }

         /**
          * The top band is y below the top ad height and the bottom band the same height up from
          * the bottom edge; both pause and open their link. A touch on the OK area acts as key 5
          * and starts growing the ellipse.
          */
         void calculateSelectionitem(int x, int y) {

        if( y < MenuCanvas.addImg.getHeight() ){
            System.out.println("Top ADS");
            pausegame=true;
            openTopURL();

        }else if( y >= (ScreenH - MenuCanvas.addImg.getHeight()) ){
            System.out.println("Bottum ADS");
            pausegame=true;
            openBottomURL();

        }
       else if(((x>0&&x<imgOK.getWidth())&&((y>((ScreenH -(50-AdsHeightDisplacement))-imgOK.getHeight())-(imgOK.getHeight()/2)) && (y<((ScreenH -(50-AdsHeightDisplacement))-imgOK.getHeight())+imgOK.getHeight())))){
             keyPressed(KEY_NUM5);


        }
           
        
    }


        /**
         * -1 and -2 move the menu selection, -5 activates it, -7 returns to the menu screen and
         * stops play, and key 5 grows the ellipse until keyReleased clears keyHeld.
         */
        protected void keyPressed(int keyCode) {

             switch(keyCode)
             {

		    case -2:
			HandleDown();
			break;

                    case -5:
			HandleOKKey();
			break;

		    case -1:
			HandleUp();
			break;

                   case -7:
                        mymidlet.StartMenuScreen();
                        boolforgamestart=false;
                        break;
                   case KEY_NUM5:

                      keyHeld=true;

			break;
                }
              repaint();
        }



	/**
	 * Pause state is decided from the new index before wrapping; below the minimum the index wraps
	 * to the maximum, so with range 0 to 2 up from 0 gives 2, paused.
	 */
	private void HandleUp(){
           selectedMenu--;

			if(selectedMenu != MaxMenuItem){
                        pausegame=true;
			}

			if(selectedMenu == MaxMenuItem){
                        pausegame=false;
			}

			if(selectedMenu < selectedMenuMinValue){
				selectedMenu = selectedMenuMaxValue ;
        }

        }


	/**
	 * Past the maximum the index wraps to the minimum, so with range 0 to 2 down from 2 gives 0,
	 * paused.
	 */
	private void HandleDown(){
            selectedMenu++;

			if(selectedMenu != MaxMenuItem){
                        pausegame=true;
			}

			if(selectedMenu == MaxMenuItem){
                        pausegame=false;
			}

			if(selectedMenu > selectedMenuMaxValue ){
				selectedMenu = selectedMenuMinValue;
        }

        }

	
	/**
	 * On an ad band pauses and opens its link; on any other index resumes play.
	 */
	private void HandleOKKey(){

            if(selectedMenu==0){
                 pausegame=true;
                 openTopURL();
            }

            else if(selectedMenu==(MaxMenuItem+1)){
               pausegame=true;
               openBottomURL();
            }
            else{
               pausegame=false;

            }

	}
         /**
          * Releasing key 5 clears keyHeld, so command starts shrinking the ellipse on the next
          * frame.
          */
         protected void keyReleased(int keyCode) {
            switch(keyCode)
             {
                  case KEY_NUM5:
                      keyHeld=false;
                      System.out.println("Relaesed");
			break;

                }
              repaint();
    }

         /**
          * Any touch first unpauses; a touch in the bottom-right back-button area returns to the
          * menu screen, anything else goes to calculateSelectionitem, which may pause again.
          */
         protected void pointerPressed(int x, int y){
             pausegame=false;
            if(x > ScreenW-LoadingCanvas.back.getWidth() && y > ScreenH-LoadingCanvas.back.getHeight()){
                    mymidlet.StartMenuScreen();
              
             }

            else{
             calculateSelectionitem(x, y);
            }

        }

         /**
          * A release on the back area also returns to the menu; a release on the OK area ends the
          * growth the press started; elsewhere the selection is checked again.
          */
         protected void pointerReleased(int x, int y){

            if(x > ScreenW-LoadingCanvas.back.getWidth() && y > ScreenH-LoadingCanvas.back.getHeight()){

                   mymidlet.StartMenuScreen();
             
             }
            else if((x>0&&x<imgOK.getWidth())&&((y>((ScreenH -(50-AdsHeightDisplacement))-imgOK.getHeight())-(imgOK.getHeight()/2)) && (y<((ScreenH -(50-AdsHeightDisplacement))-imgOK.getHeight())+imgOK.getHeight())))
            {

		    keyHeld=false;

            }
            else{
                calculateSelectionitem(x, y);
            }

        }
    
}
