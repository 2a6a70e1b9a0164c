/*
 * Lets the user page through ten frame drawables and pick one to pass on to StickerActivity. A
 * ViewPager backed by AdapterPager shows one ImageView per entry of backgrounds. When the page
 * changes, onPageSelected records the chosen drawable id and index, shows or hides the
 * next/previous buttons at the ends, and shows the interstitial on even pages. onClick either
 * steps the pager by one or jumps to a fixed page, and any resulting page change runs
 * onPageSelected to update that shared state. onCreate sets up a banner and a self-reloading
 * interstitial, and Done sends the selected drawable id in an Intent extra.
 */
package com.solnonia.shivajimaharajphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WallpaperGallery extends Activity implements  View.OnClickListener {
    private ViewPager mPager;
    /**
     * Drawable ids of the selectable frames in page order, where index i is page i; the page
     * listener treats 9 as the last index, matching these ten entries.
     */
    private int[] backgrounds ={R.drawable.frame_1,R.drawable.frame_2,
          R.drawable.frame_3,R.drawable.frame_4,R.drawable.frame_5,R.drawable.frame_6,
          R.drawable.frame_7,R.drawable.frame_8,
            R.drawable.frame_9,R.drawable.frame_10
    };
    /**
     * Starts at the first frame so Done has a valid id before any page change, since page 0 is
     * shown without a selection event.
     */
    private int mBackgroundSelected= R.drawable.frame_1;
    /**
     * Index of the page on screen, set by onPageSelected and stepped by the next/previous buttons.
     */
    private int currentitem=0;
    private ImageButton imageButtonNext;
    private ImageButton imageButtonPrevious;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_gallery);
        imageButtonNext=(ImageButton)findViewById(R.id.imageButtonNext);
        imageButtonPrevious=(ImageButton)findViewById(R.id.imageButtonPrevious);
        // Page 0 shows first, so only the next button is forced visible here; the previous button
        // keeps its layout state until a page change.
        imageButtonNext.setVisibility(View.VISIBLE);
        AdView adView=(AdView)findViewById(R.id.wallpaperAdView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Declared final so the listeners below can use it; this one instance is loaded and shown
        // again and again.
        final InterstitialAd mInterstitial= new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstial));
        AdRequest adRequest1=new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest1);
        mInterstitial.setAdListener(new AdListener() {
            // A shown interstitial has to be loaded again before it can be shown, so each close
            // starts a new request for the next show.
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitial.loadAd(adRequest);

            }
        });
        mPager= (ViewPager)findViewById(R.id.pager);
        AdapterPager adapter = new AdapterPager(this, backgrounds);
        mPager.setAdapter(adapter);
        ImageButton done=(ImageButton)findViewById(R.id.buttonBackgroundDone);
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The ad is shown only when ready, and the sticker screen starts either way, so an
                // ad that has not loaded never blocks moving on.
                if(mInterstitial.isLoaded())
                {
                    mInterstitial.show();
                }
                Intent intent = new Intent();
                intent.setClass(WallpaperGallery.this,StickerActivity.class);
                // Carries the frame's drawable id, not its page index, under the Constant.FRAME
                // key.
                intent.putExtra(Constant.FRAME,mBackgroundSelected);
                startActivity(intent);
            }


        });
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {}

            public void onPageScrolled(int pos, float offset, int positionOffsetPixels) {}

            public void onPageSelected(int pos) {
                // The button is reset first, then the checks below hide buttons at the ends: pos 9
                // hides next, pos 0 hides previous, and pos 4 leaves both visible.
                imageButtonNext.setVisibility(View.VISIBLE);
                mBackgroundSelected= backgrounds[pos];
                currentitem=pos;
                if(pos>0)
                {
                    imageButtonPrevious.setVisibility(View.VISIBLE);
                }
                if(pos==9)
                {
                    imageButtonNext.setVisibility(View.GONE);
                }if(pos==0)
                {
                    imageButtonPrevious.setVisibility(View.GONE);
                }
                // Fires on even pages (0, 2, 4, 6, 8) only when an ad is loaded; the reload in
                // onAdClosed prepares the next one.
                if(pos%2==0&&mInterstitial.isLoaded())
                {
                    mInterstitial.show();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below fall to default and do nothing.
        int id= view.getId();

        switch (id){

            case R.id.imageButtonNext:
            {
                // The pre-increment moves currentitem before the pager does, and onPageSelected
                // then sets it again to the page actually shown.
                if(currentitem<10)
                {
                    mPager.setCurrentItem(++currentitem);
                }
                break;
            }

            case R.id.imageButtonPrevious:
            {
                if(currentitem>0)
                {
                    mPager.setCurrentItem(--currentitem);
                }
                break;
            }

            // Each thumbnail button jumps to a fixed page, button N to index N-1, and invalidate
            // asks the pager to redraw.
            case R.id.imageButtonWallpaper1: {
                mPager.setCurrentItem(0);
                mPager.invalidate();
                break;
            }
            case R.id.imageButtonWallpaper2: {

                mPager.setCurrentItem(1);
                mPager.invalidate();

                break;
            }
            case R.id.imageButtonWallpaper3: {


                mPager.setCurrentItem(2);
                mPager.invalidate();
                break;
            }

            case R.id.imageButtonWallpaper4: {
                mPager.setCurrentItem(3);
                mPager.invalidate();
                break;
            }
            case R.id.imageButtonWallpaper5: {
                mPager.setCurrentItem(4);
                mPager.invalidate();
                break;
            }
            case R.id.imageButtonWallpaper6: {
                mPager.setCurrentItem(5);
                mPager.invalidate();
                break;
            }
            case R.id.imageButtonWallpaper7: {
                mPager.setCurrentItem(6);
                mPager.invalidate();
                break;
            }
            case R.id.imageButtonWallpaper8: {
                mPager.setCurrentItem(7);
                mPager.invalidate();
                break;
            }
            case R.id.imageButtonWallpaper9: {
                mPager.setCurrentItem(8);
                mPager.invalidate();
                break;
            }
            case R.id.imageButtonWallpaper10: {
                mPager.setCurrentItem(9);
                mPager.invalidate();
                break;
            }

            default:
                break;
        }
    }
    /*
        adapter class for Pager
     */
    public class AdapterPager extends PagerAdapter {

        /**
         * Holds the activity, used as the context for page views, and the array of drawable ids,
         * one page per entry.
         */
        private Activity mContext;
        private int[] dataList;

        /**
         * Keeps the caller's array reference, so the page count and images come straight from
         * backgrounds.
         */
        public AdapterPager(Activity act, int[] backgrounds) {
            this.mContext = act;
            this.dataList = backgrounds;

        }

        @Override
        public int getCount() {
            return this.dataList.length;
        }

        public int getItem(int pos) {
            return this.dataList[pos];
        }

        @Override
        public Object instantiateItem(View collection, int pos) {
            ImageView foto = new ImageView(this.mContext);
            foto.setScaleType(ImageView.ScaleType.FIT_CENTER);
            foto.setImageResource(this.dataList[pos]);

            ((ViewPager) collection).addView(foto);
            return foto;
        }

        /**
         * Removes the same view that instantiateItem returned for this page.
         */
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((ImageView) view);
        }

        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Uses an identity check, because the key object is the page view itself.
            return view == ((ImageView) object);
        }
    }
}
