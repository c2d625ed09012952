/*
 * Runs the dashboard screen: a toolbar, a search box, and a two-page pager holding a ticket list
 * and a stock in/out page, kept in step with matching tabs. onCreate injects the view model
 * factory, builds the toolbar and search view, settles the stored FCM token and then wires the
 * tabs. onCreateOptionsMenu later puts the menu into a static field. Search text is matched
 * against the shared AppHelper.support_list and pushed into the ticket fragment's static adapter.
 * The static menu and toolbar let updateMenuSearch be called from other code, but only after both
 * have been set. The availability toggle keeps its on/off state in the state field and saves it
 * through AppHelper.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.view.MMSTicket;
import com.talnora.otg.mms.model.view.OtgPojo;
import com.talnora.otg.mms.mvvm.model.response.StatusResponse;
import com.talnora.otg.mms.mvvm.views.custom.searchview.MaterialSearchView;
import com.talnora.otg.mms.mvvm.views.fragment.MMSTicketFragment;

import app.adapter.list.DashboardPagerAdapter;
import app.model.payload.FcmTokenRequest;
import app.di.module.AppModule;
import app.util2.AppHelper;
import app.ui.listener.MenuUpdateListener;
import fse.ticket.request.EncryptedRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.mms.ui.base.BaseActivity;
import app.stock.fragment.StockInOutFragment;
import app.ui.navigation.Navigator;
import app.util3.AesCipher;
import app.util3.JsonUtils;
import app.util3.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements MenuUpdateListener so other components can ask it, through updateMenuItem, to refresh
 * the search item and the title count.
 */
