package com.valraria.thunderwallpapers;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Show extends ActionBarActivity {
	
	  /**
	   * A new interstitial is created on every onResume, so listeners and load state never carry
	   * over between resumes.
	   */
	  InterstitialAd mInterstitialAd;
	  public int adsAllowed =1;
      public  int adsclose = 0;
      long lastad;
      CountDownTimer timer1;
      CountDownTimer timer2;
      long appuntil;

	 
  public void onResume() {
	  
		    super.onResume();
		    // adsAllowed is re-armed only when more than 30000 ms of uptime have passed since the last
		    // ad was shown or closed. While lastad is still 0, this holds as soon as uptime
		    // exceeds 30 s. SystemClock.uptimeMillis stops while the device is in deep sleep, so
		    // the 30 s gap counts awake time only.
		    if(SystemClock.uptimeMillis() - lastad >30000){
		    	adsAllowed=1;	
		    }
	  	

	      mInterstitialAd = new InterstitialAd(this);
	      mInterstitialAd.setAdUnitId(getString(R.string.show_unit_int));

	   
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(adRequest);

	    mInterstitialAd.setAdListener(new AdListener(){
	    @Override
	    public void onAdClosed(){
	       // The cooldown is restarted when the user closes the ad, so the 30 s are counted from
	       // dismissal rather than from display.
	       lastad = SystemClock.uptimeMillis();
	    }
	    });

	    // Create countdown	    
	    timer2 = new CountDownTimer(100, 100) {
		    int num = 1;
		    
		    @Override
		    public void onTick(long millisUntilFinished) {
		    	num++;			
		    	
		    	// The ad is shown only if it is allowed (adsAllowed) and an ad has already finished
		    	// loading. A 100 ms timer with a 100 ms interval gets about one tick, so this is
		    	// effectively a single early check.
		    	if (adsAllowed==1 && mInterstitialAd.isLoaded()){
		    	 
		    		mInterstitialAd.show();
		    	    // A new ad request is started on the same object only after the loaded ad is shown.
		    	    AdRequest adRequest = new AdRequest.Builder().build();
		    	    mInterstitialAd.loadAd(adRequest);
		    		// adsAllowed is cleared right after showing, so the other timer will not show a
		    		// second ad within the same resume.
		    		adsAllowed=0;
		    		lastad = SystemClock.uptimeMillis(); 
		    		timer2.cancel();
		    	}
			   }

		    @Override
		    public void onFinish() {   	
		    }
		}.start();
	    

		    
		 // This is a slower retry: it polls once a second for up to 30 s and catches an ad that
		 // finishes loading after timer2's single check.
		 timer1 = new CountDownTimer(30000, 1000) {
			    int num = 1;

			    public void onTick(long millisUntilFinished) {
			    	num++;			
			    	if (adsAllowed==1 && mInterstitialAd.isLoaded()){
			    		mInterstitialAd.show();   		
					    AdRequest adRequest = new AdRequest.Builder().build();
					    mInterstitialAd.loadAd(adRequest);
			    		adsAllowed=0;
			    		lastad = SystemClock.uptimeMillis(); 
			    		// Once an ad has been shown, polling stops. Otherwise the timer runs out
			    		// on its own after 30 s.
			    		timer1.cancel();
			    	}
				   }

			    public void onFinish() {   	
			    }
		}.start();
		    
		 

}

  @Override
  public void onPause() {
	  super.onPause();
	  // onResume starts both timers again.
	  timer1.cancel();
	  timer2.cancel();
  }
  
	Bundle extras;
	String imgname;
	ImageView mainWall; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show);
		
		AdView mAdView = (AdView) findViewById(R.id.adView2);
	    AdRequest adRequest = new AdRequest.Builder()
	    .build();
	    mAdView.loadAd(adRequest);
	    


		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
		        R.array.colors_array, android.R.layout.simple_spinner_item);
		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		Spinner s = (Spinner) findViewById(R.id.spinner);
		s.setAdapter(adapter);
		
		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
		        R.array.modes_array, android.R.layout.simple_spinner_item);
		// Specify the layout to use when the list of choices appears
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		Spinner s2 = (Spinner) findViewById(R.id.spinner2);
		s2.setAdapter(adapter2);


		// A missing extras bundle or a missing "image_name" extra makes the following lines throw,
		// so the caller must always pass the key.
		extras = getIntent().getExtras();
		imgname = extras.getString("image_name");
		
		mainWall = (ImageView) findViewById(R.id.imageView24);
		
		//string compare
		if(imgname.equals("m1")){
		mainWall.setImageResource(R.drawable.m1t);
		}else if(imgname.equals("m2")){
	    mainWall.setImageResource(R.drawable.m2t);
		}else if(imgname.equals("m3")){
		mainWall.setImageResource(R.drawable.m3t);
		}else if(imgname.equals("m4")){
		mainWall.setImageResource(R.drawable.m4t);
		}else if(imgname.equals("m5")){
		mainWall.setImageResource(R.drawable.m5t);
		}else if(imgname.equals("m6")){
		mainWall.setImageResource(R.drawable.m6t);
		}else if(imgname.equals("m7")){
		mainWall.setImageResource(R.drawable.m7t);
		}else if(imgname.equals("m8")){
		mainWall.setImageResource(R.drawable.m8t);
		}else if(imgname.equals("m9")){
		mainWall.setImageResource(R.drawable.m9t);
		}else if(imgname.equals("m10")){
			mainWall.setImageResource(R.drawable.m10t);
		}else if(imgname.equals("m11")){
			mainWall.setImageResource(R.drawable.m11t);
		}else if(imgname.equals("m12")){
			mainWall.setImageResource(R.drawable.m12t);
		}else if(imgname.equals("m13")){
			mainWall.setImageResource(R.drawable.m13t);
		}else if(imgname.equals("m14")){
			mainWall.setImageResource(R.drawable.m14t);
		}else if(imgname.equals("m15")){
			mainWall.setImageResource(R.drawable.m15t);
		}else if(imgname.equals("m16")){
			mainWall.setImageResource(R.drawable.m16t);
		}else if(imgname.equals("m17")){
			mainWall.setImageResource(R.drawable.m17t);
		}else if(imgname.equals("m18")){
			mainWall.setImageResource(R.drawable.m18t);
		}else if(imgname.equals("m19")){
			mainWall.setImageResource(R.drawable.m19t);
		}else if(imgname.equals("m20")){
			mainWall.setImageResource(R.drawable.m20t);
		}else if(imgname.equals("m21")){
			mainWall.setImageResource(R.drawable.m21t);
		}else if(imgname.equals("m22")){
			mainWall.setImageResource(R.drawable.m22t);
		}
		

		ImageView wall = (ImageView) findViewById(R.id.imageView25);
		wall.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
	            WallpaperManager wallpaperManager;
	            wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
			    LibraryWallpaperBitmaps wallBits = new LibraryWallpaperBitmaps();
			    Bitmap bMap =null;
	            // wallpaperId stays 0 when the name matches none of m1 to m22. loadBitmap is then
	            // called with resource id 0.
	            int wallpaperId = 0;
	          if(imgname.equals("m1")){
                wallpaperId = R.drawable.m1;
                }else if(imgname.equals("m2")){
                wallpaperId = R.drawable.m2;
                }else if(imgname.equals("m3")){
            	wallpaperId = R.drawable.m3;
                }else if(imgname.equals("m4")){
            	wallpaperId = R.drawable.m4;
                }else if(imgname.equals("m5")){
            	wallpaperId = R.drawable.m5;
                }else if(imgname.equals("m6")){
                wallpaperId = R.drawable.m6;
                }else if(imgname.equals("m7")){
                wallpaperId = R.drawable.m7;
                }else if(imgname.equals("m8")){
                wallpaperId = R.drawable.m8;
                }else if(imgname.equals("m9")){
                wallpaperId = R.drawable.m9;
                }else if(imgname.equals("m10")){
        		wallpaperId = R.drawable.m10;
        		}else if(imgname.equals("m11")){
        		wallpaperId = R.drawable.m11;
        		}else if(imgname.equals("m12")){
        		wallpaperId = R.drawable.m12;
        		}else if(imgname.equals("m13")){
        		wallpaperId = R.drawable.m13;
        		}else if(imgname.equals("m14")){
        		wallpaperId = R.drawable.m14;
        		}else if(imgname.equals("m15")){
        		wallpaperId = R.drawable.m15;
        		}else if(imgname.equals("m16")){
        		wallpaperId = R.drawable.m16;
        		}else if(imgname.equals("m17")){
        		wallpaperId = R.drawable.m17;
        		}else if(imgname.equals("m18")){
        		wallpaperId = R.drawable.m18;
        		}else if(imgname.equals("m19")){
        		wallpaperId = R.drawable.m19;
        		}else if(imgname.equals("m20")){
        		wallpaperId = R.drawable.m20;
        		}else if(imgname.equals("m21")){
        		wallpaperId = R.drawable.m21;
        		}else if(imgname.equals("m22")){
        		wallpaperId = R.drawable.m22;
        		}
         
	            
                // What are the user selections?
                String bColor = "original";
                String bAspect = "autofit";
                
                // Get selected color
                Spinner s = (Spinner) findViewById(R.id.spinner);
        		String color_sel = s.getSelectedItem().toString();

        		
        			if (color_sel.equals("Original")){
        				bColor = "original";
        			}else if (color_sel.equals("Grayscale")){
        				bColor = "grayscale";
        			}else if(color_sel.equals("Sepia")){
        				bColor = "sepia";
        			}

        			
        		// Get selected aspect
        		Spinner s2 = (Spinner) findViewById(R.id.spinner2);
        		String aspect_sel = s2.getSelectedItem().toString();
        		
        		if (aspect_sel.equals("Auto fit")){
        			bAspect = "autofit";
        			}else if (aspect_sel.equals("Auto fill")){
        				bAspect = "autofill";
        				}else if(aspect_sel.equals("Width")){
        					bAspect = "width";
        					}else if(aspect_sel.equals("Height")){
        						bAspect = "height";
        						}
      
                // Load bitmap
                bMap = loadBitmap(wallpaperId, wallpaperManager);
                // Check if bMap loaded correctly
                if (bMap == null){
                    Log.e("LibWallBitLog", "Bitmap Example: Error setting wallpaper (bMap): ");
                } else if (bMap.isRecycled()){
                    Log.e("LibWallBitLog", "Bitmap Example: Error setting recycled bMap");
                } else {

                    // Set paddedWallpaper Color based on user selection
                    if (bColor.equals("grayscale")) {
                    	// Grayscale and sepia exclude each other here, because bColor holds
                    	// exactly one value.
                    	bMap = wallBits.ConvertToGrayscale(bMap);
                    }
                    if (bColor.equals("sepia")) {
                    	bMap = wallBits.ConvertToSepia(bMap);
                    	
                    }

                    // Set wallpaper aspect based on user selection
                	bMap = wallBits.scaleBitmap(bMap, bAspect, wallpaperManager);

                	// Prepare bMap for the wallpaper
                	bMap = wallBits.prepareBitmap(bMap, wallpaperManager);
                    
                    // Set wallpaper (bMap)
                	if (bMap==null || bMap.isRecycled()){
                        Log.e("LibWallBitLog", "Bitmap Example: Error setting recycled paddedWallpaper");                		
                	} else {
	                    try {
	                    	// setBitmap can throw IOException. Then the user is told, and the
	                    	// success toast and log are skipped because they come after the call.
	                    	wallpaperManager.setBitmap(bMap);
	        				Toast.makeText(getApplicationContext(), "wallpaper have been set", Toast.LENGTH_LONG).show();	    
		                    // The message contains no image name, only the aspect.
		                    Log.i("LibWallBitLog", "Bitmap Example: Wallpaper changed to " + " with aspect " + bAspect);

	                    } catch (IOException e) {
	                        e.printStackTrace();
	        				Toast.makeText(getApplicationContext(), "wallpaper could not be set", Toast.LENGTH_LONG).show();
	                    } 
                	}
                
                }

                // Recycle Bitmap
                if (bMap != null && !bMap.isRecycled()) bMap.recycle();
}
});
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_show, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// The settings item is consumed here and nothing else happens.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Decodes in two passes: the first pass, with inJustDecodeBounds set, reads only the image
	 * dimensions so that calculateInSampleSize can choose a downsampling factor before any pixels
	 * are allocated. The second pass decodes the pixels at that reduced size.
	 */
	public Bitmap loadBitmap(int resId, WallpaperManager wallpaperManager) {
		LibraryWallpaperBitmaps wallBits = new LibraryWallpaperBitmaps();
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Context context = getApplicationContext();
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		options.inSampleSize = wallBits.calculateInSampleSize(options, wallpaperManager); 
		options.inPreferQualityOverSpeed = true; 
		// This must be cleared before the second decode, otherwise decodeResource again returns
		// only bounds and no bitmap.
		options.inJustDecodeBounds = false;
		// The bitmap is requested mutable so that later steps are able to draw into or modify it
		// directly.
		options.inMutable = true;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}

}
