/*
 * Logs in as john, opens the profile from Home's profile tile and checks the employee's name,
 * photo, three tabs and office details. It then pages to the third tab to check the addresses and
 * identity numbers. Finally it checks that going back starts Home.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.profile.UserProfileActivity;

import org.junit.Test;

public class ProfileTest extends AppTestBase {

    @Test
    public void profileTileShowsTheCachedEmployeeInThreeTabs() {
        HomeActivity home = login("john", "john@123");
        home.findViewById(R.id.ll_profile).performClick();
        UserProfileActivity profile = startNext(home, UserProfileActivity.class);
        assertEquals("John Mathew", text(profile, R.id.txt_profile_name));
        // Checks only that some image has been set, not which one.
        assertNotNull(((ImageView) profile.findViewById(R.id.iv_user_profile_photo)).getDrawable());
        assertEquals(3, ((TabLayout) profile.findViewById(R.id.tl_user_profile_tabs)).getTabCount());
        assertEquals("Sales Executive", text(profile, R.id.txtDesignation));
        assertEquals("E2", text(profile, R.id.txtGrade));
        assertEquals("Sales", text(profile, R.id.txtDepartment));
        assertEquals("Kakkanad Branch", text(profile, R.id.txt_office_name));

        ViewPager pager = profile.findViewById(R.id.vp_user_profile);
        // Index 2 is the last of the three tabs, the one holding the addresses and identity
        // numbers.
        pager.setCurrentItem(2);
        // Runs the queued main-thread work so that the third tab's fields are in place before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22 Infopark Road Kakkanad", text(profile, R.id.txtPresentAddress));
        assertEquals("Mathew Villa Kottayam", text(profile, R.id.txtPermanentAddress));
        assertEquals("P1003771", text(profile, R.id.txtpassportno));
        assertEquals("4821 7730 1003", text(profile, R.id.txtaadharno));
        assertEquals("ABCPK1003F", text(profile, R.id.txtpancardno));

        // Back is expected to start Home with an explicit intent, so the next started intent must
        // name HomeActivity.
        profile.onBackPressed();
        assertEquals(HomeActivity.class.getName(), nextIntent(profile).getComponent().getClassName());
    }
}
