/*
 * Hosts the two salary tabs and keeps the local salary store in step with the server. onCreate
 * resolves the employee code from preferences first, then from UserAccess, saving what it finds.
 * It then sets up the toolbar, starts the salary-details and salary-structure downloads, and
 * attaches a MyAdapter that creates SalaryDetailsFragment and SalaryStructureFragment. Each
 * download that returns records stores them through SalaryAccess and attaches a new MyAdapter to
 * the pager. The sync menu item repeats both downloads when a connection is present, and one
 * shared ProgressDialog is shown for both.
 */
package com.sytario.hrms.activities.salary;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.SalaryAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.GrowthHistoryInfo;
import com.sytario.hrms.model.MySalaryDetailsInfo;
import com.sytario.hrms.model.SalaryStructureInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;
import com.sytario.hrms.util.ConnectionDetector;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalaryHome extends AppCompatActivity {

	/**
	 * Page count returned by MyAdapter.getCount. It has to match the cases in getItem and
	 * getPageTitle, since a position without a case yields null.
	 */
	public static int int_items = 2;
	private UserAccess userAccess ;
	private SalaryAccess salaryAccess;
	private ArrayList<MySalaryDetailsInfo> salaryDetails;
	private ArrayList<GrowthHistoryInfo> growthHistoryDetails;
	private ArrayList<SalaryStructureInfo> structureDetails;
	private ConnectionDetector cd;
	private RelativeLayout syncLayout;
	private String empCode;
	private String lastSync;
	private boolean isInternetPresent = false;
	private Toolbar toolbar;
	private TextView txtLastUpdate;
	private ArrayList<MySalaryDetailsInfo> salaryInfos=null;
	public static TabLayout tabLayout;
	public static ViewPager viewPager;
	private ProgressDialog pDialog;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salaryhome);
		tabLayout = findViewById(R.id.SlidingTabs);
		viewPager = findViewById(R.id.viewPager);
		toolbar = findViewById(R.id.toolbar);
		cd = new ConnectionDetector(getApplicationContext());
		salaryAccess = new SalaryAccess();
		userAccess = new UserAccess();
		// Retrieving employee code from preferences, falling back to the local database
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		editor = pref.edit();
		empCode =pref.getString("empCode", "");
		// Falls back to the local user record when preferences hold no code. A code found there is
		// saved back, so later reads, including those in SalaryDetailsFragment, get it from
		// preferences.
		if(empCode==null||empCode==""){
			if(userAccess!=null) {
				empCode = userAccess.getEmpCode();
				if (empCode!=null&&empCode!=""){
					editor.putString("empCode", empCode);
					// commit writes synchronously, so the code is stored before the downloads
					// below read empCode.
					editor.commit();}
			}
		}
		initToolbar();
		// Retrieving salary data from the local database

		if (salaryAccess != null)
			salaryInfos = salaryAccess.getSalaryDetails();
		if(salaryInfos.size() == 0){
			loadJSON();
			loadJSONStructure();
		}
		// Both downloads run asynchronously. The adapter below is attached right away with
		// whatever the local store holds, and is replaced again when a download succeeds.
		loadJSON();
		loadJSONStructure();
		MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// Posted so the tabs are linked to the pager on a later main-thread pass, after the
		// adapter is set.
		tabLayout.post(new Runnable() {

			@Override
			public void run() {
				tabLayout.setupWithViewPager(viewPager);
			}
		});
	}
	private void initToolbar() {

		// Initializing ToolBar
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		// Posted because toolbar.getHeight() is still 0 before the toolbar has been laid out, and
		// the height is needed as the initial offset.
		toolbar.post(new Runnable() {
			@Override
			public void run() {
				ScrollManager manager = new ScrollManager();
				manager.addView(toolbar, ScrollManager.Direction.UP);
				manager.setInitialOffset(toolbar.getHeight());
			}
		});
		// Uses getSupportActionBar() directly, so it relies on setSupportActionBar above having
		// installed the toolbar.
		getSupportActionBar().setTitle("Salary Details");

	}
	/**
	 * Positions 0 and 1 map to a new SalaryDetailsFragment titled "Salary" and a new
	 * SalaryStructureFragment titled "Salary Structure". Any other position gets null.
	 */
	class MyAdapter extends FragmentPagerAdapter{

		public MyAdapter(FragmentManager fm) {
			super(fm);

		}


		@Override
		public Fragment getItem(int position) {
			switch (position){
				case 0 : return new SalaryDetailsFragment();
				case 1 : return new SalaryStructureFragment();
			}
			return null;
		}



		@Override
		public int getCount() {

			return int_items;
		}
		/**
		 * A NullPointerException from the superclass's finishUpdate is logged and swallowed
		 * instead of ending the activity.
		 */
		@Override
		public void finishUpdate(ViewGroup container) {
			try {
				super.finishUpdate(container);
			} catch (NullPointerException nullPointerException) {
				Log.e("", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
			}
		}
		public CharSequence getPageTitle(int position){

			switch (position){
				case 0 : return "Salary";
				case 1 : return "Salary Structure";



			}
			return null;
		}
	}

	/**
	 * Shows the dialog and schedules a dismissal after 3000 ms, so the dialog is taken down even
	 * if the reply is slow. It then fetches salary details for empCode. A non-empty result is
	 * marked with updateSalarySync, stored with insertsalary, and followed by a pager reset. An
	 * empty result, an unsuccessful status or a network failure shows a toast. The returned true
	 * only means the call was queued.
	 */
	private boolean loadJSON() {

		// Retrieving data from JSON API path
		showProgressDialog();
		Runnable progressRunnable = new Runnable() {
			@Override
			public void run() {

				dismissProgressDialog();
			}
		};
		// A Handler created without a looper uses the current thread's looper, which is the main
		// thread here, so the dismissal runs on the UI thread.
		Handler pdCanceller = new Handler();
		pdCanceller.postDelayed(progressRunnable, 3000);
		RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);
		Call<JSONResponse> call = requestInterface.getSalaryDetails(empCode);
		call.enqueue(new Callback<JSONResponse>() {
			@Override
			public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
				if (response != null) {
					Log.e("url", ""+response.raw().request().url());
					JSONResponse jsonResponse = response.body();
					if (jsonResponse != null
							) {
						if (response.isSuccessful()) {
							salaryDetails = new ArrayList<>(Arrays.asList(jsonResponse.getGetEmployeeSalaryDetailsResult()));
							dismissProgressDialog();
							if (salaryDetails.size() > 0) {

								salaryAccess.updateSalarySync();
								Toast.makeText(SalaryHome.this, "Salary Details Updated", Toast.LENGTH_SHORT).show();
								salaryAccess.insertsalary(salaryDetails);
								// A new adapter is set and the tabs are relinked, the same way as
								// in onCreate.
								MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
								viewPager.setAdapter(adapter);
								tabLayout.post(new Runnable() {

									@Override
									public void run() {
										tabLayout.setupWithViewPager(viewPager);
									}});
							} else {
								Toast.makeText(SalaryHome.this.getApplication(), "No data in server", Toast.LENGTH_SHORT).show();
								dismissProgressDialog();
							}


						} else {
							Toast.makeText(SalaryHome.this.getApplication(), "Data sync failed", Toast.LENGTH_SHORT).show();
							dismissProgressDialog();
						}




					}
				}
			}

			@Override
			public void onFailure(Call<JSONResponse> call, Throwable t) {
				Toast.makeText(SalaryHome.this.getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
				dismissProgressDialog();

			}
		});
		return true;
	}
	/**
	 * Same flow as loadJSON for the salary structure, stored through insertStructure. It has no
	 * 3-second timer and no success toast.
	 */
	private boolean loadJSONStructure() {

		// Retrieving data from JSON API path
		showProgressDialog();
		RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);
		Call<JSONResponse> call = requestInterface.getEmployeeSalaryStructure(empCode);
		call.enqueue(new Callback<JSONResponse>() {
			@Override
			public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
				if (response != null) {
					Log.e("url", ""+response.raw().request().url());
					JSONResponse jsonResponse = response.body();
					if (jsonResponse != null
					) {
						if (response.isSuccessful()) {
							structureDetails = new ArrayList<>(Arrays.asList(jsonResponse.getGetEmployeeSalaryStructureResult()));
							// Both downloads share one pDialog, so whichever reply arrives first
							// closes it for both.
							dismissProgressDialog();
							if (structureDetails.size() > 0) {
								salaryAccess.updateSalarySync();
								salaryAccess.insertStructure(structureDetails);
								MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
								viewPager.setAdapter(adapter);
								tabLayout.post(new Runnable() {

									@Override
									public void run() {
										tabLayout.setupWithViewPager(viewPager);
									}});
							} else {
								Toast.makeText(SalaryHome.this.getApplication(), "No data in server", Toast.LENGTH_SHORT).show();
								dismissProgressDialog();
							}


						} else {
							Toast.makeText(SalaryHome.this.getApplication(), "Data sync failed", Toast.LENGTH_SHORT).show();
							dismissProgressDialog();
						}




					}
				}
			}

			@Override
			public void onFailure(Call<JSONResponse> call, Throwable t) {
				Toast.makeText(SalaryHome.this.getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
				dismissProgressDialog();

			}
		});
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.syncmenubar, menu);
		// The shared menu resource also contains a map item, which this screen hides.
		menu.findItem(R.id.action_map).setVisible(false);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Connectivity is checked through ConnectionDetector before both downloads are retried,
		// and a toast is shown when there is none.
		if (item.getItemId() == R.id.action_Sync) {
			isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent) {
				// Internet Connection is not present
				Toast.makeText(getApplication(), "No Internet Connection,Please enable internet.", Toast.LENGTH_SHORT).show();
			} else {
				// Internet connection is present
				loadJSON();
				loadJSONStructure();
			}

		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Creates one non-cancellable dialog lazily and reuses it for every download. It is not shown
	 * while the activity is finishing, because showing a dialog on a finishing activity can fail
	 * with a window token error.
	 */
	private void showProgressDialog() {
		if (pDialog == null) {
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Loading data...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
		}
		if (!isFinishing())
			pDialog.show();
	}

	private void dismissProgressDialog() {

		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}
	@Override
	protected void onDestroy() {
		// Dismissed before destruction so the dialog's window is not left attached to a destroyed
		// activity.
		dismissProgressDialog();
		super.onDestroy();
	}


}
