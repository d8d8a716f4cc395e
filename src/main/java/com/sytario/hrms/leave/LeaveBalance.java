/*
 * Fragment that lists leave balances as stacked rows. onCreateView inflates the container layout
 * and gets a layout inflater from the host activity. It then calls loadBalanceData, which reads
 * balances from LeaveAccess and adds one inflated row per record to lnContainer. Both lnContainer
 * and inflater1 must be set before loadBalanceData runs, since it uses both. With no records it
 * shows a single no-data layout instead.
 */
package com.sytario.hrms.leave;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sytario.hrms.Adapters.LeaveBalanceGridAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.LeaveAccess;
import com.sytario.hrms.model.LeaveBalanceInfo;
import com.sytario.hrms.model.LeaveInfo;

import java.util.ArrayList;

public class LeaveBalance extends Fragment {
    private TextView txtleaveType, txtleaveOpening, txtleaveApplied, txtleaveClosing,
        txtLeaveTaken, txtleaveSurrender, txtIncrement, txtDecrement;
    private LeaveAccess leaveAccess;
    private ArrayList<LeaveBalanceInfo> leaveBalanceData;
    private Button btnleaveIntimation;
    private ArrayList<LeaveInfo> leaveBalanceInfos = new ArrayList<>();
    private GridView gridView;
    private LeaveBalanceGridAdapter customGridAdapter;
    private LinearLayout lnContainer = null;
    LinearLayout lll1;
    private LayoutInflater inflater1 = null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.leave_home_new, container, false);
        lnContainer = rootView.findViewById(R.id.lncontainer);
        // Taken from the host activity, so getActivity() must be non-null at this point; it is
        // kept for inflating rows in loadBalanceData.
        inflater1 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        leaveAccess = new LeaveAccess();
        loadBalanceData();

        return rootView;
    }

   /**
    * Clearing the container first means a repeat call replaces the rows instead of appending
    * duplicates. For example, three balance records give three rows, each showing name, taken,
    * opening, closing and already-applied values, while zero records give only the no-data view.
    */
   private void loadBalanceData(){

       leaveBalanceData = leaveAccess.getLeaveBalance();
       lnContainer.removeAllViews();
       if(leaveBalanceData.size() > 0){
           for(int i=0;i<leaveBalanceData.size();i++){
               // With a null parent, the row's root layout attributes are not turned into layout
               // params, so addView gives it the container's default params.
               LinearLayout linearLayout = (LinearLayout) inflater1.inflate(R.layout.leavehome, null);
               lll1 = linearLayout.findViewById(R.id.lll1);
               txtleaveType =linearLayout.findViewById(R.id.txtleaveType);
               txtLeaveTaken =linearLayout.findViewById(R.id.txtLeaveTaken);
               txtleaveOpening =linearLayout.findViewById(R.id.txtleaveOpening);
               txtleaveClosing =linearLayout.findViewById(R.id.txtleaveClosing);
               txtleaveApplied =linearLayout.findViewById(R.id.txtleaveApplied);
               // String concatenation here and on the lines below shows a null value as the text
               // null instead of failing.
               txtleaveType.setText(""+ leaveBalanceData.get(i).getLeaveName());
               txtLeaveTaken.setText("Taken : "+ leaveBalanceData.get(i).getLeaveTaken());
               txtleaveOpening.setText("LeaveOpening : "+ leaveBalanceData.get(i).getLeaveOpening());
               txtleaveClosing.setText("LeaveClosing : "+leaveBalanceData.get(i).getLeaveClosing());
               txtleaveApplied.setText("LeaveApplied : "+leaveBalanceData.get(i).getLeaveAlreadyApplied());
               lnContainer.addView(linearLayout);
           }
       }else{
           RelativeLayout relativeLayout = (RelativeLayout) inflater1.inflate(R.layout.no_data, null);
           lnContainer.addView(relativeLayout);
       }
   }
}
