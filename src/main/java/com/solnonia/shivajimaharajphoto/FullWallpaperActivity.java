/*
 * Shows an image given by path and lets the user set it as wallpaper, pass it to a "Set As"
 * chooser or share it, loading an interstitial ad after each action. onCreate loads the image
 * through ThumbnailLoader, rotates it by its EXIF data, and builds wallpaperBitmap by overlaying
 * it on a background drawable. onClick then uses imageurl and wallpaperBitmap. A banner ad is
 * loaded when the screen is created.
 */
package com.solnonia.shivajimaharajphoto;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class FullWallpaperActivity extends Activity implements
		View.OnClickListener {

	private TextView txtSetWallpaper;
	private ImageView imgviewWallpaper;
	private ThumbnailLoader mLoader;
	private String imageurl;
	private Bitmap mbitmap;
	private Bitmap wallpaperBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullwallpaper);
		txtSetWallpaper = (TextView) findViewById(R.id.buttonSetWallpaper);
		txtSetWallpaper.setOnClickListener(this);
		imgviewWallpaper=(ImageView) findViewById(R.id.imgviewWallpaper);
		
		mLoader = new ThumbnailLoader(this, 500, 500);
		Bundle bundle = getIntent().getExtras();
		// Without extras, imageurl, mbitmap and wallpaperBitmap stay null.
		if (bundle != null) {
			imageurl = bundle.getString(Constant.EXTRA_INPUT_PATH);
			mbitmap = mLoader.getBitmap(imageurl, true);
			mbitmap=ExifUtil.rotateBitmap(imageurl,mbitmap);
			Bitmap background = getBitmap(R.drawable.bg_wallpaper,false);
			// The offset passed is half of the background's height minus its width, for example
			// (1280 - 720) / 2 = 280 for a 720x1280 background.
			wallpaperBitmap = EffectsLib.overLapBitmap(background, mbitmap, 0,(background.getHeight()-background.getWidth())/2);
		}
		// Displays the rotated image alone, not the composed wallpaperBitmap.
		imgviewWallpaper.setImageBitmap(mbitmap);
		
		
		AdView mAdView = (AdView) findViewById(R.id.fullwallpaperAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	 /**
	  * Decodes as RGB_565, which uses half the memory of ARGB_8888 and has no alpha. With scaled
	  * false the size is not scaled for screen density. Returns null on failure.
	  */
	 private Bitmap getBitmap(int resourceID, boolean scaled) {
         Bitmap img = null;
        
         try {
                 BitmapFactory.Options opts = new BitmapFactory.Options();
                 opts.inDither = true;
                 opts.inPreferredConfig = Bitmap.Config.RGB_565;
                 if (scaled) opts.inScaled = true;
                 else opts.inScaled = false;
                 img = BitmapFactory.decodeResource(FullWallpaperActivity.this.getResources(), resourceID, opts);
                 
         } catch (Exception e) {
                 Log.v("ERROR", e.toString());
         }
         
         return img;
 }

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonSetProfilePic:
			loadadd();
			File file = new File(imageurl);
			Uri  sendUri = Uri.fromFile(file);
			Intent picIntent = new Intent(Intent.ACTION_ATTACH_DATA);
			picIntent.setDataAndType(sendUri, "image/jpg");
			
			    picIntent.putExtra("mimeType", "image/jpg");
				startActivityForResult(Intent.createChooser(picIntent, "Set As"),
					480);
			break;
			
		case R.id.buttonShareWallpaper:
			// Intent.setType clears any data set before it, so the image reaches the target app
			// only through EXTRA_STREAM.
			Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
			Uri phototUri = Uri.fromFile(new File(imageurl));
			intent2.setData(phototUri);
			intent2.setType("image/png");
			intent2.putExtra(android.content.Intent.EXTRA_STREAM, phototUri);
			startActivity(Intent.createChooser(intent2, "Share image using"));
			loadadd();
			break;
			
		case R.id.buttonSetWallpaper:
			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(this.getApplicationContext());
			try {
				// Sets the composed image, not the one on screen; an IOException is only printed,
				// and the ad still loads.
				myWallpaperManager.setBitmap(wallpaperBitmap);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			loadadd();
			break;
		}
		
	}
	
	/**
	 * Creates a new interstitial on every call and shows it as soon as it loads, so each button
	 * action can bring up an ad; a load failure is passed to the superclass and nothing else
	 * happens.
	 */
	private void loadadd(){
		final InterstitialAd mInterstitial = new InterstitialAd(this);
	    mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstial));

	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	   
	 // Load ad

	    mInterstitial.loadAd(adRequest);
	    mInterstitial.setAdListener(new AdListener() {
	    	 @Override
	    	 public void onAdLoaded() {
	    	  super.onAdLoaded();

	    	  if (mInterstitial.isLoaded()) {
	    	   mInterstitial.show();
	    	  }
	    	 }

	    	 @Override
	    	 public void onAdFailedToLoad(int errorCode) {
	    	  super.onAdFailedToLoad(errorCode);
	    	 }
	    	});
	}
}
