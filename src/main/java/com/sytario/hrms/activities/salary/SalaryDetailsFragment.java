/*
 * Shows the employee's monthly salary records from the local salary store as tappable rows, and
 * turns a tap into a payslip download. onCreateView reads the employee and group company codes
 * from the "MyPref" preferences and builds the rows through loadSalaryData. Each row's click
 * stores that month's name and code in fields and calls checkStoragePermission. Once write
 * permission to external storage is held, loadPaySlip requests the payslip for those fields and
 * writes the first returned payslip's bytes as a PDF in the public Documents folder. viewPDF then
 * hands the PDF to a viewer app through a FileProvider URI, so the month fields are state shared
 * by the click, the permission result and the network callback.
 */
package com.sytario.hrms.activities.salary;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.db.access.SalaryAccess;
import com.sytario.hrms.model.GrowthHistoryInfo;
import com.sytario.hrms.model.MySalaryDetailsInfo;
import com.sytario.hrms.model.PaySlipInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalaryDetailsFragment extends Fragment{

    /**
     * These row views are reassigned on every loop pass in loadSalaryData, so after the loop they
     * refer only to the last row built.
     */
    private TextView txtMonthName, txtNetpay,txtGrossDeduction,txtLopamount,txtGrossPay;
    private LinearLayout lnContainer, ll1;
    private SalaryAccess salaryAccess;
    private ArrayList<MySalaryDetailsInfo> salaryInfos;
    /**
     * month and monthCode are set by a row click and read later by loadPaySlip. empCode, gcCode
     * and groupCompany come from preferences in onCreateView.
     */
    private String month,monthCode,empCode,gcCode,groupCompany;
    private String monthName;
    /**
     * Text amounts of the row being built and their parsed values, overwritten for each row.
     */
    private String EmpNetpay,GrossDedAmt,Lopamount,GrossPay;
    private Integer EmpNetpayAmt, GrossdeductionAmt,LopAmount,GrossPayAmt;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    private LayoutInflater layoutInflater=null;
    private LinearLayout lnHistoryContainer=null;
    private ArrayList<GrowthHistoryInfo> historyInfos;
    private TextView title,title1;
    private TextView txtHisCTC,txtHisDate,txtHisDesignation,txtHisLocation,txtHisType,txtHisGrade;
    private RecyclerView recyclerView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the activity's layout file to the fragment
        View view = inflater.inflate(R.layout.salarydetailsactivity, container, false);
        // Retrieving shared preference object
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        // A missing key yields an empty string, and that value is sent unchanged in the payslip
        // request.
        empCode = pref.getString("empCode", "");
        gcCode = pref.getString("gcCode", "");
        groupCompany = pref.getString("GroupCompany", "");
        salaryAccess = new SalaryAccess();
        lnContainer=view.findViewById(R.id.lncontainer);
        // Kept in a field because the row-building methods inflate their rows with this inflater
        // rather than with onCreateView's parameter.
        layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are built synchronously from whatever the local store holds when the view is
        // created.
        loadSalaryData();
        return view;
    }
    /**
     * Rebuilds lnContainer from salaryAccess.getSalaryDetails(), adding one salarydetailsrow per
     * record in list order, or a single no_data view when the list is empty. The container is
     * cleared first, so repeated calls do not stack duplicate rows.
     */
    private void loadSalaryData() {

        if (salaryAccess != null)
            salaryInfos = salaryAccess.getSalaryDetails();
        lnContainer.removeAllViews();
        if(salaryInfos.size() > 0) {
            for(int i=0; i<salaryInfos.size();i++) {
                LinearLayout lnLayout = (LinearLayout) layoutInflater.inflate(R.layout.salarydetailsrow, null);
                ll1 =lnLayout.findViewById(R.id.ll1);
                txtMonthName = lnLayout.findViewById(R.id.txtMonthName);
                txtNetpay = lnLayout.findViewById(R.id.txtNetpay);
                txtGrossDeduction=lnLayout.findViewById(R.id.txtGrossDeduction);
                txtLopamount=lnLayout.findViewById(R.id.txtLopamount);
                txtGrossPay=lnLayout.findViewById(R.id.txtGrossPay);
                // Held in a final local so each click listener keeps its own row's record and does
                // not depend on the loop index.
                final MySalaryDetailsInfo rowInfo = salaryInfos.get(i);
                lnLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both fields get the month name: month is sent as a request parameter,
                        // and monthName is passed to loadPaySlip as the file name prefix.
                        month = monthName = rowInfo.getMonthName();
                        monthCode = rowInfo.getMonthCode();
                        // The download starts from here only when permission is already granted.
                        // Otherwise it waits for the permission result.
                        checkStoragePermission();
                    }
                });
                EmpNetpay = salaryInfos.get(i).getEmpNetpay();
                GrossDedAmt = salaryInfos.get(i).getEmpGrossDed();
                Lopamount = salaryInfos.get(i).getEmpLopAmount();
                GrossPay = salaryInfos.get(i).getEmpGrosspay();
                // Amounts must be whole-number strings. "25000" parses to 25000, but "25000.50" or
                // an empty value makes parseInt throw NumberFormatException, which ends the loop
                // early.
                EmpNetpayAmt= Integer.parseInt(EmpNetpay);
                GrossdeductionAmt= Integer.parseInt(GrossDedAmt);
                LopAmount=Integer.parseInt(Lopamount);
                GrossPayAmt =Integer.parseInt(GrossPay);
                // String concatenation turns a null month name into the text "null" rather than
                // throwing.
                txtMonthName.setText(""+salaryInfos.get(i).getMonthName());
                txtNetpay.setText(""+Util.getFormattedAmountNormal(EmpNetpayAmt));
                txtGrossDeduction.setText(""+Util.getFormattedAmountNormal(GrossdeductionAmt));
                txtLopamount.setText(""+Util.getFormattedAmountNormal(LopAmount));
                txtGrossPay.setText(""+Util.getFormattedAmountNormal(GrossPayAmt));
                lnContainer.addView(lnLayout);
            }
        } else{
            RelativeLayout lnLayout = (RelativeLayout) layoutInflater.inflate(R.layout.no_data, null);
            lnContainer.addView(lnLayout);
        }
    }
    /**
     * Uses lnHistoryContainer, so that container must be assigned before this is called. Rows are
     * cleared first, as in loadSalaryData.
     */
    private void loadGrowthHistoryData() {

        // Retrieving growth history data from the local database
        historyInfos = salaryAccess.getGrowthHistoryDetails();

        lnHistoryContainer.removeAllViews();
        if(historyInfos.size() > 0) {
            for(int i=0; i<historyInfos.size();i++) {
                LinearLayout lnLayout = (LinearLayout) layoutInflater.inflate(R.layout.growthdetailsrow, null);
                txtHisDate=lnLayout.findViewById(R.id.txtHisDate);
                txtHisCTC=lnLayout.findViewById(R.id.txtHisCTC);
                txtHisDesignation=lnLayout.findViewById(R.id.txtHisDesignation);
                txtHisLocation=lnLayout.findViewById(R.id.txtHisLocation);
                txtHisGrade=lnLayout.findViewById(R.id.txtHisGrade);
                txtHisType=lnLayout.findViewById(R.id.txtHisType);
                // Only the CTC line is bold, so it stands out as the row heading.
                txtHisCTC.setTypeface(null, Typeface.BOLD);
                // Each value is shown after a fixed label, so a CTC of 600000 displays as "CTC :
                // 600000".
                txtHisCTC.setText("CTC : "+historyInfos.get(i).getHisCTC());
                txtHisDate.setText("Date : "+historyInfos.get(i).getHisDate());
                txtHisDesignation.setText("Designation : "+historyInfos.get(i).getHisDesignation());
                txtHisGrade.setText("Grade : "+historyInfos.get(i).getHisGrade());
                txtHisLocation.setText("Location : "+historyInfos.get(i).getHisLocation());
                txtHisType.setText("Type : "+historyInfos.get(i).getHisType());

                lnHistoryContainer.addView(lnLayout);
            }
        } else{
            RelativeLayout lnLayout = (RelativeLayout) layoutInflater.inflate(R.layout.no_data, null);
            lnHistoryContainer.addView(lnLayout);
        }
    }

    /**
     * If write permission is missing and the system says a rationale should be shown, only a toast
     * appears and no request is made. Otherwise the permission is requested from the hosting
     * activity. When permission is already held, the payslip for the last tapped month is loaded
     * at once.
     */
    private void checkStoragePermission() {

        // Checking storage permission
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission!= PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "App Doesn't have Storage Permission!", Toast.LENGTH_SHORT).show();
            } else {
                // Request code 0 is the value onRequestPermissionsResult switches on.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
            }
        } else {
            loadPaySlip(monthName);
        }
    }

    /**
     * For request code 0, a granted first result starts the download for the month last tapped. An
     * empty result array, as when the dialog is dismissed, or a denial shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int rqCode, String[] permissions, int[] grResults) {

        // Implementing storage permission request result
        switch(rqCode) {
            case 0:
                if(grResults.length > 0 && grResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPaySlip(monthName);
                } else {
                    Toast.makeText(getActivity(), "App Doesn't have Storage Permission!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Sends empCode, monthCode, month, gcCode and groupCompany as strings, where concatenation
     * turns any null into "null", and handles the reply on Retrofit's callback. monthDetail is
     * used only to name the file. The returned true only means the call was queued.
     */
    private boolean loadPaySlip(final String monthDetail) {

        // Retrieving pay slip data from the API
        RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);
        Call<JSONResponse> call = requestInterface.getMyPaySlip(""+empCode, ""+monthCode, ""+month,""+gcCode,""+groupCompany );
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                Log.e("loadPaySlip", "onResponse");
                // When the body is null or the status is not successful, the callback ends without
                // any message to the user.
                if (response != null) {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", ""+response.raw().request().url());
                        if (response.isSuccessful()) {
                            // Only the first payslip in this list is written. Further entries are
                            // ignored.
                            ArrayList<PaySlipInfo> allPaySlips = new ArrayList<>(Arrays.asList(jsonResponse.getMyPaySlipResult()));

                            if (allPaySlips.size() > 0) {
                                try {
                                    File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    // The month text is joined directly to the suffix, so "Mar"
                                    // gives "Marpayslip.pdf". A second download for the same month
                                    // replaces the earlier file, because FileOutputStream
                                    // truncates it.
                                    String fileName =monthDetail+"payslip.pdf";
                                    File file = new File(filePath,""+fileName);
                                    byte[] pdfAsBytes = allPaySlips.get(0).getData();
                                    // try-with-resources closes the stream even if the write
                                    // fails. Any exception, including one from viewPDF, is caught
                                    // below and only printed, so the user sees no message.
                                    try (OutputStream os = new FileOutputStream(file)) {
                                        os.write(pdfAsBytes);
                                        os.flush();
                                    }

                                    Log.e("Home", "pdf success");
                                    // The directory and name are passed separately, and viewPDF
                                    // joins them back into the same path.
                                    viewPDF(filePath,fileName);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Payslip not Found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // A network failure is only logged. No toast is shown.
                Log.e("loadPaySlip", "onFailure"+t.getMessage());
            }
        });
        return true;
    }

    /**
     * Joins the directory path and name with "/" and turns the file into a content URI through
     * FileProvider. The authority string given here must match a provider declared in the manifest
     * whose paths cover the Documents folder, or getUriForFile throws IllegalArgumentException.
     * The grant flags let the viewer app open the URI. When no app handles PDFs, a toast is shown.
     */
    private void viewPDF(File file,String fileName){

        // Viewing the downloaded pay slip
        Log.e("filepath","fileuri"+file.getAbsolutePath().concat("/"+fileName));
        File pdf = new File(file.getAbsolutePath().concat("/"+fileName));
        Uri path = FileProvider.getUriForFile(getActivity(),"com.kims.hrms",pdf);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path ,"application/pdf");
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try{
            startActivity(pdfIntent);
        }
        catch (ActivityNotFoundException e){
            Toast.makeText(getActivity(),"No PDF Viewer Found", Toast.LENGTH_SHORT).show();
        }
    }
}
