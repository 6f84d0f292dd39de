/*
 * Runs the main signed-in screen: a drawer menu, a bottom navigation bar and a fragment container
 * that starts with Home_farg. Drawer and bottom-bar items either swap the container's fragment
 * through openFragment or start another activity. In onCreate, latest_res fetches contact details,
 * links and limits asynchronously and stores them in instance and public static fields, so the
 * static ones can be read from any class. Until that call succeeds mob and tel stay null, and the
 * WhatsApp and Telegram help buttons show a loading toast instead of opening a chat.
 * checkForUpdate runs alongside it and only decides whether update_btn is visible.
 */
package com.callatra;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.callatra.fragment.Commision_fragment;
import com.callatra.fragment.FriendFragment;
import com.callatra.fragment.Home_farg;
import com.callatra.fragment.My_Playgame;
import com.callatra.fragment.PlayGame;
import com.callatra.fragment.Profile_fragment;
import com.callatra.fragment.Result_History;
import com.callatra.fragment.Wallet;
import com.callatra.model.Message_News;
import com.callatra.model.Message_data;
import com.callatra.model.Message_res;
import com.callatra.network.APIClient;
import com.callatra.network.NetworkInterface;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home_Activity extends Activity_Helper {

    SharedPreferences sharedPreferences;
    /**
     * These are static, so one copy is shared by every Home_Activity instance and outlives it;
     * they stay null until latest_res succeeds.
     */
    public static String homepage,helphome,video,notice;
    public static String tc,terms,video2,phone_pe;
     Button qrCode;
    /**
     * whatsapp_url can also be filled by the help_home click handler, which writes a default link
     * into it when it is still empty.
     */
    public static String addmoney,addmoney2,withdraw,website_url,whatsapp_url,teligram_url;
    /**
     * These are parsed from the message record's add-money, withdraw and max-withdraw strings; as
     * static ints they read 0 until latest_res succeeds.
     */
    public static int add_validation,withdraw_validation,maxWithdraw_validation;
    /**
     * Set up as non-cancelable in onCreate; the network failure paths dismiss it.
     */
    ProgressDialog dialog;
    BottomNavigationView bottomNavigationView;
    /**
     * Read from the "switch" preferences file as a string and defaults to "false" when the key is
     * absent.
     */
    String switch1;
    SharedPreferences sharedPreferences_switch;
    private DrawerLayout dl;
    TextView profile,logout,add_withdraw,my_play_game,result_history,commision,help,term,share_earn,nameee,play;
    private NavigationView nv;
    String id_2;
    /**
     * mob is the WhatsApp number and tel the Telegram handle, both from the first message record;
     * the help and join_tel handlers check them for null before building a link.
     */
    String _uname,mob,tel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_);

        // The "id" preferences file holds the signed-in user's id and name; logout clears the
        // whole file, and latest_res also writes the two video links into it.
        sharedPreferences = getSharedPreferences("id",MODE_PRIVATE);
        CardView help_home = findViewById(R.id.help_home);
        CardView help_home2 = findViewById(R.id.help_home2);

        id_2 = sharedPreferences.getString("id","");
        _uname = sharedPreferences.getString("name","");


        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        sharedPreferences_switch = getSharedPreferences("switch",MODE_PRIVATE);
        switch1 = sharedPreferences_switch.getString("switch","false");
        Log.d("Sdfaf", String.valueOf(switch1));


        dialog= new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);

        dl = findViewById(R.id.drawer_layout);
        nv = findViewById(R.id.nv);
        // The drawer entries are views inside the NavigationView's first header, not menu items,
        // so each one is looked up through header and given its own click listener.
        View header = nv.getHeaderView(0);
        profile = header.findViewById(R.id.profile);
        add_withdraw = header.findViewById(R.id.add_withdraw);
        my_play_game = header.findViewById(R.id.my_play_game);
        result_history = header.findViewById(R.id.result_history);
        play = header.findViewById(R.id.play);
        term = header.findViewById(R.id.term);
        share_earn=header.findViewById(R.id.share_earn);
        nameee = header.findViewById(R.id.nameee);
        nameee.setText(_uname);


        term.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Home_Activity.this,TermCondition_Activity.class));

            }
        });



        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Entries that swap a fragment close the drawer so the new fragment can be seen;
                // entries that start an activity leave it open.
                openFragment(new FriendFragment());
                dl.closeDrawers();

            }
        });

        add_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Home_Activity.this, Wallet_History_Activity.class));
            }
        });


        share_earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Home_Activity.this,Share_Earn_Activty.class));

            }
        });



        commision = header.findViewById(R.id.commision);


        help = header.findViewById(R.id.help);
        // Kept as a local variable; the help_home2 listener captures it, which Java allows because
        // it is never reassigned.
        TextView join_tel = header.findViewById(R.id.join_tel);

        TextView openWeb=header.findViewById(R.id.open_website);
        help_home.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // A missing or blank link is replaced and stored back into the static field,
                     // so later taps reuse the default channel link.
                     if (whatsapp_url == null || whatsapp_url.trim().isEmpty())
                         whatsapp_url = "https://whatsapp.com/channel/0000000000000000000000";

                     Uri uri = Uri.parse(whatsapp_url);

                     Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, uri);

                     // Try WhatsApp, then WhatsApp Business, then any handler
                     whatsappIntent.setPackage("com.whatsapp");
                     try {
                         startActivity(whatsappIntent);
                     } catch (android.content.ActivityNotFoundException anfe) {
                         whatsappIntent.setPackage("com.whatsapp.w4b");
                         try {
                             startActivity(whatsappIntent);
                         } catch (android.content.ActivityNotFoundException e1) {

                             // The last attempt drops the package, so any app that handles the
                             // URL, such as a browser, can open it.
                             startActivity(new Intent(Intent.ACTION_VIEW, uri));
                         }

                     }
                 }
             });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent browse = new Intent(Intent.ACTION_VIEW);
                    // mob is null until latest_res succeeds: there is no number to chat with yet.
                    if (mob == null) {
                        Toast.makeText(Home_Activity.this, "Loading...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The number gets a +91 prefix before it goes into the link; for mob
                    // "9876543210" the link carries phone=+919876543210.
                    String wa = "+91" + mob;
                    String message = "Hello, i need help";
                    // Uri.encode escapes the comma and spaces, so the text parameter arrives as
                    // Hello%2C%20i%20need%20help.
                    String generatedLink = "https://api.whatsapp.com/send?phone=" + wa + "&text=" + Uri.encode(message);
                    browse.setData(Uri.parse(generatedLink));
                    try {
                        startActivity(browse);
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(generatedLink)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        join_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browse = new Intent(Intent.ACTION_VIEW);

                String message = "Hello, I need help!";

                String generatedLink = "https://t.me/" + tel + "?text=" + Uri.encode(message);

                // A configured Telegram URL takes precedence over the generated link
                if (teligram_url != null && !teligram_url.trim().isEmpty()) {
                    generatedLink = teligram_url;
                } else if (tel == null) {
                    // tel is null until latest_res succeeds: there is no user to chat with yet.
                    Toast.makeText(Home_Activity.this, "Loading...", Toast.LENGTH_SHORT).show();
                    return;
                }
                browse.setData(Uri.parse(generatedLink));

                try {
                    startActivity(browse);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(generatedLink)));
                }

            }
        });
        help_home2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegating to join_tel gives the home card and the drawer entry a single
                // Telegram path, including its loading check.
                join_tel.performClick();
            }
        });
         openWeb.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Any exception from parsing or launching, including while website_url is still
                 // null, is swallowed by the empty catch, so the tap has no effect.
                 try {
                     Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(website_url));
                     startActivity(browse);
                 } catch (Exception e) {
                 }
             }
        });


        logout = header.findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               SharedPreferences mySPR =getSharedPreferences("id",MODE_PRIVATE);
                // commit writes synchronously, so the cleared id is on disk before Login_Activity
                // starts; finishAffinity then finishes this activity and those below it in the
                // task, so Back cannot return to the signed-in screens.
                mySPR.edit().clear().commit();
                startActivity(new Intent(Home_Activity.this, Login_Activity.class));
                finishAffinity();
            }
        });
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new Profile_fragment());
                dl.closeDrawers();
            }
        });
        commision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new Commision_fragment());

                dl.closeDrawers();

            }
        });
        result_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new Result_History());
                dl.closeDrawers();
            }
        });
        my_play_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new My_Playgame());
                dl.closeDrawers();
            }
        });

        // The request is asynchronous, so Home_farg opened below can run before the static fields
        // above are filled; latest_res then shows them on it.
        latest_res();

        bottomNavigationView  = findViewById(R.id.navigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        // Every later switch goes onto the back stack, but not this first one, so Back from here
        // leaves the screen instead of emptying the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new Home_farg()).commit();
        // This request runs independently of latest_res; its reply only changes whether update_btn
        // is visible.
        checkForUpdate();
        findViewById(R.id.update_btn).setOnClickListener(view -> {
              try {
                        // Prefer Chrome, fall back to any browser
                        try {
                            // Only Chrome handles the googlechrome scheme, so without it
                            // ActivityNotFoundException sends control to the plain URL;
                            // FLAG_ACTIVITY_NEW_TASK opens the browser in its own task.
                            Uri uri = Uri.parse("googlechrome://navigate?url=" + getResources().getString(R.string.update_app_url));
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }catch (ActivityNotFoundException e){
                            Uri uri = Uri.parse(getResources().getString(R.string.update_app_url));
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }


           } catch (Exception e) {
               e.printStackTrace();
           }
                });
        findViewById(R.id.help_btn).setOnClickListener(v -> {
            // For phone_pe "1" (spaces trimmed, case ignored) the extra gg is "3"; any other
            // value, including null before latest_res succeeds, sends "2".
            if (phone_pe!=null && phone_pe.trim().equalsIgnoreCase("1"))
            startActivity(new Intent(Home_Activity.this, UpiDirectAddmoneys.class).putExtra("gg","3"));
            else
                startActivity(new Intent(Home_Activity.this, UpiDirectAddmoneys.class).putExtra("gg","2"));
        });
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer from its start edge, which is left in left-to-right layouts.
                dl.openDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * Calls apk_file_update.php with argument "1" and shows update_btn only when res is "success"
     * and the first data entry's status is "1"; for example
     * {"res":"success","data":[{"status":"0"}]} hides it. String.matches needs the whole string to
     * match the pattern, which for these plain literals means equality. JSON errors are printed
     * and leave the button as it was.
     */
    private void checkForUpdate() {
        Log.e("TAG", "checkForUpdate: im in" );
        try {
            //creating an api interface object
            NetworkInterface apiInterface = APIClient.getClient(this,"apk_file_update.php").create(NetworkInterface.class);
            Call<ResponseBody> call = apiInterface.check_update("1");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body()!=null){
                        try {
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            if (jsonObject.getString("res").matches("success")){
                                if (jsonObject.getJSONArray("data").getJSONObject(0).getString("status").matches("1")){
                                    findViewById(R.id.update_btn).setVisibility(View.VISIBLE);
                                }else{
                                    Log.e("TAG", "onResponse: update not availed" );
                                    findViewById(R.id.update_btn).setVisibility(View.GONE);
                                }
                            }else{
                                Log.e("TAG", "onResponse: failed" );
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else
                        Log.e("TAG", "onResponse: response null" );
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(Home_Activity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, ""+e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returning true marks the tapped item as selected in the bar; ids not handled here fall
     * through to false.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if(item.getItemId() == R.id.navigation_home){
                openFragment(new Home_farg());
                return true;
            }else if(item.getItemId() == R.id.navigation_albums) {

                openFragment(new PlayGame());


                return true;
            }else if(item.getItemId() == R.id.navigation_artists) {
                openFragment(new Wallet());
                return true;
            }else if(item.getItemId() == R.id.navigation_add_money) {
                // This item starts an activity instead of swapping a fragment, so it returns false
                // and the selection stays on the screen that shows.
                startActivity(new Intent(Home_Activity.this,AddMoneyActivity.class));
                return false;

            }
            return false;
        }
    };

    /**
     * Each call replaces the container's fragment and records the swap on the back stack, so Back
     * restores the previous fragment; tapping the same item again stacks another new instance.
     */
    public void openFragment(Fragment fragment){

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction() ;
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Fetches message.php and copies fields from the first message record and the first news
     * record into the fields above, then asks a visible Home_farg to show its notice.
     */
    void latest_res(){


        try {
            //creating an api interface object
            NetworkInterface apiInterface = APIClient.getClient(this,"message.php").create(NetworkInterface.class);
            Call<Message_data> call = apiInterface.message();

            call.enqueue(new Callback<Message_data>() {
                @Override
                public void onResponse(Call<Message_data> call, Response<Message_data> response) {
                    // A null body or a result other than "success" skips every assignment, so
                    // fields keep their earlier values.
                    if (response.body() != null&&response.body().getResult().equals("success")) {

                        mob=response.body().getMessage().get(0).getWhatsapp();
                        tel=response.body().getMessage().get(0).getTelegram();
                        phone_pe=response.body().getMessage().get(0).getPhone_pe();
                        homepage=response.body().getNews().get(0).getHomePage();
                        video=response.body().getNews().get(0).getHome_video();
                        // Unlike the other values, the two video links are also saved in
                        // preferences, so they stay stored across launches.
                        sharedPreferences.edit().putString("video1",video).apply();
                        video2=response.body().getNews().get(0).getAdd_video();
                        sharedPreferences.edit().putString("video2",video2).apply();
                        helphome=response.body().getNews().get(0).getHome_help();
                        addmoney= response.body().getNews().get(0).getAddMoney();
                        addmoney2= response.body().getNews().get(0).getAddMoney2();
                        withdraw=response.body().getNews().get(0).getWithdraw();
                        terms=response.body().getNews().get(0).getTerms();
                        website_url=response.body().getNews().get(0).getWebsite_url();
                        whatsapp_url=response.body().getNews().get(0).getWhatsapp_url();
                        teligram_url=response.body().getNews().get(0).getTeligram_url();
                        tc=response.body().getMessage().get(0).getOffer();
                        notice=response.body().getMessage().get(0).getNotice();
                        // Integer.parseInt turns the numeric strings into ints, so "500" becomes
                        // 500.
                        add_validation=Integer.parseInt(response.body().getMessage().get(0).getAddMoney());
                        withdraw_validation=Integer.parseInt(response.body().getMessage().get(0).getWithMoney());
                        maxWithdraw_validation=Integer.parseInt(response.body().getMessage().get(0).getMaxWith());
                        // findFragmentById returns whatever fragment is in the container now; only
                        // a Home_farg gets the notice refresh, because this reply may arrive after
                        // it was created.
                        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
                        if (shown instanceof Home_farg) ((Home_farg) shown).showNotice();


                    }


                }

                @Override
                public void onFailure(Call<Message_data> call, Throwable t) {
                    // After a failure mob and tel stay null, so the help buttons keep showing the
                    // loading toast.
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), ""+e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }



    }

}
