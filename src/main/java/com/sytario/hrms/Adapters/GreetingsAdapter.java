/*
 * Lists employee events of one category (birthday, wedding or joining). Each row shows a name, a
 * labelled event date and a profile photo loaded by user code. onBindViewHolder formats today's
 * date and the event date as month-day text. When they match, it tints the row and replaces the
 * date label with "Today". Each newly reached position plays a slide-up animation once. The nested
 * holder finds the row views that the adapter fills, and its click listener does nothing.
 */
package com.sytario.hrms.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.db.access.MyTeamAccess;
import com.sytario.hrms.model.CelebrityDetailsInfo;
import com.sytario.hrms.model.MyTeamMembersInfo;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GreetingsAdapter extends RecyclerView.Adapter<GreetingsAdapter.ContactViewHolder> {
    /**
     * Compared exactly against "BirthDay", "Wedding" and "Joining" to pick the date label prefix.
     */
    private String category;
    private Context ctx;
    private ArrayList<CelebrityDetailsInfo> greetingsDateList;
    private ArrayList<CelebrityDetailsInfo> greetingsList;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates on the first
     * bind.
     */
    int lastPosition = -1;

    /**
     * Shared across binds: each onBindViewHolder overwrites it before reading it.
     */
    private CelebrityDetailsInfo cInfo;

    public GreetingsAdapter(ArrayList<CelebrityDetailsInfo> greetingsList, String category, Context ctx) {
        this.greetingsList = greetingsList;
        this.category = category;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        return greetingsList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        cInfo = greetingsList.get(i);
        Calendar calendar = Calendar.getInstance();

        Date date = new Date();
        // "MM-dd" renders 7 March as "03-07", the same shape modifyDateFormat produces, so the two
        // compare as plain strings.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

        calendar.setTime(date);

        String todaysDate = sdf.format(date);

        calendar.getTime();


        // The "" + prefix turns a null name into the text "null" instead of an empty field.
        contactViewHolder.empName.setText("" + cInfo.getEmpName());
        // The match is case-sensitive; any other category leaves empDob with whatever text the
        // recycled row last held.
        if (category.equals("BirthDay")) {
            contactViewHolder.empDob.setText("DOB : " + cInfo.getEventDate());
        }
        if (category.equals("Wedding")) {
            contactViewHolder.empDob.setText("DOW : " + cInfo.getEventDate());
        }
        if (category.equals("Joining")) {
            contactViewHolder.empDob.setText("DOJ : " + cInfo.getEventDate());
        }


        // Example: today 7 March gives "03-07", and an event date of "7/Mar/1990" also gives
        // "03-07", so the row is tinted. This runs after the label is set, so "Today" replaces it.
        if (todaysDate.equals(modifyDateFormat(cInfo.getEventDate()))) {
            contactViewHolder.linearLayout.setBackgroundColor(Color.parseColor("#fff7f8"));
            contactViewHolder.empDob.setText("Today");

        } else {
            // A recycled row may still carry the tint from an earlier bind, so the white
            // background is set again here.
            contactViewHolder.linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        }


        // Picasso shows no_user while the photo loads and again if loading fails. The photo file
        // is the user code followed by ".jpg".
        Picasso.get().load("http://photos.example/ProfilePhoto/" + cInfo.getEmpUserCode() + ".jpg").placeholder(R.drawable.no_user).error(R.drawable.no_user).into(contactViewHolder.empImage);


        // The holder keeps the entry bound to its row.
        contactViewHolder.cInfo = cInfo;
        // Animates only the first time a position past lastPosition is bound. lastPosition never
        // goes down, so rows scrolled back into view do not replay the animation.
        if (i > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.up_from_bottom);
            contactViewHolder.itemView.startAnimation(animation);
            lastPosition = i;
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.row_greetings, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * Turns a "day/Mon" or "day/Mon/year" string into "MM-dd", for example "7/Mar/1990" becomes
     * "03-07"; the year, if any, is left in parts[2].
     */
    public String modifyDateFormat(String date) {
        // An empty string is returned unchanged. A string with no "/" makes parts[1] throw
        // ArrayIndexOutOfBoundsException.
        if (!date.equals("") && !date.equals(null)) {

            String[] parts = date.split("/");
            String day = parts[0];
            // parts[1] holds the month name; only an exact "Jan" to "Dec" matches, anything else
            // falls back to "01".
            String month = getMonthCode(parts[1]);

            day = modifyDate(day);
            date = month + "-" + day;
        }
        return date;
    }

    /**
     * Pads a one-digit day, so "7" becomes "07" while "12" stays as it is. A non-numeric day makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String modifyDate(String date) {
        if (!date.equals("") && !date.equals(null)) {
            int day = Integer.parseInt(date);
            if (day < 10) {
                date = "0" + date;
            }
        }
        return date;
    }

    public String getMonthCode(String month) {
        // unknown month names fall back to January
        String monthCode = "01";

        // The match is case-sensitive and uses only the three-letter form, so "mar" or "March"
        // count as unknown.
        switch (month) {
            case "Jan":
                monthCode = "01";
                break;

            case "Feb":
                monthCode = "02";
                break;
            case "Mar":
                monthCode = "03";
                break;
            case "Apr":
                monthCode = "04";
                break;
            case "May":
                monthCode = "05";
                break;
            case "Jun":
                monthCode = "06";
                break;
            case "Jul":
                monthCode = "07";
                break;
            case "Aug":
                monthCode = "08";
                break;
            case "Sep":
                monthCode = "09";
                break;
            case "Oct":
                monthCode = "10";
                break;

            case "Nov":
                monthCode = "11";
                break;
            case "Dec":
                monthCode = "12";
                break;


        }
        return monthCode;
    }

    /**
     * Looks up the row views once, so each bind reuses them instead of searching the layout again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        protected ImageView empImage;
        protected LinearLayout linearLayout;
        protected TextView empDob;
        protected TextView empName;
        protected TextView empDesignation;
        private AlertDialog.Builder builder;
        private MyTeamAccess teamAccess;
        private ArrayList<MyTeamMembersInfo> empDetailsList;
        private String empcode;
        private Context ctx;
        private CelebrityDetailsInfo cInfo;
        private MyTeamMembersInfo mInfo;

        public ContactViewHolder(View itemView) {
            super(itemView);
            empName = itemView.findViewById(R.id.txt_emp_name);
            empDob = itemView.findViewById(R.id.empDob);

            empImage = itemView.findViewById(R.id.empImg);
            linearLayout = itemView.findViewById(R.id.linearLayout);


            // The empty listener makes the row clickable, but a tap has no effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        private void openContactDialog(final Context context, final MyTeamMembersInfo membersInfo) {
            teamAccess = new MyTeamAccess();
            empDetailsList = teamAccess.getAllTeamMembersDetails(empcode);
            builder = new AlertDialog.Builder(context);
            View versionView = LayoutInflater.from(context).inflate(R.layout.contact_display_new, null);

            LinearLayout callLayout = versionView.findViewById(R.id.callLayout);

            LinearLayout smsLayout = versionView.findViewById(R.id.smsLayout);
            LinearLayout emailLayout = versionView.findViewById(R.id.emailLayout);

            TextView headerText = versionView.findViewById(R.id.headerText);
            TextView txtCall = versionView.findViewById(R.id.txtCall);
            TextView txtSms = versionView.findViewById(R.id.txtSms);
            TextView txtEmail = versionView.findViewById(R.id.txtEmail);

            TextView txtName = versionView.findViewById(R.id.txtName);
            TextView txtDesignation = versionView.findViewById(R.id.txtDesignation);
            txtName.setText(empDetailsList.get(0).getEmpName());
            txtDesignation.setText(empDetailsList.get(0).getPosName());


            callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (membersInfo.getMobile() != null && membersInfo.getMobile().length() == 10)
                        call(membersInfo.getMobile());
                    else
                        Toast.makeText(context, "invalid/no number", Toast.LENGTH_LONG).show();
                }
            });

            smsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (membersInfo.getMobile() != null && membersInfo.getMobile().length() == 10)
                        sendSMS(membersInfo.getMobile());
                    else
                        Toast.makeText(context, "invalid/no number found", Toast.LENGTH_LONG).show();
                }
            });
            emailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (membersInfo.getEmail() != null && membersInfo.getMobile().length() < 10)
                        sendEmail(membersInfo.getEmail());
                    else
                        Toast.makeText(context, "invalid/no email found", Toast.LENGTH_LONG).show();
                }
            });

            builder.setView(versionView);
            builder.show();
        }

        private void call(String aNumber) {
            Intent aCallIntent = new Intent(Intent.ACTION_DIAL);
            try {
                aCallIntent.setData(Uri.parse("tel:" + aNumber));
                ctx.startActivity(aCallIntent);

            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(ctx, "yourActivity is not founded", Toast.LENGTH_SHORT).show();
            }

        }

        protected void sendSMS(String aNumber) {
            Log.i("Send SMS", "");
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setData(Uri.parse("smsto:"));
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("address", aNumber);

            try {
                ctx.startActivity(smsIntent);
                Log.i("Finished sending SMS...", "");
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(ctx,
                        "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
            }


        }

        protected void sendEmail(String email) {
            Log.i("Send email", "");
            String[] TO = {email};
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));


            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

            try {
                ctx.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(ctx,
                        "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        }

        private void blink() {
            final Handler handler = new Handler();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (empDob.getVisibility() == View.VISIBLE) {
                                empDob.setVisibility(View.INVISIBLE);
                            } else {
                                empDob.setVisibility(View.VISIBLE);
                            }
                            blink();
                        }
                    });
                }
            }).start();

        }
    }
}
