/*
 * Shows an employee's permanent and present address in a tab. onCreateView inflates the address
 * layout, looks up both text views, fetches employee records through EmployeeDetailsAccess and
 * fills the views from the first record. The records are read again each time the view is created.
 */
package com.sytario.hrms.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sytario.hrms.R;
import com.sytario.hrms.db.access.EmployeeDetailsAccess;
import com.sytario.hrms.model.EmployeeDetailsInfo;

import java.util.ArrayList;

public class AddressDetails_tab extends Fragment {
    private LayoutInflater inflater = null;
    TextView PermanentAddress,PresentAddress;
    private EmployeeDetailsAccess access;
    private ArrayList<EmployeeDetailsInfo> employeeDetailslist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.copyempaddressnew, container, false);
        PermanentAddress = view.findViewById(R.id.txtPermanentAddress);
        PresentAddress = view.findViewById(R.id.txtPresentAddress);
        access = new EmployeeDetailsAccess();
        if (access != null) {
            employeeDetailslist = access.getEmployeeDetails();
        }
        // Only the first record is shown, so getEmployeeDetails must return a non-null list with
        // at least one entry, or this line throws.
        PermanentAddress.setText(employeeDetailslist.get(0).getPermanantAddress());
        PresentAddress.setText(employeeDetailslist.get(0).getPresentAddress());
        return view;
    }
}
