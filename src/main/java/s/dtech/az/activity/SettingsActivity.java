/*
 * Settings screen for a theme color and a notification flag, both kept as SPHandler preferences.
 * onCreate colors the action bar from the saved color. It opens a dialog whose ten blank rows are
 * painted by ArrayAdapterWithIcon, and it binds the checkbox to AUTO_NOTI_APP. Picking a row
 * stores the string of that color resource and calls showTheme, which rereads the preference and
 * repaints the button, the label and the action bar. In both the click handler and the adapter,
 * dialog position i pairs with color resource i+1.
 */
package s.dtech.az.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import s.dtech.az.R;
import s.dtech.az.util.AdMOB;
import s.dtech.az.util.SPHandler;
import s.dtech.az.util.Utils;

public class SettingsActivity extends AppCompatActivity {
    Button btnSetTheme;
    TextView lblTheme;
    CheckBox chkViewNotification;
    LinearLayout lblHead;
    String color;
    private Toolbar toolbar;

    /**
     * Last color string read by showTheme; it is empty until the first read.
     */
    String temp_col="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        toolbar=findViewById(R.id.toolbar);

        if(toolbar!=null) {
            toolbar.setTitle("Settings");
            setSupportActionBar(toolbar);
        }
        // Uses the saved color when Utils.isOkToSave accepts it and otherwise the color1 resource,
        // so the bar is colored before showTheme runs.
        String temp_colmsg=SPHandler.getSP(SPHandler.COLOR_SELECT);
        if(Utils.isOkToSave(temp_colmsg)) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(temp_colmsg)));
        } else {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color1)));
        }
        // Shows the up arrow; a tap on it arrives as android.R.id.home in onOptionsItemSelected,
        // which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Html.fromHtml renders the title text in white over the colored bar.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">Settings</font>"));

        btnSetTheme = findViewById(R.id.btnSetTheme);
        lblTheme = findViewById(R.id.lblTheme);
        TextView lblData = findViewById(R.id.lblData);
        // Displays the stored APP_NEXT_APP_ID value exactly as it is stored.
        lblData.setText(SPHandler.getSP(SPHandler.APP_NEXT_APP_ID));

        // Applies any saved theme to the button and the label before the user interacts with them.
        showTheme();

        btnSetTheme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Ten blank labels, so the rows carry no text, only the background that
                // ArrayAdapterWithIcon paints by position.
                String[] items = {"", "", "", "", "", "", "", "", "", ""};

                ListAdapter adapter = new ArrayAdapterWithIcon(SettingsActivity.this, items);

                new AlertDialog.Builder(SettingsActivity.this).setTitle("Select Theme").setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // The row index maps to the color resource index plus one; for example,
                        // tapping the fourth row (item 3) stores color4. An index past 9 stores
                        // nothing but still calls showTheme.
                        if (item == 0) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color1));
                        } else if (item == 1) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color2));
                        } else if (item == 2) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color3));
                        } else if (item == 3) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color4));
                        } else if (item == 4) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color5));
                        } else if (item == 5) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color6));
                        } else if (item == 6) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color7));
                        } else if (item == 7) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color8));
                        } else if (item == 8) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color9));
                        } else if (item == 9) {
                            SPHandler.setSP(SPHandler.COLOR_SELECT, getResources().getString(R.color.color10));
                        }
                        // Rereads the preference just written, so the new color shows at once
                        // without reopening the screen.
                        showTheme();
                    }
                }).show();
            }
        });

        RelativeLayout rlAd = findViewById(R.id.llAdView);
        // Any exception from AdMOB.show is swallowed, so a problem with the ad does not stop
        // onCreate from wiring the checkbox below.
        try {
            AdMOB.show(this, rlAd);
        } catch (Exception ex) {
        }

        chkViewNotification = findViewById(R.id.chkViewNotification);

        // Normalizes the stored flag. A case-insensitive YES is checked and rewritten as YES, any
        // other accepted value is unchecked and rewritten as NO, and a value that Utils.isOkToSave
        // rejects defaults to checked YES, the same default MainActivity writes. For example, a
        // stored yes becomes YES.
        if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AUTO_NOTI_APP))) {
            if (SPHandler.getSP(SPHandler.AUTO_NOTI_APP).equalsIgnoreCase("YES")) {
                chkViewNotification.setChecked(true);
                SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "YES");
            } else {
                chkViewNotification.setChecked(false);
                SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "NO");
            }
        } else {
            chkViewNotification.setChecked(true);
            SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "YES");
        }

        // The listener is attached after the setChecked calls above, so setting the initial state
        // does not trigger a write through it.
        chkViewNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the widget state rather than the isChecked argument; inside this callback
                // both hold the same value.
                if (chkViewNotification.isChecked()) {
                    SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "YES");
                } else {
                    SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "NO");
                }
            }
        });
    }

    /**
     * Repaints from the stored color. When Utils.isOkToSave rejects it, the views keep the color
     * they already have, such as the color1 bar set in onCreate.
     */
    protected void showTheme() {
        temp_col = SPHandler.getSP(SPHandler.COLOR_SELECT);
        if (Utils.isOkToSave(temp_col)) {
            btnSetTheme.setTextColor(Color.parseColor(temp_col));
            lblTheme.setBackgroundColor(Color.parseColor(temp_col));

            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(temp_col)));


        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.create_group, menu);
        // Returning true shows the create_group menu items in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the up arrow, then still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dialog adapter built on the platform select_dialog_item row; the text1 view of the row at
     * position N-1 gets the background of colorN.
     */
    public class ArrayAdapterWithIcon extends ArrayAdapter<String> {
        public ArrayAdapterWithIcon(Context context, String[] items) {
            super(context, android.R.layout.select_dialog_item, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView inflates a row or reuses convertView. Every position from 0 to 9 sets
            // its own color, so a reused row never keeps another row's color.
            View view = super.getView(position, convertView, parent);

            TextView textView = view.findViewById(android.R.id.text1);

            if (position == 0) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color1)));
            } else if (position == 1) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color2)));
            } else if (position == 2) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color3)));
            } else if (position == 3) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color4)));
            } else if (position == 4) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color5)));
            } else if (position == 5) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color6)));
            } else if (position == 6) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color7)));
            } else if (position == 7) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color8)));
            } else if (position == 8) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color9)));
            } else if (position == 9) {
                textView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.color10)));
            }
            return view;
        }
    }
}
