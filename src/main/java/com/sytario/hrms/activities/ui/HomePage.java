/*
 * Builds the home screen: a profile header filled from locally stored employee details plus a
 * photo fetched with Picasso, and a grid of nine feature tiles that each open their own activity.
 * onCreateView inflates the layout, reads today's greeting counts, resolves the employee code from
 * SharedPreferences or UserAccess, fills the header, and only then calls loadhomepagebuttons,
 * which needs the grid view already looked up. Tile labels, icons and counts travel in three
 * parallel lists to HomePageGridViewAdapter, and the click listener routes by label text. The
 * punching tile is gated on location permission, and onRequestPermissionsResult finishes that
 * path. Static Base64 helpers convert between bitmaps and strings, and two date helpers trim a
 * leading zero from the day.
 */
package com.sytario.hrms.activities.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sytario.hrms.Adapters.HomePageGridViewAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.applications.ApplicationsHome;
import com.sytario.hrms.activities.approvals.Approvals;
import com.sytario.hrms.activities.attendance.AttendanceActivity;
import com.sytario.hrms.activities.birthdays.CelebrityHome;
import com.sytario.hrms.activities.directory.EmployeeDirectory;
import com.sytario.hrms.activities.growth.CareerHistory;
import com.sytario.hrms.activities.location_online.LocationHistoryOnline;
import com.sytario.hrms.activities.salary.SalaryHome;
import com.sytario.hrms.activities.team.MyTeamActivity;
import com.sytario.hrms.db.access.EmployeeAccess;
import com.sytario.hrms.db.access.EmployeeDetailsAccess;
import com.sytario.hrms.db.access.GreetingsAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.ApprovalTypeCountInfo;
import com.sytario.hrms.model.CelebrityDetailsInfo;
import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.model.LeaveInfo;
import com.sytario.hrms.model.MonthInfo;
import com.sytario.hrms.model.StatusInfo;
import com.sytario.hrms.model.UserPermissionInfo;
import com.sytario.hrms.navigation.CircleTransform;
import com.sytario.hrms.util.ConnectionDetector;
import com.sytario.hrms.util.RoundedTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HomePage extends Fragment {

    private ImageView imgUser;
    int TotalapprovalsCount;
    private Bitmap bitmapImage;
    private int bdayCount;
    private String image, event;
    private TextView txtempUserCode, employeeName, empDesignation;
    private EmployeeAccess access;
    private Typeface font;
    private ArrayList<EmployeeDetailsInfo> employeeDetailslist;
    private String empUserCode;
    private CircleTransform cTransform;
    /**
     * Square edge in pixels for the profile photo, read from a dimension resource so Picasso
     * resizes to the same size on every density.
     */
    private int avatarSize;
    public static final String TAG = "Homepage";
    private TextView txtVersion, txtblinkApproval, txtblink, txtStatus, txtBlinkCount, txtEarned, txtSick, txtCasual, txtCompOff, txtCompanyName;
    TextView txtApprovals, txtAttendance, txtBirthdays, txtDirectory, txtGrowth, txtIncentives, txtNotifications, txtRequests, txtSalary;
    private LinearLayout profileLayout, approvalLayout;
    private LinearLayout dailyActivityLayout, leaveLayout, attendanceLayout, DirectoryLayout, salaryLayout, incentiveLayout, greetingsLayout;
    private LinearLayout branchActivityLayout, timesheetLayout, requestLayout, growthLayout, llstatusLayout;
    private ArrayList<LeaveInfo> leaveBalanceInfos = new ArrayList<LeaveInfo>();
    private LeaveInfo info;
    private ArrayList<StatusInfo> allStatus;
    private StatusInfo statusInfo;
    private int approvalCount;
    private ArrayList<ApprovalTypeCountInfo> approvalCountList;
    private ArrayList<MonthInfo> incentiveMonthList;
    private ArrayList<UserPermissionInfo> permissionList;
    private ArrayList<UserPermissionInfo> userPermissionDetails;
    private String cname;

    private ConnectionDetector cd;

    private boolean isInternetPresent = false;
    private UserAccess userAccess;
    private String empCode;
    /**
     * Private preferences file "MyPref" that caches the employee code between launches; editor
     * writes back into it.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private EmployeeDetailsAccess empAccess;
    /**
     * Today's date as "dd/MMM", reformatted by modifyDateFormat before it is used as a greetings
     * lookup key.
     */
    private String dateToday;
    private GreetingsAccess greetingsAccess;
    private ArrayList<CelebrityDetailsInfo> greetingsCurrentDate;
    private int greetingsData;
    private Integer totalGreetingsCount;

    GridView androidGridView;
    private HomePageGridViewAdapter adapter;

    /**
     * Parallel lists: index i in all three describes tile i, so entries must always be added to
     * all three together and in the same order.
     */
    ArrayList<String> gridViewString;
    ArrayList<Integer> gridViewImageId;
    ArrayList<Integer> gridViewCounts;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.home_screen_grid, container, false);

        bdayCount = 0;
        greetingsData = 0;
        // Reset per view creation so a recreated view does not keep counts from an earlier one.
        avatarSize = getResources().getDimensionPixelSize(R.dimen.user_home_avatar_size);
        imgUser = v.findViewById(R.id.iv_user);
        employeeName = v.findViewById(R.id.txt_emp_name);
        empDesignation = v.findViewById(R.id.txt_emp_designation);
        txtempUserCode = v.findViewById(R.id.empUserCode);
        androidGridView = v.findViewById(R.id.grid_view_image_text);

        // Screen size is only logged here; nothing below uses width or height.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        Log.e("Width", "" + width);
        Log.e("height", "" + height);

        greetingsAccess = new GreetingsAccess();

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MMM");
        dateToday = df.format(c.getTime());
        Log.e("dateToday", "dateToday: " + dateToday);

        if (greetingsAccess != null) {
            // Both counts come from static GreetingsAccess methods, so the instance created above
            // only serves as the null check.
            totalGreetingsCount = GreetingsAccess.getTotalGreetingsCount();
            Log.e(TAG, "datetoday: " + modifyDateFormat(dateToday));
            // The day loses its leading zero first, e.g. "05/Mar" is looked up as "5/Mar".
            greetingsData = GreetingsAccess.getCurretntDateGreeting(modifyDateFormat(dateToday));
            Log.e("greetingsData", "BirthdayCount : " + greetingsData);
        }

        cTransform = new CircleTransform();
        empAccess = new EmployeeDetailsAccess();
        cd = new ConnectionDetector(getActivity());

        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();

        userAccess = new UserAccess();


        // The cached code wins; UserAccess is consulted only when the preference is missing or
        // empty, and a non-empty result is cached for next time.
        empCode = pref.getString("empCode", "");
        if (empCode == null || empCode.isEmpty()) {
            if (userAccess != null) {
                empCode = userAccess.getEmpCode();
                if (empCode != null && !empCode.isEmpty()) {
                    editor.putString("empCode", empCode);
                    // commit writes synchronously, so the value is on disk before the header is
                    // built.
                    editor.commit();
                }
            }
        }

        if (empAccess != null) {
            if (userAccess != null) {
                empUserCode = userAccess.getUserCode();
                employeeDetailslist = empAccess.getEmployeeDetails();
                // Only the first employee record drives the header; with an empty list the header
                // keeps its layout defaults and the tiles still load.
                if (employeeDetailslist.size() > 0) {

                    // The photo address is the record's ID plus ".jpg", so the header shows no
                    // photo unless the server has a file under that ID.
                    String imageUrl = "http://saihrm.example/ProfilePhoto/" + employeeDetailslist.get(0).getID() + ".jpg";

                    Log.e("UserImage", "" + imageUrl);
                    // The placeholder shows while loading; on failure the no_user drawable is
                    // shown, and the image is cropped to a square of avatarSize before rounding.
                    RequestCreator creator = Picasso.get().load(imageUrl).placeholder(R.drawable.img_circle_placeholder);
                    creator.resize(avatarSize, avatarSize)
                            .centerCrop()
                            .error(R.drawable.no_user).transform(new RoundedTransformation()).into(imgUser);
                    employeeName.setText("" + employeeDetailslist.get(0).getEmployee());
                    // The second header line combines ID and designation, e.g. ID 1042 with
                    // designation Analyst shows "1042 - Analyst".
                    txtempUserCode.setText(employeeDetailslist.get(0).getID() + " - " + employeeDetailslist.get(0).getDesignation());


                }
            }
        }

        // Must run after androidGridView is assigned above, because it sets the adapter and click
        // listener on that view.
        loadhomepagebuttons();
        return v;
    }

    /**
     * Rebuilds all three lists from scratch on each call, so calling it again replaces the grid
     * rather than appending tiles.
     */
    public void loadhomepagebuttons() {
        gridViewString = new ArrayList<String>();
        gridViewImageId = new ArrayList<Integer>();
        gridViewCounts = new ArrayList<Integer>();

            // Every tile starts with a count of 0; the adapter receives these counts alongside
            // labels and icons.
            gridViewString.add("My Attendance");
            gridViewImageId.add(R.drawable.home_attendance_white);
            gridViewCounts.add(0);

            gridViewString.add("My Punching");
            gridViewImageId.add(R.drawable.home_icon_location_white);
            gridViewCounts.add(0);

            gridViewString.add("My Team");
            gridViewImageId.add(R.drawable.home_directory_white);
            gridViewCounts.add(0);

            gridViewString.add("Directory");
            gridViewImageId.add(R.drawable.home_directory_white);
            gridViewCounts.add(0);

            gridViewString.add("Growth");
            gridViewImageId.add(R.drawable.home_growth_white);
            gridViewCounts.add(0);

            gridViewString.add("Birthdays");
            gridViewImageId.add(R.drawable.home_birthday_white);
            gridViewCounts.add(0);

            gridViewString.add("Salary");
            gridViewImageId.add(R.drawable.home_salary_white);
            gridViewCounts.add(0);

            gridViewString.add("Approvals");
            gridViewImageId.add(R.drawable.home_approvals_white);
            gridViewCounts.add(0);

            gridViewString.add("Applications");
            gridViewImageId.add(R.drawable.home_icon_leave_white);
            gridViewCounts.add(0);



        Log.e("Grid view", "" + gridViewString.toString());
        Log.e("Grid view", "" + gridViewCounts.toString());
        // The adapter receives the same list objects, so the tile order in the grid follows the
        // add order above.
        adapter = new HomePageGridViewAdapter(getActivity(), gridViewString, gridViewImageId, gridViewCounts);
        androidGridView.setAdapter(adapter);


        androidGridView.setOnItemClickListener(listner);
    }

    /**
     * Routes each tap by comparing the item at that position to a tile label, so the adapter must
     * return the label string for a tile to open its screen, and renaming a label in
     * loadhomepagebuttons needs the same change here.
     */
    private AdapterView.OnItemClickListener listner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            if (parent.getItemAtPosition(position).equals("Directory")) {
                Intent i = new Intent(getActivity(), EmployeeDirectory.class);
                startActivity(i);
            }

            if (parent.getItemAtPosition(position).equals("Growth")) {
                Intent i = new Intent(getActivity(), CareerHistory.class);
                startActivity(i);
            }

            if (parent.getItemAtPosition(position).equals("Birthdays")) {
                Intent i = new Intent(getActivity(), CelebrityHome.class);
                startActivity(i);
            }

            if (parent.getItemAtPosition(position).equals("Salary")) {
                Intent i = new Intent(getActivity(), SalaryHome.class);
                startActivity(i);
            }

            if (parent.getItemAtPosition(position).equals("My Team")) {
                Intent i = new Intent(getActivity(), MyTeamActivity.class);
                startActivity(i);
            }

            if (parent.getItemAtPosition(position).equals("Approvals")) {
                Intent i = new Intent(getActivity(), Approvals.class);
                startActivity(i);
            }

            if (parent.getItemAtPosition(position).equals("Applications")) {
                Intent i = new Intent(getActivity(), ApplicationsHome.class);
                startActivity(i);
            }

            if (parent.getItemAtPosition(position).equals("My Attendance")) {
                Intent i = new Intent(getActivity(), AttendanceActivity.class);
                // Passes page 0 so AttendanceActivity opens on its first page.
                i.putExtra("page", 0);
                startActivity(i);
            }

            if (parent.getItemAtPosition(position).equals("My Punching")) {


                // The request is made only when neither fine nor coarse location is granted;
                // either one alone is enough to open the punching history directly.
                if (ActivityCompat.checkSelfPermission(view.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Runtime permission requests exist only from Android 6.0 (M); on older
                    // versions the method returns without opening anything.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION ,android.Manifest.permission.INTERNET
                        }, 10);
                    }
                    // Returning here leaves opening the screen to onRequestPermissionsResult once
                    // the user answers the dialog.
                    return;
                }
                Intent i = new Intent(getActivity(), LocationHistoryOnline.class);
                startActivity(i);

            }



        }
    };

    @Override
    public void onRequestPermissionsResult(int PermsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(PermsRequestCode, permissions, grantResults);
        Log.e("requestCode", "" + PermsRequestCode);
        // Code 10 is the request code the My Punching tile uses, so this is where that tap resumes
        // after the permission dialog.
        switch (PermsRequestCode) {
            case 10:
                Intent i = new Intent(getActivity(), LocationHistoryOnline.class);
                startActivity(i);
                break;
        }
    }

    /**
     * Returns true when Base64 decoding and the bitmap decode both finish without throwing; the
     * decoded bitmap itself is not inspected, and the result is also stored in isValidated.
     */
    private boolean IsBase64Encoded(String str) {
        try {
            byte[] data = Base64.decode(str, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            isValidated = true;
        } catch (Exception e) {
            isValidated = false;
        }
        return isValidated;
    }

    /**
     * Holds the outcome of the most recent IsBase64Encoded call.
     */
    private Boolean isValidated = false;

    /**
     * Compresses to JPEG at full quality and Base64-encodes the bytes; Base64.DEFAULT wraps the
     * output into lines, which decodeBase64 accepts since it decodes with the same flag.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();

        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    // method for base64 to bitmap
    public static Bitmap decodeBase64(String input) {
        // The result is null when the bytes do not form a decodable image, and malformed Base64
        // throws IllegalArgumentException.
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        // Inverse of encodeTobase64: the bytes are decoded as any image format BitmapFactory
        // supports, not only JPEG.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Splits once on the first slash and trims only the day part, e.g. "05/Mar" becomes "5/Mar"
     * and "12/Mar" stays as it is; an empty input returns an empty string, and input without a
     * slash throws on dates[1].
     */
    public String modifyDateFormat(String fromDate) {
        String toDate = "";
        String[] dates;
        if (!fromDate.equals("") && !fromDate.equals(null)) {

            // The limit of 2 keeps everything after the first slash together in dates[1].
            dates = fromDate.split("/", 2);

            toDate = modifyDate(dates[0]) + "/" + dates[1];
        }
        return toDate;
    }

    // strips the leading zero from a single-digit day
    public String modifyDate(String date) {
        if (!date.equals("") && !date.equals(null)) {
            // parseInt throws NumberFormatException for a non-numeric day; for "07" the value 7 is
            // below 10, so the zero is removed to give "7", while "10" and above are returned as
            // they are.
            if (Integer.parseInt(date) < 10)
                date = date.replace("0", "");
        }
        return date;
    }

}
