/*
 * Runs the app's main screen: a navigation drawer holding an expandable list of five groups, a
 * content frame that shows HomePageFragment, and a toolbar menu for sync, adding, settings,
 * sharing and clearing saved buttons. onCreate prepares the views and the action bar colour,
 * builds the drawer list, attaches the drawer toggle, shows position 0, seeds default ad ids for
 * ten slots and starts a silent sync when online. Drawer taps go through selectItem and then
 * displayView, which maps a position to the home fragment, an AActivity launch for slots 1 to 10,
 * or the share, store, rate and exit actions. The drawer data lives in static fields that
 * refereshSideMenuDrawable rebuilds on create, resume, drawer open and close, and the home button.
 * Those rebuilds rely on appContext and expListView, which onCreate sets first.
 */
package s.dtech.az.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import s.dtech.az.R;
import s.dtech.az.adapter.ExpandableListAdapter;
import s.dtech.az.adapter.MenuListAdapter;
import s.dtech.az.add.MainAdvertiseActivity;
import s.dtech.az.fragment.HomePageFragment;
import s.dtech.az.util.AdInterstitial;
import s.dtech.az.util.DataManager;
import s.dtech.az.util.MsgCodes;
import s.dtech.az.util.SPHandler;
import s.dtech.az.util.Utils;

public class HomeActivity extends AppCompatActivity {
	/**
	 * Static so that the static refereshSideMenuDrawable can build the adapter without an activity
	 * reference; onCreate assigns it before the first refresh.
	 */
	static Context appContext = null;
	DrawerLayout mDrawerLayout;
	static ListView drawerListView;
	static TextView list_title = null;
	static MenuListAdapter mMenuAdapter;
	ActionBarDrawerToggle mDrawerToggle;
	static ExpandableListAdapter expListAdapter;
	/**
	 * Static and assigned in getReferenceOfAllViews, so each newly created instance of this
	 * activity overwrites it with its own list view.
	 */
	static ExpandableListView expListView;
	static int month, year, day;
	Spinner spinner;
	/**
	 * count is reset to five empty strings on every refresh, one entry for each group in
	 * createGroupList.
	 */
	static String[] title, subtitle, count;
	static int[] icon, iconChild;
	/**
	 * Created in getReferenceOfAllViews and passed to DataManager.sync for both the automatic sync
	 * and the menu sync.
	 */
	Handler dialogHandler;
	static List<String> groupList;
	static List<String> childList;
	static String temp_col;
	static int[] iconGroup;
	static Map<String, List<String>> childCollection;
	static Button btnSync, btnLocation, btnNotification, btnMyProfile,
			btnReport;
	static String[] countChild;
	private Toolbar toolbar;
	MenuItem menuDoneItem;
	EditText lblDayWise;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before anything else in onCreate, ahead of every SPHandler read and write below.
		Utils.init(HomeActivity.this);
		setContentView(R.layout.drawer_main);

		// Must be set before refereshSideMenuDrawable runs, because that method passes it to the
		// adapter constructor.
		appContext = getApplicationContext();
		// Must come before the listeners are attached to expListView below, since this call is
		// what finds that view.
		getReferenceOfAllViews();

		toolbar = findViewById(R.id.toolbar);
		// The support action bar is installed only when the layout has a toolbar;
		// getSupportActionBar is used below without a null check.
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
		// Records the current time under BUTTON_SEL_DATE each time this activity is created.
		SPHandler.setSP(SPHandler.BUTTON_SEL_DATE, Utils.getCurrentTime());

		int min = Calendar.getInstance().get(Calendar.MINUTE);
		int hrs = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int sec = Calendar.getInstance().get(Calendar.SECOND);
        Calendar calNow = Calendar.getInstance();
        Calendar halfHourLater = Calendar.getInstance();
        halfHourLater.set(Calendar.HOUR_OF_DAY, hrs);
        // Calendar is lenient by default, so a minute value past 59 rolls into the next hour. For
        // example, 10:45:20 becomes 11:15:20, and 23:50 becomes 00:20 on the next day.
        halfHourLater.set(Calendar.MINUTE, min+30);
        halfHourLater.set(Calendar.SECOND, sec);
        // If the computed time is not later than now, it is moved forward by one day.
        if(halfHourLater.compareTo(calNow) <= 0)
        {
        	
            halfHourLater.add(Calendar.DATE, 1);
            
        }