public class FSEDashboardActivity extends BaseActivity
	implements MenuUpdateListener {

	public static final String TAG = FSEDashboardActivity.class.getSimpleName();

	@Inject
	public ApiViewModelFactory ueUserViewModelFactory;

	/**
	 * Static so updateMenuSearch can reach it. It is null until onCreateOptionsMenu runs and is
	 * replaced each time the menu is rebuilt.
	 */
	public static Menu menu;
	public TextView tvBadgeCount = null;
	public MaterialSearchView searchView;
	public Timer timer;
	/**
	 * Static for the same reason as menu, and set in onCreate.
	 */
	public static Toolbar toolbar;
	public TimerTask timerTask;
	public ApiViewModel userViewModel;
	/**
	 * 1 means available and 0 means unavailable. It mirrors the switch icon on menu item index 2
	 * and is flipped by the action_avail item.
	 */
	public int state = 0;
	/**
	 * While true, confirming logout in showDialogue neither sets the session logout flag nor opens
	 * the login screen.
	 */
	public boolean backPressFlag = false;
	public String loginStatus = "";

	//Use to store the Employee Availability Status
	public String feAvailStatus = null;

	public TabLayout tabLayout;
	public ViewPager2 viewPager2;
	public CompositeDisposable compositeDisposable;

	/**
	 * Puts the session's app id and the given token in a request, converts it to JSON and encrypts
	 * it into an EncryptedRequest. The call runs on the io scheduler and its result is handled on
	 * the main thread. The reply data is decrypted and parsed into a StatusResponse whose message
	 * is only logged. Both the success and error paths dismiss the progress dialog.
	 */
	private void callUpdateFCMTokenService(String token) {
		final FcmTokenRequest fcmRequest = new FcmTokenRequest();
		fcmRequest.setAppId(OTGApplication.getSessionManager(
		                        getApplicationContext()).getAppId());
		fcmRequest.setFcmToken(token);
		final EncryptedRequest encryptedRequest = new EncryptedRequest();
		encryptedRequest.setData(
			AesCipher.encryptAES256Safe(
				JsonUtils.convertToJson(fcmRequest),
				"AES_KEY_PLACEHOLDER"));
		userViewModel.updateFcmToken(encryptedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<EncryptedResponse>() {
					@Override
					public void accept(EncryptedResponse response) throws Exception {
						dismissProgressDialog();
						final StatusResponse statusResponse = JsonUtils.convertToObject(
								AesCipher.decryptAES256Safe(response.getData(), "AES_KEY_PLACEHOLDER"),
								StatusResponse.class);
						Logger.logError(TAG, statusResponse.getReturnMessage());
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						dismissProgressDialog();
						Logger.logError(TAG, throwable.getLocalizedMessage());
					}
				});
	}
	/**
	 * Removes the app cache directory and everything inside it. Any exception is printed and
	 * logged rather than thrown, and deleteDir's result is ignored.
	 */
	public static void deleteCache(Context context) {
		try {
			final File dir = context.getCacheDir();
			deleteDir(dir);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.printStackTrace(e);
		}
	}
	/**
	 * Deletes depth first: every child must go before the directory itself, because File.delete
	 * fails on a non-empty directory. It stops and returns false at the first child that cannot be
	 * deleted, leaving the rest in place. A null path, or one that is neither a file nor a
	 * directory (for example a missing one), also returns false.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			final String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				final boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	/**
	 * Returns a new list, in input order, of the tickets whose merchant name, subject,
	 * sub-subject, request id or request date contains the keyword. Case is ignored by lowercasing
	 * both sides: keyword "ABC" becomes "abc" and keeps a ticket whose merchant is "Abc Traders".
	 * An empty keyword matches every ticket, since any string contains "". Request id and date
	 * fall back to "" when null, but merchant name, subject and sub-subject are lowercased
	 * directly, so a null there throws NullPointerException.
	 */
	public static List<MMSTicket> filter(List<MMSTicket> ticketList, String keyword) {
		final String finalKeyword = keyword.toLowerCase();
		final List<MMSTicket> filteredList = new ArrayList<>();
		final Iterator<MMSTicket> iterator = ticketList.iterator();
		while (iterator.hasNext()) {
			final MMSTicket ticket = iterator.next();
			final String merchantNameTitle = ticket.getMerchantName()
			                                 .toLowerCase();
			final String subjectTitle = ticket.getSubject().toLowerCase();
			final String subSubject = ticket.getSubSubject().toLowerCase();
			final String requestIdTitle =
				ticket.getRequestId() != null ?
				ticket.getRequestId().toLowerCase() : "";
			final String requestIdTitle2 =
				ticket.getRequestId() != null ?
				ticket.getRequestId().toLowerCase() : "";
			final String requestDate =
				ticket.getRequestDateCaps() != null ?
				ticket.getRequestDateCaps().toLowerCase() : "";
			if (merchantNameTitle.contains(finalKeyword) ||
				requestIdTitle.contains(finalKeyword) ||
			    requestIdTitle2.contains(finalKeyword) ||
				requestDate.contains(finalKeyword) ||
				subjectTitle.contains(finalKeyword) ||
				subSubject.contains(finalKeyword)) {
				filteredList.add(ticket);
			}
		}
		return filteredList;
	}

	/**
	 * Uses the same case-ignoring contains match as filter, over each asset's merchant name,
	 * request code, asset request number and request date. None of these fields is null-checked,
	 * so a null field throws NullPointerException.
	 */
	public static List<OtgPojo> filterAsset(List<OtgPojo> assetList, String keyword) {
		final String finalKeyword = keyword.toLowerCase();
		final List<OtgPojo> filteredList = new ArrayList<>();
		final Iterator<OtgPojo> iterator = assetList.iterator();
		while (iterator.hasNext()) {
			final OtgPojo asset = iterator.next();
			final String merchantNameTitle = asset.merchant_name.toLowerCase();
			final String requestCodeTitle = asset.request_code.toLowerCase();
			final String requestNoAssetTitle = asset.request_no_asset.toLowerCase();
			final String requestDate = asset.request_date.toLowerCase();
			if (merchantNameTitle.contains(finalKeyword) ||
				requestCodeTitle.contains(finalKeyword) ||
				requestNoAssetTitle.contains(finalKeyword) ||
				requestDate.contains(finalKeyword)) {
				filteredList.add(asset);
			}
		}
		return filteredList;
	}
	/**
	 * Fragments are added in the same order as the tabs, so index 0 is tickets and index 1 is
	 * stock in/out. The adapter is bound to this activity's fragment manager and lifecycle.
	 */
	private void initAdapter() {
		final DashboardPagerAdapter pagerAdapter =
			new DashboardPagerAdapter(
				getSupportFragmentManager(),
				getLifecycle());
		pagerAdapter.addFragment(new MMSTicketFragment());
		pagerAdapter.addFragment(new StockInOutFragment());
		viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		viewPager2.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		tabLayout.addTab(tabLayout.newTab().setText("TICKETS"));
		tabLayout.addTab(tabLayout.newTab().setText("STOCK IN/OUT"));
		// Selecting a tab moves the pager, and the page callback below selects the matching tab,
		// so tapping and swiping stay in step in both directions.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				public void onTabSelected(TabLayout.Tab tab) {
					viewPager2.setCurrentItem(tab.getPosition());
				}

				public void onTabReselected(TabLayout.Tab tab) {
				}

				public void onTabUnselected(TabLayout.Tab tab) {
				}
			});
		viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
				public void onPageSelected(int position) {
					tabLayout.selectTab(tabLayout.getTabAt(position));
				}
			});
	}

	/**
	 * Must run after setContentView, since both views are looked up in the inflated layout and
	 * initAdapter uses them.
	 */
	private void initController() {
		tabLayout = findViewById(R.id.tab_layout_dashboard);
		viewPager2 = findViewById(R.id.view_pager_dashboard);
		initAdapter();
	}
	/**
	 * Sets the title to the given count, so 7 gives "Task List (7)". The search item is shown only
	 * when the asset list or the support list has at least one entry. It uses the static toolbar
	 * and menu, so it throws NullPointerException if called before onCreate and
	 * onCreateOptionsMenu have run.
	 */
	public static void updateMenuSearch(int val) {
		Logger.logError(TAG, "updateMenuSearch");

		toolbar.setTitle("Task List (" + val + ")");
		final MenuItem menuItemSearch = menu.findItem(R.id.action_search);
		if (AppHelper.asset_list != null && AppHelper.asset_list.size() > 0) {
			menuItemSearch.setVisible(true);
		} else if (AppHelper.support_list != null && AppHelper.support_list.size() > 0) {
			menuItemSearch.setVisible(true);
		} else {
			menuItemSearch.setVisible(false);
		}
	}
	/**
	 * Finishes this activity and every activity below it in the same task instead of returning to
	 * an earlier screen.
	 */
	public void onBackPressed() {
		finishAffinity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_dashboard);
		// Injection has to come first: the factory field used on the next line is null until
		// inject fills it.
		OTGApplication.getApplicationComponent(this).createUserComponent(new AppModule(this)).inject(this);
		userViewModel = new ViewModelProvider(this, ueUserViewModelFactory).get(ApiViewModel.class);
		// Stores "available" on each creation, so onCreateOptionsMenu normally reads it back and
		// shows the switch as on.
		AppHelper.setAvailStatus(getApplicationContext(), "available");
		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("Task List ");
		toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
		setSupportActionBar(toolbar);
		searchView = findViewById(R.id.search_view);
		searchView.setVoiceSearch(false);
		searchView.setCursorDrawable(R.drawable.custom_cursor);
		searchView.setEllipsize(true);
		searchView.setHint("Search by Merchant, Request Id...");
		searchView.setHintTextColor(getResources().getColor(R.color.colorWhiteLight));
		// Both callbacks filter the shared support list against the text. Empty text matches every
		// ticket, so the full list is restored when it is non-empty. Otherwise a result with no
		// matches goes to setFilterListEmpty and any other result goes to setFilter. A
		// NullPointerException from a missing list, adapter or ticket field is caught and logged
		// only on the non-empty path.
		searchView.setOnQueryTextListener(new MaterialSearchView.QueryTextListener() {
				public boolean onQueryTextChange(String newText) {
					if (newText.length() == 0) {
						final List<MMSTicket> filteredList = filter(
							AppHelper.support_list, newText);
						if (filteredList.size() > 0) {
							MMSTicketFragment.supportFragmentAdapter.setFilter(filteredList);
						}
					} else {
						try {
							final List<MMSTicket> filteredList = filter(
								AppHelper.support_list, newText);
							if (filteredList.size() == 0) {
								MMSTicketFragment.supportFragmentAdapter.setFilterListEmpty(filteredList);
							} else {
								MMSTicketFragment.supportFragmentAdapter.setFilter(filteredList);
							}
						} catch (NullPointerException npe) {
							Logger.printStackTrace(npe);
						}
					}
					return false;
				}

				public boolean onQueryTextSubmit(String query) {
					if (query.length() == 0) {
						final List<MMSTicket> filteredList = filter(
							AppHelper.support_list, query);
						if (filteredList.size() > 0) {
							MMSTicketFragment.supportFragmentAdapter.setFilter(filteredList);
						}
					} else {
						try {
							final List<MMSTicket> filteredList = filter(
							    AppHelper.support_list, query);
							if (filteredList.size() == 0) {
								MMSTicketFragment.supportFragmentAdapter.setFilterListEmpty(filteredList);
							} else {
								MMSTicketFragment.supportFragmentAdapter.setFilter(filteredList);
							}
						} catch (NullPointerException npe) {
							Logger.printStackTrace(npe);
						}
					}
					return true;
				}
			});
		searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {

				public void onSearchViewShown() {
				}

				public void onSearchViewClosed() {
				}
			});
		// If the session holds no FCM token, an empty one is stored. If it holds one, it is
		// replaced by an empty string and an empty token is sent to the server through
		// callUpdateFCMTokenService.
		if (StringUtils.isEmpty(OTGApplication.getSessionManager(getApplicationContext()).
				getStringValueFromSession("FCM_TOKEN"))) {
			OTGApplication.getSessionManager(getApplicationContext()).
			putStringInSession("FCM_TOKEN", "");
		} else if (!StringUtils.isEmpty(OTGApplication.getSessionManager(getApplicationContext()).
		                                getStringValueFromSession("FCM_TOKEN"))
		           && !OTGApplication.getSessionManager(getApplicationContext()).
		           getStringValueFromSession("FCM_TOKEN").
		           equalsIgnoreCase("")) {
			OTGApplication.getSessionManager(getApplicationContext()).
			putStringInSession("FCM_TOKEN", "");
			callUpdateFCMTokenService("");
		} else {
			Logger.logError(TAG, "No need to update the token.");
		}
		// Tabs and pager are wired last, after the toolbar and search view exist.
		initController();
	}

	/**
	 * Puts the inflated menu in the static field used by updateMenuSearch and
	 * onOptionsItemSelected. It then syncs the availability switch with the stored status, sets
	 * search and profile visibility, and hands the search item to the search view.
	 */
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_main, menu);
		FSEDashboardActivity.menu = menu;
		final MenuItem menuItemSearch = menu.findItem(R.id.action_search);
		final MenuItem action_chat = menu.findItem(R.id.action_chat);
		final MenuItem action_profile = menu.findItem(R.id.profile);

		feAvailStatus = AppHelper.getAvailStatus(getApplicationContext());
		// menu.getItem(2) is taken as the availability switch, so the item order in menu_main
		// matters. A stored status other than "available" or "unavailable" leaves state and the
		// icon as they were.
		if (feAvailStatus != null) {
			if (feAvailStatus.equalsIgnoreCase("available")) {
				state = 1;
				menu.getItem(2).setIcon(ContextCompat.getDrawable(this,
					        R.drawable.ic_switch_on_64_dp));
			} else if (feAvailStatus.equalsIgnoreCase("unavailable")) {
				state = 0;
				menu.getItem(2).setIcon(ContextCompat.getDrawable(this,
					        R.drawable.ic_switch_off_64_dp));
			}
		} else {
			state = 0;
			menu.getItem(2).setIcon(ContextCompat.getDrawable(this,
				        R.drawable.ic_switch_off_64_dp));
		}
		if (AppHelper.asset_list != null && AppHelper.asset_list.size() > 0) {
			menuItemSearch.setVisible(true);
		} else if (AppHelper.support_list != null && AppHelper.support_list.size() > 0) {
			menuItemSearch.setVisible(true);
		} else {
			menuItemSearch.setVisible(false);
		}

		// The profile entry is shown only when the session's employee status equals "approved",
		// ignoring case. A null status hides it.
		if (OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus() != null &&
			OTGApplication.getSessionManager(getApplicationContext()).getEmpStatus()
		    .equalsIgnoreCase("approved")) {
			action_profile.setVisible(true);
		} else {
			action_profile.setVisible(false);
		}

		// The chat item is drawn with a badge layout whose count starts hidden, and its click
		// listener does nothing.
		action_chat.setActionView(R.layout.badge_layout);
		final View rootView = action_chat.getActionView();

		tvBadgeCount = rootView.findViewById(R.id.tv_badge_count);
		tvBadgeCount.setVisibility(View.GONE);
		rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		searchView.setMenuItem(menuItemSearch);
		return true;
	}

	/**
	 * The availability item flips state between 0 and 1, swaps the icon of item index 2 and saves
	 * the matching status: state 0 becomes 1 and the stored status becomes "available". Logout
	 * only opens the confirmation dialog, and profile opens FSEProfileActivity with a slide
	 * animation. Any other item is passed to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_avail:
			Log.e(TAG, "getAvailStatus: " + state);
			if (state == 0) {
				state = 1;
				menu.getItem(2).setIcon(ContextCompat.getDrawable(FSEDashboardActivity.this,
				R.drawable.ic_switch_on_64_dp));
				loginStatus = "available";
				AppHelper.setAvailStatus(getApplicationContext(), loginStatus);
			} else if (state == 1) {
				state = 0;
				loginStatus = "unavailable";
				AppHelper.setAvailStatus(getApplicationContext(), loginStatus);
				menu.getItem(2).setIcon(ContextCompat.getDrawable(FSEDashboardActivity.this,
				R.drawable.ic_switch_off_64_dp));
			}
			break;
		case R.id.action_logout:
			showDialogue();
			return true;
		case R.id.profile:
			startActivity(new Intent(this, FSEProfileActivity.class));
			overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Cancels both the task and the timer, then clears them so a later pause skips this block.
	 * timerTask is expected to be non-null whenever timer is.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (timer != null) {
			Log.i(TAG, "onPause, Timer");
			timerTask.cancel();
			timer.cancel();
			timerTask = null;
			timer = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
	}

	/**
	 * Uses the support list size as the title count. The list must be non-null or this throws.
	 */
	@Override
	public void updateMenuItem() {
		updateMenuSearch(AppHelper.support_list.size());
	}

	/**
	 * Asks for confirmation before logging out. Yes sets loginStatus to "loggedout" and, unless
	 * backPressFlag is set, stores the logout flag in the session and navigates to LoginActivity.
	 * No just closes the dialog.
	 */
	public void showDialogue() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
			this,
			R.style.MyAlertDialogTheme);
		builder.setTitle(getResources().getString(R.string.app_name))
		.setMessage(getResources().getString(R.string.text_do_you_want_to_logout))
		.setPositiveButton(getResources().getString(R.string.yes),
		(dialog, id) -> {
			dialog.dismiss();
			loginStatus = "loggedout";
			if (!backPressFlag) {
				OTGApplication.getSessionManager(getApplicationContext()).setLogoutValue(true);
				Navigator.redirectTo(
					this,
					LoginActivity.class,
					true,
					false,
					null);
			}
		})
		.setNegativeButton(getResources().getString(R.string.text_no),
		(dialog, id) -> dialog.dismiss());
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
