/*
 * Runs a home screen with a navigation drawer and nine image buttons, each opening a tip screen;
 * drawer items open tip screens one to four, relaunch this screen or open a web page. Every button
 * tap, every matched drawer item and onCreate itself calls loadInterstitialAd, which replaces the
 * shared interstitialAd field and shows the new ad from its listener as soon as it loads. Tip
 * screens start right away and do not wait for the ad. The ad held in the field is released before
 * each replacement and again in onDestroy.
 */
package com.galrira.warofrings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Reused for all nine buttons; reassigning it does not detach listeners already set, so after
     * onCreate it refers only to the last button, imageButton24.
     */
    ImageButton MyImagebutton;
    /**
     * Most recent Facebook interstitial; replaced on every loadInterstitialAd call.
     */
    com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Assigned only inside showAdmobFullScreen.
     */
    private InterstitialAd intAdAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_main);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two string ids are accessibility descriptions for the open and closed drawer states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Sets the toggle indicator to match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Routes drawer item taps to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        //Tip One
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton16);
        // Each handler requests an ad and then starts its tip screen at once; loadAd runs in the
        // background, so startActivity does not wait for the ad.
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipOne.class);
                startActivity(intent1);

            }
        });

        //Tip Two
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton17);
        // Same pattern as the first button, with TipTwo as the target.
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipTwo.class);
                startActivity(intent1);
            }
        });

        //Tip Three
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton18);
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipThree.class);
                startActivity(intent1);
            }
        });

        //Tip Four
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton19);
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipFour.class);
                startActivity(intent1);
            }
        });

        //Tip Five
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton20);
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipFive.class);
                startActivity(intent1);
            }
        });

        //Tip Six
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton21);
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipSix.class);
                startActivity(intent1);
            }
        });

        //Tip Seven
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton22);
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipSeven.class);
                startActivity(intent1);
            }
        });

        //Tip Eight
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton23);
        // The eighth and ninth buttons follow the same pattern, opening TipEight and TipNine.
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipEight.class);
                startActivity(intent1);
            }
        });


        //Tip Nine
        MyImagebutton = (ImageButton) findViewById(R.id.imageButton24);
        MyImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                Intent intent1 = new Intent(MainActivity.this, TipNine.class);
                startActivity(intent1);
            }
        });

        // Requests an ad at startup as well, before the user taps anything.
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed(){
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // A back press while the drawer is open only closes the drawer; the default back behaviour
        // runs only when the drawer is closed.
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if(id == R.id.action_settings){
            // The settings item is consumed here with no action; any other id is passed to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item){
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Relaunches this screen with a plain intent that carries no flags.
        if(id == R.id.nav_camera){
            loadInterstitialAd();
            Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent1);
        }else if (id == R.id.nav_gallery) {
            // Drawer items cover only tips one to four; tips five to nine are reachable only
            // through the buttons.
            loadInterstitialAd();
            Intent intent1 = new Intent(MainActivity.this, TipOne.class);
            startActivity(intent1);
        } else if (id == R.id.nav_slideshow) {
            loadInterstitialAd();
            Intent intent1 = new Intent(MainActivity.this, TipTwo.class);
            startActivity(intent1);
        } else if (id == R.id.nav_manage) {
            loadInterstitialAd();
            Intent intent1 = new Intent(MainActivity.this, TipThree.class);
            startActivity(intent1);
        } else if (id == R.id.nav_share) {
            loadInterstitialAd();
            Intent intent1 = new Intent(MainActivity.this, TipFour.class);
            startActivity(intent1);
        } else if (id == R.id.nav_send) {

            // The ad request is sent before the browser intent, so the ad may load after the user
            // has left for the web page.
            loadInterstitialAd();

            final String myWebLink = "http://newsletter.example/signup";
            // The system chooses which app handles the http link; startActivity throws
            // ActivityNotFoundException if no app can view it.
            Intent myWebLinkIntent = new Intent(Intent.ACTION_VIEW);
            myWebLinkIntent.setData(Uri.parse(myWebLink));
            startActivity(myWebLinkIntent);
        }

        // Runs for every item, including ids that match no branch, so the drawer always closes;
        // returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    public void loadInterstitialAd(){
        // Each call releases the previous ad, so every button tap or drawer choice issues a
        // fresh load request.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from a string resource.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_ads_inter_id));

        interstitialAd.setAdListener(new InterstitialAdListener(){
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Destroys the ad that failed, not the field, which may already hold a newer ad.
                ad.destroy();
                Toast.makeText(MainActivity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                Log.v("interstitialAd", adError.getErrorMessage());
            }

            // The ad shows the moment it loads. The cast holds because this listener is only ever
            // attached to a Facebook InterstitialAd.
            @Override
            public void onAdLoaded(Ad ad) {
                ((com.facebook.ads.InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Starts the request; the outcome arrives later through the listener above.
        interstitialAd.loadAd();

    }

    /**
     * Releases any existing ad before requesting a new one.
     */
    public void onClick(View v) {
        loadInterstitialAd();
    }

    public void showAdmobFullScreen() {

        // Adds six targeting keywords, each read from its own string resource.
        AdRequest adRequest2 = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")  // Test Device (replace with your hashed device ID for real ads)
                    .addTestDevice("")  // Test Device (replace with your hashed device ID for real ads)
                    .addKeyword(getResources().getString(R.string.kw_target_group_admob1))
                    .addKeyword(getResources().getString(R.string.kw_target_group_admob2))
                    .addKeyword(getResources().getString(R.string.kw_target_group_admob3))
                    .addKeyword(getResources().getString(R.string.kw_target_group_admob4))
                    .addKeyword(getResources().getString(R.string.kw_target_group_admob5))
                    .addKeyword(getResources().getString(R.string.kw_target_group_admob6))
                    .build();

            // Kept in a final local so the anonymous listener can show the same instance that
            // loadAd was called on.
            final InterstitialAd ad = new InterstitialAd(this);
            intAdAdmob = ad;
            intAdAdmob.setAdUnitId(getResources().getString(R.string.adsFullScreen));
        intAdAdmob.loadAd(adRequest2);
            intAdAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shows on load, in the same way as the Facebook path.
                    ad.show();
                }

                @Override
                public void onAdClosed() {

                }
            });
    }

    @Override
    protected void onDestroy(){
        // Releases the last ad created by loadInterstitialAd before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
