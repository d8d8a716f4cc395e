/*
 * Holds one row of a team-member list: bind stores the member and fills the row's text views, and
 * a tap on the row opens a contact dialog for that stored member. The dialog's call, SMS and email
 * rows each check the member's data and then pass it to the dialer, an SMS app or an email chooser
 * through an Intent started on the context given to the constructor. The three animation methods
 * give an item animator a slide-and-fade out, a starting offset and a slide-and-fade back in, so
 * preAnimateAddImpl must run before animateAddImpl.
 */
package com.sytario.hrms.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.MyTeamMembersInfo;

public class ContactViewHolder extends RecyclerView.ViewHolder  {

    protected TextView itemTitle;
    protected TextView txtRole;
    protected ImageView empImage;
    protected TextView txtMobile;
    protected TextView txtDesignation;
    /**
     * Context passed in by the adapter; the Intent helpers start activities on it, while the
     * dialog is built on the row view's own context.
     */
    private Context ctx;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;


    /**
     * Member from the last bind call; the click listener reads it only when the row is tapped, so
     * a recycled row opens the dialog for its current member, and a tap before any bind passes
     * null.
     */
    MyTeamMembersInfo mInfo;

    public ContactViewHolder(View itemView, Context context) {
        super(itemView);
        ctx = context;

        // The row must hold the name, mobile and designation views that bind fills.
        itemTitle = itemView.findViewById(R.id.txt_emp_name);
        txtMobile = itemView.findViewById(R.id.txtMobile);
        txtDesignation = itemView.findViewById(R.id.txt_emp_designation);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContactDialog(itemView.getContext(), mInfo);
            }
        });
    }

    /**
     * Runs on every reuse of the row; TextView.setText(null) shows an empty field, so a missing
     * value clears the old text.
     */
    public void bind(MyTeamMembersInfo memberInfo) {
        mInfo = memberInfo;
        itemTitle.setText(memberInfo.getEmpName());
        txtMobile.setText(memberInfo.getMobile());
        txtDesignation.setText(memberInfo.getEmail());
    }

    /**
     * Moves the row up by 30% of its height while fading it out over 300 ms, so a 200 px row ends
     * 60 px higher and fully transparent. The listener tells the caller when the animation ends.
     */
    public void animateRemoveImpl(ViewPropertyAnimatorListener animatorListener) {
        ViewCompat.animate(itemView)
                .translationY(-itemView.getHeight() * 0.3f)
                .alpha(0.0f)
                .setDuration(300)
                .setListener(animatorListener)
                .start();
    }

    /**
     * Puts the row in the state animateRemoveImpl ends in: 30% up and transparent. animateAddImpl
     * then has an offset to animate back from; without this step an added row would start where it
     * already sits and show no motion.
     */
    public void preAnimateAddImpl() {
        ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
        ViewCompat.setAlpha(itemView, 0);
    }

    /**
     * Reverses animateRemoveImpl: the row returns to its laid-out place at full opacity over 300
     * ms.
     */
    public void animateAddImpl(ViewPropertyAnimatorListener animatorListener) {
        ViewCompat.animate(itemView)
                .translationY(0)
                .alpha(1.0f)
                .setDuration(300)
                .setListener(animatorListener)
                .start();
    }


    /**
     * Builds a new dialog on each tap from the contact_display_new layout, showing the member's
     * name and position name. builder.show creates the dialog and displays it at once.
     */
    private void openContactDialog(final Context context, final MyTeamMembersInfo membersInfo) {
        builder = new AlertDialog.Builder(context);
        View versionView = LayoutInflater.from(context).inflate(R.layout.contact_display_new, null);

        LinearLayout callLayout = versionView.findViewById(R.id.callLayout);
        LinearLayout smsLayout = versionView.findViewById(R.id.smsLayout);
        LinearLayout emailLayout = versionView.findViewById(R.id.emailLayout);

        TextView txtCall = versionView.findViewById(R.id.txtCall);
        TextView txtSms = versionView.findViewById(R.id.txtSms);
        TextView txtEmail = versionView.findViewById(R.id.txtEmail);

        TextView txtName = versionView.findViewById(R.id.txtName);
        TextView txtDesignation = versionView.findViewById(R.id.txtDesignation);
        txtName.setText(membersInfo.getEmpName());
        txtDesignation.setText(membersInfo.getPosName());



        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a mobile of exactly 10 characters is dialled; a null number, or one with a
                // country prefix that makes it longer, gets the toast instead.
                if(membersInfo.getMobile()!=null && membersInfo.getMobile().length()==10)
                    call(membersInfo.getMobile());
                else
                Toast.makeText(context,"invalid/no number",Toast.LENGTH_LONG).show();
            }
        });

        smsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(membersInfo.getMobile()!=null && membersInfo.getMobile().length()==10)
                sendSMS(membersInfo.getMobile());
                else
                Toast.makeText(context,"invalid/no number found",Toast.LENGTH_LONG).show();
            }
        });
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty email is mailed, whatever the mobile holds.
                if(membersInfo.getEmail()!=null && membersInfo.getEmail().length()>0)
                sendEmail(membersInfo.getEmail());
                else
                Toast.makeText(context,"invalid/no email found",Toast.LENGTH_LONG).show();
            }
        });


        builder.setView(versionView);
        builder.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user. If no app handles the Intent, the ActivityNotFoundException becomes a short toast.
     */
    private void call(String aNumber) {
        Intent aCallIntent = new Intent(Intent.ACTION_DIAL);
        try {
            aCallIntent.setData(Uri.parse("tel:"+aNumber));
            ctx.startActivity(aCallIntent);

        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(ctx, "yourActivity is not founded", Toast.LENGTH_SHORT).show();
        }

    }

    protected void sendSMS(String aNumber) {
        Log.i("Send SMS", "");
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:"));
        // Intent.setType clears the data URI set on the line above, so the recipient reaches the
        // SMS app only through the "address" extra.
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", aNumber );

        try {
            ctx.startActivity(smsIntent);
            Log.i("Finished sending SMS...", "");
        }
        catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(ctx,
                    "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }


    }

    protected void sendEmail(String email) {
        Log.i("Send email", "");
        // EXTRA_EMAIL expects an array of addresses; here it holds the one recipient.
        String[] TO = {email};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));


        // setType clears the mailto data set above, so the recipient goes only through
        // EXTRA_EMAIL. The chooser then lists the apps that accept a text/plain send.
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

        try {
            ctx.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
        catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(ctx,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
