/*
 * Binds one employee-directory row and handles taps on it. bind stores the employee and fills in
 * the name, designation and a profile photo that Picasso loads by user code. A tap opens a dialog
 * offering call, SMS and email; each action checks its field and hands off to another app through
 * an intent, showing a toast when that fails. The animation methods slide and fade the row:
 * preAnimateAddImpl sets the start state from which animateAddImpl returns the row to rest, and
 * animateRemoveImpl moves it back to that same offset.
 */
package com.sytario.hrms.activities.directory;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import com.sytario.hrms.model.EmployeedirectoryInfo;
import com.squareup.picasso.Picasso;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    protected TextView itemTitle;
    protected TextView txtDesignation;
    protected TextView txtMobile;
    protected TextView txtRole;
    protected ImageView empImage;
    /**
     * Set by bind and read by the row's click listener, so the dialog always shows the employee
     * most recently bound to this reused holder.
     */
    private EmployeedirectoryInfo mInfo;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private Context ctx;

    public ContactViewHolder(View view, Context ctx) {
        super(view);
        this.ctx = ctx;
        itemTitle = view.findViewById(R.id.txt_emp_name);
        txtDesignation = view.findViewById(R.id.txt_emp_designation);
        empImage = view.findViewById(R.id.empImg);
        // A tap opens the contact dialog for the employee bound to this row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContactDialog(ctx, mInfo);
            }
        });

    }


    public void bind(EmployeedirectoryInfo info) {
        mInfo = info;
        itemTitle.setText(mInfo.getEmpName());
        txtDesignation.setText(mInfo.getDesignation());
        // The photo URL is built from the employee's user code plus ".jpg". The no_user drawable
        // shows while the photo loads and stays if loading fails.
        Picasso.get().load("http://hrms.example/ProfilePhoto/" + mInfo.getEmpUserCode() + ".jpg").placeholder(R.drawable.no_user).error(R.drawable.no_user).into(empImage);
    }


    /**
     * Moves the row up by 30% of its height while fading it out over 300 ms; a 100 px row ends 30
     * px above its rest position.
     */
    public void animateRemoveImpl(ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(itemView)
                .translationY(-itemView.getHeight() * 0.3f)
                .alpha(0)
                .setDuration(300)
                .setListener(listener)
                .start();
    }

    /**
     * Must run before animateAddImpl; it places the row at the same offset and transparency where
     * a removal ends.
     */
    public void preAnimateAddImpl() {
        ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
        ViewCompat.setAlpha(itemView, 0);
    }


    public void animateAddImpl(ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(itemView)
                .translationY(0)
                .alpha(1)
                .setDuration(300)
                .setListener(listener)
                .start();
    }

    /**
     * A new builder and view are created on every tap. The view is inflated with no parent because
     * the dialog supplies its own container.
     */
    private void openContactDialog(final Context context, final EmployeedirectoryInfo membersInfo) {
        builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.contact_display_new, null);

        LinearLayout callLayout = view.findViewById(R.id.callLayout);
        LinearLayout smsLayout = view.findViewById(R.id.smsLayout);
        LinearLayout emailLayout = view.findViewById(R.id.emailLayout);

        TextView headerText = view.findViewById(R.id.headerText);
        TextView txtCall = view.findViewById(R.id.txtCall);
        TextView txtSms = view.findViewById(R.id.txtSms);
        TextView txtEmail = view.findViewById(R.id.txtEmail);
        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtDesignation = view.findViewById(R.id.txtDesignation);
        txtName.setText(membersInfo.getEmpName());
        txtDesignation.setText(membersInfo.getDesignation());

        callLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a number exactly 10 characters long is dialled; a number with spaces or a
                // leading + and country code is rejected with a toast.
                if (membersInfo.getMobile() != null && membersInfo.getMobile().length() == 10) {
                    call(membersInfo.getMobile());
                } else {
                    Toast.makeText(context, "Invalid/No Number", Toast.LENGTH_LONG).show();
                }

            }
        });

        smsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (membersInfo.getMobile() != null && membersInfo.getMobile().length() == 10) {
                    sendSMS(membersInfo.getMobile());
                } else {
                    Toast.makeText(context, "Invalid/No number found", Toast.LENGTH_LONG).show();
                }

            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only null is rejected; an empty address still goes on to sendEmail.
                if (membersInfo.getEmail() != null) {
                    sendEmail(membersInfo.getEmail());
                } else {
                    Toast.makeText(context, "Invalid/No email found", Toast.LENGTH_SHORT).show();
                }
            }


        });

        builder.setView(view);
        // The dialog reference is not kept, so the dialog closes only through the user's own
        // action.
        builder.show();
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void call(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        try {
            intent.setData(Uri.parse("tel:" + number));
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(ctx, "your Activity is not founded", Toast.LENGTH_SHORT).show();
        }
    }

    protected void sendSMS(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // The "sms_body" and "address" extras pre-fill the message in an SMS app that matches
            // this type. If no app matches, the catch below shows a toast.
            intent.putExtra("sms_body", "");
            intent.putExtra("address", number);
            intent.setType("vnd.android-dir/mms-sms");
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, "SMS faild, please try again later!", Toast.LENGTH_LONG).show();

            e.printStackTrace();
        }
    }

    protected void sendEmail(String email) {
        Log.i("Send email", "");

        String[] TO = {"" + email};
        String[] CC = {""};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");


        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");

        try {
            // The chooser lets the user pick a mail app; ActivityNotFoundException is caught if
            // starting it fails.
            ctx.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            Log.i("Finished sending email", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ctx,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }


}
