/*
 * Shows the stored salary structure as a list under a coloured header row. onCreate caches a
 * LayoutInflater, which loadDetails uses to build the header and insert it into lnContainer.
 * onCreateView then reads SalaryAccess.getSalaryStracture and hands the records to
 * SalaryStructureAdapter for the ListView. The records are read once for each view creation, so
 * the list shows what the store held at that moment.
 */
package com.sytario.hrms.activities.salary;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytario.hrms.Adapters.SalaryStructureAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.SalaryAccess;
import com.sytario.hrms.model.SalaryStructureInfo;

import java.util.ArrayList;

public class SalaryStructureFragment extends Fragment {

	private ListView salarylist;
	private LayoutInflater inflater=null;
	private LinearLayout lnContainer = null,lnparentrow;
	private SalaryAccess salaryAccess = null;
	private SalaryStructureAdapter mSalaryStractureAdapter = null;
	private ArrayList<SalaryStructureInfo> salarystractureInfo = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched in onCreate because loadDetails, called from onCreateView, uses this field
		// rather than the inflater parameter.
		inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.salarystructuretab_2, container, false);
		lnContainer=view.findViewById(R.id.lncontainer);
		// loadDetails adds to lnContainer, so it has to run after lnContainer is found.
		loadDetails();
		salarylist=view.findViewById(R.id.listViewSales);
		lnparentrow=view.findViewById(R.id.lnparentrow);

		// Retrieving Employee's salary structure data from the local database
		salaryAccess = new SalaryAccess();
		if (salaryAccess != null)
			salarystractureInfo = salaryAccess.getSalaryStracture();
		mSalaryStractureAdapter = new SalaryStructureAdapter(getActivity(), salarystractureInfo, "SalaryStructureFragment");
		salarylist.setAdapter(mSalaryStractureAdapter);
		salarylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View itemView,
									int position, final long id) {

			}
		});
		return view;
	}

	/**
	 * Builds a header row with white labels on colorPrimary and 5-pixel vertical padding. It is
	 * inserted at index 0, so it sits above anything already in lnContainer, and each call adds
	 * another header.
	 */
	private void loadDetails() {

		LinearLayout lnLayout = (LinearLayout) inflater.inflate(R.layout.salarystructure_header, null);
		lnLayout.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
		TextView txtFixed_allowances = lnLayout.findViewById(R.id.txtFixed_allowances);
		TextView txtAmount = lnLayout.findViewById(R.id.txtAmount);
		TextView txtAnnual_Amount = lnLayout.findViewById(R.id.txtAnnual_Amount);
		txtFixed_allowances.setText("Fixed allowances");
		txtFixed_allowances.setTextColor(Color.WHITE);
		txtAmount.setText("Amount");
		txtAmount.setTextColor(Color.WHITE);
		txtAnnual_Amount.setText("Annual Amt");
		txtAnnual_Amount.setTextColor(Color.WHITE);
		lnLayout.setPadding(0,5,0,5);
		lnContainer.addView(lnLayout,0);
	}
}
