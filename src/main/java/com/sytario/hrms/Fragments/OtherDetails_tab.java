/*
 * Fills a tab of identity documents (passport, voter ID, driving licence, Aadhaar and PAN) from
 * the first employee record. onCreateView inflates the layout, binds nine text views, loads
 * records through EmployeeDetailsAccess and copies one field into each view. Only the Aadhaar
 * field gets a fallback of "NA"; the other fields are shown as returned.
 */
package com.sytario.hrms.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sytario.hrms.R;
import com.sytario.hrms.db.access.EmployeeDetailsAccess;
import com.sytario.hrms.db.access.SalaryAccess;
import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.model.MySalaryDetailsInfo;

import java.util.ArrayList;

public class OtherDetails_tab extends Fragment {
    private LayoutInflater inflater = null;
    TextView passportno,placeofissue,dateofissue,dateofreneval,votersidno,drivinglicenseno,drivingdateofissue,aadharno,pancardno;
    private LinearLayout lnContainer = null;
    private ListView salarylist;
    private SalaryAccess salaryAccess = null;
    private ArrayList<MySalaryDetailsInfo> salaryInfos = null;
    private EmployeeDetailsAccess access;
    private ArrayList<EmployeeDetailsInfo> employeeDetailslist;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or a process restart.
     */
    public OtherDetails_tab() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.otherdocuments, container, false);
       passportno=view.findViewById(R.id.txtpassportno);
       placeofissue=view.findViewById(R.id.txtplaceofissue);
       dateofissue=view.findViewById(R.id.txtdateofissue);
       dateofreneval=view.findViewById(R.id.txtdateofreneval);
       votersidno=view.findViewById(R.id.txtvotersidno);
       drivinglicenseno=view.findViewById(R.id.txtdrivinglicenseno);
       drivingdateofissue=view.findViewById(R.id.txtdrivingdateofissue);
       aadharno=view.findViewById(R.id.txtaadharno);
       pancardno=view.findViewById(R.id.txtpancardno);
        access = new EmployeeDetailsAccess();
        if (access != null) {
            employeeDetailslist = access.getEmployeeDetails();
        }
        // Only index 0 is read, so getEmployeeDetails must return a non-null list with at least
        // one record.
        passportno.setText(employeeDetailslist.get(0).getPassportNo());
        placeofissue.setText(employeeDetailslist.get(0).getPassportIssuePlace());
        dateofissue.setText(employeeDetailslist.get(0).getPassportIssuedDate());
        dateofreneval.setText(employeeDetailslist.get(0).getPassportRenewalDate());
        votersidno.setText(employeeDetailslist.get(0).getVotersIdNo());
        drivinglicenseno.setText(employeeDetailslist.get(0).getDrivingLicenceNo());
        drivingdateofissue.setText(employeeDetailslist.get(0).getDrivingLicenceIssuedDate());
        // Prefixing an empty string turns a null value into the text "null", so one string check
        // covers both null and blank. For example, null becomes "null" and shows "NA", "" also
        // shows "NA", and any other value is shown as it is.
        String adaharNo=""+employeeDetailslist.get(0).getAdhaarNo();
        if(!adaharNo.equals("null") && !adaharNo.equals(null) && !adaharNo.equals(""))
         aadharno.setText(employeeDetailslist.get(0).getAdhaarNo());
        else
          aadharno.setText("NA");
        pancardno.setText(employeeDetailslist.get(0).getPanCardNo());
        return view;
    }

}
