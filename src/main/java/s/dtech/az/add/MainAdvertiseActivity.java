/*
 * Shows AdverList records from DataManager in a ListView under a themed action bar, with a banner
 * ad, and lets the menu add or remove records in bulk. onCreate builds the view and calls
 * showAdverList. That method seeds the store when it is empty, reads it again, updates the title
 * count and installs a fresh MainAdvertiseAdapter. The plus and minus menu items change the store
 * and call it again, so the list and the count stay in step. The account menu item counts taps in
 * auth and, from the fourth tap on, opens a password dialog that leads to ShowAllAddStatus.
 */
package s.dtech.az.add;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import s.dtech.az.R;
import s.dtech.az.activity.ShowAllAddStatus;
import s.dtech.az.model.AdverList;
import s.dtech.az.util.AdMOB;
import s.dtech.az.util.DataManager;
import s.dtech.az.util.MsgCodes;
import s.dtech.az.util.SPHandler;
import s.dtech.az.util.Utils;

public class MainAdvertiseActivity extends AppCompatActivity {

    WebView notesText = null;
    LinearLayout notesViewLayout = null;
    AdverList selectedAdver = null;
    WebView webAdverList = null;
    Toolbar toolbar;
    Handler dialogHandler;
    ListView listView;
    /**
     * Counts taps on the account menu item. At 3 the next tap opens the password dialog, and a
     * wrong password sets it back to 0. A correct password leaves it at 3, so later taps open the
     * dialog straight away.
     */
    int auth = 0;
    private List<AdverList> adverListRows;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.init(this);

        setContentView(R.layout.generic_list_view_ca);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // Keeps the soft keyboard closed when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A colour saved under COLOR_SELECT that passes Utils.isOkToSave is parsed with
        // Color.parseColor for the action bar background; otherwise the color1 resource is used.
        String temp_colmsg = SPHandler.getSP(SPHandler.COLOR_SELECT);
        if (Utils.isOkToSave(temp_colmsg)) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                    Color.parseColor(temp_colmsg)));
        } else {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                    getResources().getColor(R.color.color1)));
        }

        // This title is temporary. showAdverList replaces it with the row count whenever the list is not
        // empty.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"><b>All</b></font>"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RelativeLayout  llAdView = findViewById(R.id.llAdView);

        // The banner area is shown and filled only when there is a connection; otherwise it is set
        // to GONE so it takes no room.
        if(Utils.isConnectedToInternet(MainAdvertiseActivity.this)) {
            llAdView.setVisibility(View.VISIBLE);
            AdMOB.show(MainAdvertiseActivity.this, llAdView);
        }else{
            llAdView.setVisibility(View.GONE);
        }

        // listView must be assigned before showAdverList runs, because that method sets the
        // adapter on it.
        listView = findViewById(R.id.listOppo);

        showAdverList();
    }


    public void showAdverList() {
        // Seeds 100 placeholder rows when the store is empty, so a first visit does not show an
        // empty list and the count title below normally applies.
        if(DataManager.getAdverList().size()==0) {
            for(int i=0;i<100; i++){
                AdverList adverList = new AdverList(null, "a");
                DataManager.insertAdverList(adverList);
            }
        }
        // Read again after seeding so rows includes the inserted records; with 100 rows the title
        // becomes All (100).
        List<AdverList> rows = DataManager.getAdverList();
        if (rows.size() > 0) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"><b>All (" + rows.size() + ")</b></font>"));
        }
        // A new adapter is built on each call rather than updating the old one, so every add or
        // delete is shown by reloading the whole list.
        adapter = new MainAdvertiseAdapter(this, rows, SPHandler.getSP(SPHandler.TEMP_CA));
        listView.setAdapter(adapter);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The shared create_group menu is trimmed here: plus, minus and account are shown, while
        // sync, add and settings are hidden. Each findItem call expects that id to exist in that
        // menu.
        MenuItem menu_plus = menu.findItem(R.id.menu_plus);
        menu_plus.setVisible(true);
        MenuItem menu_sub = menu.findItem(R.id.menu_sub);
        menu_sub.setVisible(true);
        MenuItem menu_sync = menu.findItem(R.id.menu_sync);
        menu_sync.setVisible(false);
        MenuItem menu_add = menu.findItem(R.id.menu_add);
        menu_add.setVisible(false);
        MenuItem menu_Setting = menu.findItem(R.id.menu_Setting);
        menu_Setting.setVisible(false);

        MenuItem menu_myacc = menu.findItem(R.id.menu_myacc);
        menu_myacc.setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_group, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_plus) {
            // Each tap adds 100 more rows, the same way showAdverList seeds an empty store, and
            // then rebuilds the list so the title count rises by 100.
            for(int i=0;i<100; i++){
                AdverList adverList = new AdverList(null, "a");
                DataManager.insertAdverList(adverList);
            }

            showAdverList();
        } else if (item.getItemId() == R.id.menu_sub) {
            // Deletion is left to DataManager.delete50RecAdverList; the list and title are then
            // rebuilt from whatever remains.
            DataManager.delete50RecAdverList();
            showAdverList();
        } else if (item.getItemId() == R.id.menu_myacc) {

            // Trace from auth = 0: taps one to three each show the toast and raise auth to 1, 2
            // and 3; the fourth tap finds 3 and opens the dialog.
            if(auth==3) {
                final Dialog dlg = new Dialog(MainAdvertiseActivity.this);
                dlg.setTitle("Authenticate");
                dlg.setContentView(R.layout.auth);
                dlg.show();

                final EditText txtPassword = (EditText) dlg.findViewById(R.id.txtPassword);
                Button btnLogoff = (Button) dlg.findViewById(R.id.btnLogoff);
                btnLogoff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String code = getResources().getString(R.string.code);
                        // The expected password joins a fixed prefix, the R.string.code resource,
                        // MsgCodes.CODE and the value from Utils.getCurrentTimePass, so it changes
                        // with that value. The input is trimmed and compared ignoring case.
                        String ori = "65"+code+"1"+MsgCodes.CODE+"1"+Utils.getCurrentTimePass();
                        if (txtPassword.getText().toString().trim().equalsIgnoreCase(ori)) {
                            dlg.dismiss();
                            Intent itic = new Intent(MainAdvertiseActivity.this, ShowAllAddStatus.class);
                            // With CLEAR_TOP, if ShowAllAddStatus is already in the task, the
                            // activities above it are cleared instead of a second copy being
                            // stacked.
                            itic.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            MainAdvertiseActivity.this.startActivity(itic);

                        } else {
                            Utils.showDialog(MainAdvertiseActivity.this, "Invalid Password", true, false);
                            // A wrong entry closes the dialog and resets auth, so four more taps
                            // are needed before it opens again.
                            dlg.dismiss();
                            auth =0;
                        }

                    }
                });

            }else{
                auth++;
                Toast.makeText(MainAdvertiseActivity.this, "Not available, error..", Toast.LENGTH_LONG).show();
            }
        }
        // Every branch falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    MainAdvertiseAdapter adapter;
    private static ArrayList<AdverList> arraylist;
    private static Context mContext;
    Context ctxM;
    static int day ;
    static int year ;
    static int month ;
}