		// The dialog appears only while the flag reads "1"; showUpdateMessage writes "0" straight
		// away, so each time the flag is set the dialog shows once at most.
		if (SPHandler.getSP(SPHandler.SHOW_UPDATE_MSG).equalsIgnoreCase("1")) {
			showUpdateMessage();
		}

		expListView.setOnItemClickListener(new DrawerItemClickListener());
		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
						// Only children of group 1 are acted on. Any child in that group calls
						// displayView(1, child), which opens slot 1 whatever the child index is.
						// The lists built by createCollection are empty, so no child rows exist to
						// tap.
						if (groupPosition == 1) {
							selectItem(groupPosition, childPosition);
							displayView(groupPosition, childPosition);
						}
						// Returning true marks the child click as handled.
						return true;
					}
				});
		expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					// Returning false lets the list still expand or collapse the group as usual.
					// HOME opens position 0; groups 1 to 4 open positions 11 to 14.
					public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
						selectItem(groupPosition, -1);
						displayView(groupPosition == 0 ? 0 : groupPosition + 10, -1);
						return false;
					}
				});
		// A saved colour string that passes Utils.isOkToSave is parsed with Color.parseColor, for
		// example "#FF5722"; otherwise the color1 resource is used.
		String temp_colmsg = SPHandler.getSP(SPHandler.COLOR_SELECT);
		if (Utils.isOkToSave(temp_colmsg)) {
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(temp_colmsg)));
		} else {
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color1)));
		}

		// The refresh already catches its own exceptions, so this outer catch adds a second layer.
		try {
			refereshSideMenuDrawable();
		} catch (Exception e2) {

		}

		// mDrawerToggle
		mDrawerToggle = new ActionBarDrawerToggle(HomeActivity.this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
			// The list is rebuilt before the default close handling, so it reflects current state.
			// invalidateOptionsMenu then causes onPrepareOptionsMenu to run again.
			public void onDrawerClosed(View view) {

				refereshSideMenuDrawable();
				super.onDrawerClosed(view);
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				refereshSideMenuDrawable();
				super.onDrawerOpened(drawerView);
				invalidateOptionsMenu();
			}
		};

		// Attaches the toggle so that its open and close callbacks run and the toolbar indicator
		// follows the drawer.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// The screen starts at position 0: selectItem checks row 0 and closes the drawer, then
		// displayView places HomePageFragment in the content frame.
		selectItem(0, -1);
		displayView(0, -1);
		// Seeds the default ad ids on every create, but only for slots whose values are both
		// unset.
		addfirstBlank();
		 // The startup sync passes "hide", while the menu sync passes "show"; no sync is attempted
		 // offline.
		 if (Utils.isConnectedToInternet(HomeActivity.this)) {
				DataManager.sync(HomeActivity.this, "hide", dialogHandler);// Auto
																// sync
				// without show dialog
					}

	}

	/**
	 * Checks each of the ten ad slots in turn. When both the banner and interstitial preferences
	 * fail Utils.isOkToSave, it writes the MsgCodes defaults for that slot. If either value is
	 * already usable, the slot is left as it is, so stored ids are never overwritten.
	 */
	private void addfirstBlank() {
			// B1
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_1))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_1))) {
				SPHandler.setSP(SPHandler.AD_BANNER_1, MsgCodes.AD_BANNER_1);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_1,
						MsgCodes.AD_INTERSTITIAL_1);
			}
	
			// B2
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_2))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_2))) {
				SPHandler.setSP(SPHandler.AD_BANNER_2, MsgCodes.AD_BANNER_2);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_2,
						MsgCodes.AD_INTERSTITIAL_2);
			}
	
			// B3
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_3))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_3))) {
				SPHandler.setSP(SPHandler.AD_BANNER_3, MsgCodes.AD_BANNER_3);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_3,
						MsgCodes.AD_INTERSTITIAL_3);
			}
	
			// b4
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_4))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_4))) {
				SPHandler.setSP(SPHandler.AD_BANNER_4, MsgCodes.AD_BANNER_4);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_4,
						MsgCodes.AD_INTERSTITIAL_4);
			}
	
			// B5
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_5))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_5))) {
				SPHandler.setSP(SPHandler.AD_BANNER_5, MsgCodes.AD_BANNER_5);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_5,
						MsgCodes.AD_INTERSTITIAL_5);
			}
	
			// B6
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_6))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_6))) {
				SPHandler.setSP(SPHandler.AD_BANNER_6, MsgCodes.AD_BANNER_6);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_6,
						MsgCodes.AD_INTERSTITIAL_6);
			}
	
			// B7
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_7))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_7))) {
				SPHandler.setSP(SPHandler.AD_BANNER_7, MsgCodes.AD_BANNER_7);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_7,
						MsgCodes.AD_INTERSTITIAL_7);
			}
	
			// B8
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_8))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_8))) {
				SPHandler.setSP(SPHandler.AD_BANNER_8, MsgCodes.AD_BANNER_8);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_8,
						MsgCodes.AD_INTERSTITIAL_8);
			}
	
			// B9
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_9))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_9))) {
				SPHandler.setSP(SPHandler.AD_BANNER_9, MsgCodes.AD_BANNER_9);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_9,
						MsgCodes.AD_INTERSTITIAL_9);
			}
	
			// B10
			if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_10))
					&& !Utils.isOkToSave(SPHandler
							.getSP(SPHandler.AD_INTERSTITIAL_10))) {
				SPHandler.setSP(SPHandler.AD_BANNER_10, MsgCodes.AD_BANNER_10);
				SPHandler.setSP(SPHandler.AD_INTERSTITIAL_10,
						MsgCodes.AD_INTERSTITIAL_10);
			}
	
		 
	}

	/**
	 * Rebuilds the group names, group icons and child map in that order, because the adapter
	 * constructor takes all of them, then installs a new adapter. Any exception is swallowed,
	 * which leaves the previous adapter in place.
	 */
	public static void refereshSideMenuDrawable() {
		count = new String[] { "", "", "", "", "" };
		try {
			createGroupList();
			createGroupIcon();
			createCollection();
			expListAdapter = new ExpandableListAdapter(appContext, groupList,
					childCollection, iconGroup, iconChild, count, countChild);
			expListView.setAdapter(expListAdapter);
		} catch (Exception e) {

		}
	}

	/**
	 * Every group maps to an empty child list because homeChildren is empty, whichever branch runs.
	 * LinkedHashMap keeps the groups in groupList order.
	 */
	private static void createCollection() {
		
		// preparing the child collection
		String[] homeChildren = {};
		// A new map is made on each call, so groups from earlier refreshes do not build up.
		childCollection = new LinkedHashMap<String, List<String>>();

		for (String group : groupList) {
			if (group.equals("Home")) {
				// loadChild replaces childList with a fresh list, so each group is stored with its
				// own list instance rather than a shared one.
				loadChild(homeChildren);
			}

			else
				loadChild(homeChildren);

			childCollection.put(group, childList);
		}

	}

	/**
	 * Copies the array into a new ArrayList held in the static childList; an empty array gives an
	 * empty list.
	 */
	private static void loadChild(String[] children) {
		childList = new ArrayList<String>();
		for (String child : children)
			childList.add(child);
	}

	private static void createGroupIcon() {
		// Five icons, listed in the same order as the five groupList entries.
		iconGroup = new int[] { R.drawable.home, R.drawable.my_acc, R.drawable.moreapp, R.drawable.rate, R.drawable.exit };

	}

	/**
	 * The group index from onGroupClick goes to selectItem; displayView gets 0 for HOME and 11 to
	 * 14 for the others.
	 */
	private static void createGroupList() {
		groupList = new ArrayList<String>();
		groupList.add("HOME");
		groupList.add("INVITE FRIEND");
		groupList.add("MORE APP");
		groupList.add("RATE US");
		groupList.add("EXIT");

	}

	/**
	 * Looks up the drawer and the expandable list in this activity's layout and creates the
	 * handler used for syncs.
	 */
	private void getReferenceOfAllViews() {
		mDrawerLayout = findViewById(R.id.drawer_layout);
		expListView = findViewById(R.id.left_drawer_expand);
		// The shadow is drawn on the START edge, the side the drawer opens from.
		mDrawerLayout
				.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		dialogHandler = new Handler();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Every call makes all five items visible. findItem returns null for an id the menu lacks,
		// so create_group must define all five ids.
		MenuItem menu_sync = menu.findItem(R.id.menu_sync);
		menu_sync.setVisible(true);
		
		MenuItem menu_add = menu.findItem(R.id.menu_add);
		menu_add.setVisible(true);

		MenuItem menu_Setting = menu.findItem(R.id.menu_Setting);
		menu_Setting.setVisible(true);

		MenuItem menu_share = menu.findItem(R.id.menu_share);
		menu_share.setVisible(true);

		MenuItem menu_clear = menu.findItem(R.id.menu_clear);
		menu_clear.setVisible(true);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void invalidateOptionsMenu() {
		super.invalidateOptionsMenu();
		getWindow().getDecorView().requestLayout();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.create_group, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A manual sync shows its dialog; when offline, a toast is shown instead.
		if (item.getItemId() == R.id.menu_sync) {
			if (Utils.isConnectedToInternet(HomeActivity.this)) {
				DataManager.sync(HomeActivity.this, "show", dialogHandler);// sync
																		// and
																		// show
																		// dialog
			} else {
				Toast.makeText(HomeActivity.this, MsgCodes.NO_INTERNET,
						Toast.LENGTH_LONG).show();
			}
		} else if (item.getItemId() == android.R.id.home) {
			refereshSideMenuDrawable();
			if (mDrawerLayout.isDrawerOpen(expListView)) {
				mDrawerLayout.closeDrawer(expListView);
			} else {
				mDrawerLayout.openDrawer(expListView);
			}
		} else if (item.getItemId() == R.id.menu_add) {
			Intent ip = new Intent(HomeActivity.this,
					MainAdvertiseActivity.class);
			// CLEAR_TOP brings an existing MainAdvertiseActivity forward and finishes the
			// activities above it instead of adding another copy.
			ip.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(ip);
		} else if (item.getItemId() == R.id.menu_Setting) {
			Intent ip = new Intent(HomeActivity.this,
					SettingsActivity.class);
			ip.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(ip);
		} else if (item.getItemId() == R.id.menu_share) {
			// sourceDir is the path of this app's installed APK, which is attached as the stream
			// of an ACTION_SEND with a wildcard type.
			ApplicationInfo app = getApplicationContext().getApplicationInfo();
			String filePath = app.sourceDir;

			Intent intent = new Intent(Intent.ACTION_SEND);

			intent.setType("*/*");

			// Append file and send Intent
			File originalApk = new File(filePath);
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(originalApk));

			startActivity(Intent.createChooser(intent, "Share app via"));
		} else if (item.getItemId() == R.id.menu_clear) {
			// Clears BUTTON_1 through BUTTON_26, then restarts at MainActivity and finishes this
			// screen.
			SPHandler.setSP(SPHandler.BUTTON_1, "");
			SPHandler.setSP(SPHandler.BUTTON_2, "");
			SPHandler.setSP(SPHandler.BUTTON_3, "");
			SPHandler.setSP(SPHandler.BUTTON_4, "");
			SPHandler.setSP(SPHandler.BUTTON_5, "");
			SPHandler.setSP(SPHandler.BUTTON_6, "");
			SPHandler.setSP(SPHandler.BUTTON_7, "");
			SPHandler.setSP(SPHandler.BUTTON_8, "");
			SPHandler.setSP(SPHandler.BUTTON_9, "");
			SPHandler.setSP(SPHandler.BUTTON_10, "");
			SPHandler.setSP(SPHandler.BUTTON_11, "");
			SPHandler.setSP(SPHandler.BUTTON_12, "");
			SPHandler.setSP(SPHandler.BUTTON_13, "");
			SPHandler.setSP(SPHandler.BUTTON_14, "");
			SPHandler.setSP(SPHandler.BUTTON_15, "");
			SPHandler.setSP(SPHandler.BUTTON_16, "");
			SPHandler.setSP(SPHandler.BUTTON_17, "");
			SPHandler.setSP(SPHandler.BUTTON_18, "");
			SPHandler.setSP(SPHandler.BUTTON_19, "");
			SPHandler.setSP(SPHandler.BUTTON_20, "");
			SPHandler.setSP(SPHandler.BUTTON_21, "");
			SPHandler.setSP(SPHandler.BUTTON_22, "");
			SPHandler.setSP(SPHandler.BUTTON_23, "");
			SPHandler.setSP(SPHandler.BUTTON_24, "");
			SPHandler.setSP(SPHandler.BUTTON_25, "");
			SPHandler.setSP(SPHandler.BUTTON_26, "");
			// After the clear, MainActivity is started with CLEAR_TOP and this screen finishes so
			// it is not left behind.
			Intent i = new Intent(HomeActivity.this, MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();

		}
		// Every branch falls through to the superclass result, including the items handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Called after state restore so the toolbar indicator matches whether the drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Uses the tapped list position both as the row to check and as the displayView destination.
	 */
	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectItem(position, -1);
			displayView(position, -1);
		}
	}

	/**
	 * The switch has only a default branch, so every position does the same thing: it commits an
	 * empty transaction, checks the row and closes the drawer. childPosition is not read.
	 */
	private void selectItem(int position, int childPosition) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		switch (position) {
		default:
			ft.commit();
			expListView.setItemChecked(position, true);
			mDrawerLayout.closeDrawer(expListView);
			break;
		}
	}

	/**
	 * Position 0 shows HomePageFragment. Positions 1 to 10 each stamp BUTTON_n with the current
	 * time, copy slot n's banner and interstitial ids into the shared AD_BANNER and
	 * AD_INTERSTITIAL keys, and open AActivity with "VAL" set to n. For example, 3 gives BUTTON_3
	 * = now, AD_BANNER = AD_BANNER_3 and VAL "3". Positions 11 to 14 share, open the store page,
	 * rate or exit. Any other value does nothing.
	 */
	public void displayView(int position, int childPosition) {

		Fragment fragment = null;
		setTitleColor(Color.WHITE);
		switch (position) {
		case 0:
			SPHandler.setSP(SPHandler.TEMP_SELECT, "Home");
			fragment = new HomePageFragment();
			break;

		case 1:
		    SPHandler.setSP(SPHandler.BUTTON_1, Utils.getCurrentTime());
	        // The shared keys are overwritten on every launch, so after several launches they hold
	        // the ids of the slot opened last.
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_1));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_1));	
	        Intent ig = new Intent(HomeActivity.this, AActivity.class);
			ig.putExtra("VAL", "1");
			ig.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(ig);
			break;
			
		case 2:
		    SPHandler.setSP(SPHandler.BUTTON_2, Utils.getCurrentTime());
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_2));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_2));	
	        Intent openSlot2 = new Intent(HomeActivity.this, AActivity.class);
			openSlot2.putExtra("VAL", "2");
			openSlot2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(openSlot2);
			break;
		case 3:
			  SPHandler.setSP(SPHandler.BUTTON_3, Utils.getCurrentTime());
		        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_3));
		        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_3));	
		        Intent i1 = new Intent(HomeActivity.this, AActivity.class);
				i1.putExtra("VAL", "3");
				i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i1);
				break;
				
		case 4:
			SPHandler.setSP(SPHandler.BUTTON_4, Utils.getCurrentTime());
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_4));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_4));	
	        Intent openSlot4 = new Intent(HomeActivity.this, AActivity.class);
			openSlot4.putExtra("VAL", "4");
			openSlot4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(openSlot4);
			break;
			
		case 5:
			SPHandler.setSP(SPHandler.BUTTON_5, Utils.getCurrentTime());
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_5));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_5));	
	       Intent i= new Intent(HomeActivity.this, AActivity.class);
			i.putExtra("VAL", "5");
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		case 6:
			SPHandler.setSP(SPHandler.BUTTON_6, Utils.getCurrentTime());
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_6));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_6));	
			   Intent ip= new Intent(HomeActivity.this, AActivity.class);
				ip.putExtra("VAL", "6");
				ip.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(ip);
			break;
		case 7:
			SPHandler.setSP(SPHandler.BUTTON_7, Utils.getCurrentTime());
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_7));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_7));	
			   Intent is= new Intent(HomeActivity.this, AActivity.class);
				is.putExtra("VAL", "7");
				is.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(is);
			break;
		case 8:
			SPHandler.setSP(SPHandler.BUTTON_8, Utils.getCurrentTime());
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_8));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_8));	
			   Intent openSlot8= new Intent(HomeActivity.this, AActivity.class);
				openSlot8.putExtra("VAL", "8");
				openSlot8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(openSlot8);
			break;
		case 9:
			SPHandler.setSP(SPHandler.BUTTON_9, Utils.getCurrentTime());
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_9));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_9));	
			   Intent openSlot9= new Intent(HomeActivity.this, AActivity.class);
				openSlot9.putExtra("VAL", "9");
				openSlot9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(openSlot9);
			break;
			
		case 10:
			SPHandler.setSP(SPHandler.BUTTON_10, Utils.getCurrentTime());
	        SPHandler.setSP(SPHandler.AD_BANNER, SPHandler.getSP(SPHandler.AD_BANNER_10));
	        SPHandler.setSP(SPHandler.AD_INTERSTITIAL, SPHandler.getSP(SPHandler.AD_INTERSTITIAL_10));	
			   Intent openSlot10= new Intent(HomeActivity.this, AActivity.class);
				openSlot10.putExtra("VAL", "10");
				openSlot10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(openSlot10);
			break;
			
		case 11:
			// Opens a share with the MsgCodes.INVITE_FRD text.
			Utils.sendShare(HomeActivity.this, MsgCodes.INVITE_FRD);
			break;
		case 12:
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio&hl=en");
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// The catch covers devices with no activity that can handle the URL; a toast is shown
			// instead.
			try {
				startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "You don't have Google Play installed",
						Toast.LENGTH_LONG).show();
			}
			break;

		case 13:
			rateUs();
			break;
		case 14:
			exitApp();
			break;
		default:
			break;
		}
		// Runs for every position, including those that only start another activity.
		invalidateOptionsMenu();

		// Only position 0 sets a fragment, so only the home case replaces the content frame and
		// closes the drawer here.
		if (fragment != null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.content_frame, fragment).commit();

			// update selected item, then close the drawer
			expListView.setItemChecked(position, true);
			expListView.setSelection(position);
			mDrawerLayout.closeDrawer(expListView);

		}

	}

	protected void rateUs() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(),
					"Couldn't launch Google Play", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
		if (id == MsgCodes.NOINTERNET) {
			builder.setCancelable(true);
			builder.setMessage("No internet connection, Please try again later.");
			builder.setPositiveButton("OK", new DismissDialog());
			dialog = builder.create();
			dialog.show();
		}
		return super.onCreateDialog(id);

	}

	/**
	 * Shared OK handler that just dismisses the dialog it belongs to.
	 */
	private final class DismissDialog implements
			DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refereshSideMenuDrawable();
		invalidateOptionsMenu();
	}

	@Override
	public void onBackPressed() {
		

		exitApp();

	}

	/**
	 * Builds a confirmation that can't be cancelled by tapping outside it. OK tries to show an
	 * interstitial, then calls finish and finishAffinity, each in its own try, so a failing ad or
	 * call still lets the rest run. Cancel only closes the dialog.
	 */
	private void exitApp() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				HomeActivity.this);
		alertDialogBuilder.setTitle("Exit App!");
		alertDialogBuilder.setMessage("Do you want to exit application ? ");
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						try {
							AdInterstitial.show(HomeActivity.this);
						} catch (Exception ex) {
						}
						finish();
						// close the whole task as well
						try {
							finishAffinity();
						} catch (Exception e) {
						}
					}
				}).setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	private void showUpdateMessage() {
		// The flag is cleared before anything else, so even a failed check never repeats the
		// prompt.
		SPHandler.setSP(SPHandler.SHOW_UPDATE_MSG, "0");
		int versionCode = 0;
		String versionName = "";
		// If the package can't be found, versionCode stays 0 and versionName stays "".
		try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(),
					0).versionCode;
			versionName = getPackageManager().getPackageInfo(getPackageName(),
					0).versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}

		String sp = SPHandler.getSP(SPHandler.APP_VER_CODE);
		int appCode = 0;
		// A stored code that is missing or not numeric leaves appCode at 0, which can never exceed
		// an installed code.
		try {
			appCode = Integer.parseInt(sp);
		} catch (Exception e) {
		}

		// Prompts only when the stored code is higher than the installed one and the stored name
		// differs. For example, installed 12 "1.2" with stored "14" "1.4" prompts, while stored
		// "12" does not.
		if (appCode > versionCode) {

			if (!versionName.equalsIgnoreCase(SPHandler
					.getSP(SPHandler.APP_VERSION))) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						HomeActivity.this);
				alertDialogBuilder.setTitle("Update");
				alertDialogBuilder
						.setMessage("A newer version of Ddstudy is available. Would you like to update from play store? \nCurrent Version: "
								+ versionName
								+ "\nUpdate Version: "
								+ SPHandler.getSP(SPHandler.APP_VERSION));
				alertDialogBuilder.setCancelable(true);
				alertDialogBuilder.setPositiveButton("Update",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {

								Uri uri = Uri
										.parse("market://details?id="
												+ getPackageName());
								Intent goToMarket = new Intent(
										Intent.ACTION_VIEW, uri);
								try {
									startActivity(goToMarket);
								} catch (ActivityNotFoundException e) {
									Toast.makeText(getApplicationContext(),
											"Couldn\ufffdt launch Google Play",
											Toast.LENGTH_LONG).show();
								}

							}
						})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		}
	}
}
