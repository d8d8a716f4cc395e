/*
 * Builds the profile screen from the first cached employee row. The name is set as text, and the
 * photo is decoded from base64 through HomeActivity, cropped round by CircleTransform, and
 * replaced by a placeholder image when decoding or cropping throws. Below it, a ViewPager with
 * three fragment tabs, titled from TAB_TITLES, is linked to a TabLayout. Up and back both go
 * through goBack, which reopens HomeActivity and finishes this screen.
 */
package com.sytario.hrms.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytario.hrms.Fragments.AddressDetails_tab;
import com.sytario.hrms.Fragments.OtherDetails_tab;
import com.sytario.hrms.Fragments.ProfilePersonal;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.db.access.EmployeeDetailsAccess;
import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.navigation.CircleTransform;

import java.util.ArrayList;

/**
 * Own profile: the cached employee's photo and name over three tabs (professional, address,
 * documents). HomeActivity finishes itself when it opens this screen, so up and back start it
 * again.
 */
public class UserProfileActivity extends AppCompatActivity {
    private String TAG = UserProfileActivity.class.getSimpleName();
    private static final String[] TAB_TITLES = {"Professional", "Address", "Documents"};

    /**
     * Opens the profile from another screen. The screen opens without a reveal animation, so the
     * starting location is not needed.
     */
    public static void startUserProfileFromLocation(int[] startingLocation, Activity startingActivity) {
        Intent intent = new Intent(startingActivity, UserProfileActivity.class);
        startingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes the toolbar the action bar, so getSupportActionBar
        // returns it here.
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView ivUserProfilePhoto = findViewById(R.id.iv_user_profile_photo);
        TextView txtName = findViewById(R.id.txt_profile_name);
        ArrayList<EmployeeDetailsInfo> employeeDetailsList = new EmployeeDetailsAccess().getEmployeeDetails();
        // Only the first row is shown; with no cached row, the name and photo keep their layout
        // defaults and the tabs still load.
        if (employeeDetailsList != null && employeeDetailsList.size() > 0) {
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            txtName.setText("" + employeeDetailsList.get(0).getEmployee());
            try {
                // A null photo becomes the string "null" before decoding; any exception from
                // decodeBase64 or from transform on its result is caught below and shows no_user.
                Bitmap photo = HomeActivity.decodeBase64("" + employeeDetailsList.get(0).getEmpPhoto());
                // transform recycles the decoded bitmap and returns a new circular one.
                ivUserProfilePhoto.setImageBitmap(new CircleTransform().transform(photo));
            } catch (Exception e) {
                Log.e(TAG, "empPhoto ex : " + e.getMessage());
                ivUserProfilePhoto.setImageResource(R.drawable.no_user);
            }
        }

        ViewPager vpUserProfile = findViewById(R.id.vp_user_profile);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab reaches the resumed
        // state; neighbouring tabs stay started.
        vpUserProfile.setAdapter(new ProfilePagerAdapter(getSupportFragmentManager()));
        TabLayout tlUserProfileTabs = findViewById(R.id.tl_user_profile_tabs);
        // setupWithViewPager creates one tab per page and takes each title from getPageTitle.
        tlUserProfileTabs.setupWithViewPager(vpUserProfile);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            // Returning true marks the up press as handled, so the default up navigation does not
            // also run.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        Intent intent = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP, a HomeActivity still in the task has the activities above it cleared and
        // receives this intent; otherwise a new one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private static class ProfilePagerAdapter extends FragmentPagerAdapter {
        ProfilePagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to 2 because getCount returns TAB_TITLES.length; any position
            // past 1 gets the documents tab.
            if (position == 0)
                return new ProfilePersonal();
            if (position == 1)
                return new AddressDetails_tab();
            return new OtherDetails_tab();
        }

        @Override
        public int getCount() {
            // The page count and the titles both come from TAB_TITLES, so adding a tab needs a
            // title there and a branch in getItem.
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }
}
