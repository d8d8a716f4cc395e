/*
 * Shows the employee's work and contact profile (designation, grade, department, division, mobile,
 * email, gender and office) in a fragment. onCreateView inflates the layout, binds eight text
 * views and fills them from the first record returned by EmployeeDetailsAccess. The records are
 * fetched fresh each time the view is created.
 */
package com.sytario.hrms.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.EmployeeDetailsAccess;
import com.sytario.hrms.model.EmployeeDetailsInfo;

import java.util.ArrayList;

public class ProfilePersonal extends Fragment {

    TabLayout tlUserProfileTabs;
    ImageView ivUserProfilePhoto;

    private String profilePhoto;
    private int avatarSize;
    TextView Designation, Grade, Department, Division, Mobile, Email, Gender, Location;

    private EmployeeDetailsAccess access;
    private ArrayList<EmployeeDetailsInfo> employeeDetailslist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the layout root's layout_ attributes are not resolved against a
        // container; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.profile_professional, null);
        Designation = view.findViewById(R.id.txtDesignation);
        Grade = view.findViewById(R.id.txtGrade);
        Department = view.findViewById(R.id.txtDepartment);
        Division = view.findViewById(R.id.txtDivision);
        Mobile = view.findViewById(R.id.txtMobile);
        Email = view.findViewById(R.id.txtEmail);
        Gender = view.findViewById(R.id.txtGender);
        // The Location view is bound to the office name text view in this layout.
        Location = view.findViewById(R.id.txt_office_name);

        access = new EmployeeDetailsAccess();
        if (access != null) {
            employeeDetailslist = access.getEmployeeDetails();
        }

        // Only index 0 is read, so the list must be non-null and non-empty. Mobile comes from the
        // present-contact field and email from the permanent one.
        Designation.setText(employeeDetailslist.get(0).getDesignation());
        Grade.setText(employeeDetailslist.get(0).getGrade());
        Department.setText(employeeDetailslist.get(0).getDepartment());
        Division.setText(employeeDetailslist.get(0).getDivision());
        Mobile.setText(employeeDetailslist.get(0).getPresentMobile());
        Email.setText(employeeDetailslist.get(0).getPermanantEmail());
        Gender.setText(employeeDetailslist.get(0).getGender());
        Location.setText(employeeDetailslist.get(0).getLocation());

        return view;
    }
}
