/*
 * A button tap trims both fields, marks the first empty one with an error and otherwise starts
 * updatePassword. The employee code comes from SharedPreferenceManager. updatePassword shows the
 * progress bar and sends the code with both passwords through Retrofit's UpdatePassword call. Both
 * callbacks hide the bar again. The text of UpdatePasswordResult, or the failure message, is shown
 * as a toast, and the fields are left as typed.
 */
package com.sytario.hrms.activities.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reset password, shown by NavigationMain: sends the old and new password of the logged-in
 * employee to UpdatePassword and shows the server's answer.
 */
public class ResetpasswordFragment extends Fragment {
    public static final String TAG = "ResetpasswordFragment";
    private EditText edtOldPassword, edtNewPassword;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reset_password, container, false);
        edtOldPassword = v.findViewById(R.id.edt_old_password);
        edtNewPassword = v.findViewById(R.id.edt_new_password);
        progressBar = v.findViewById(R.id.progress_bar);
        Button btnReset = v.findViewById(R.id.btn_reset_password);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPassword = edtOldPassword.getText().toString().trim();
                String newPassword = edtNewPassword.getText().toString().trim();
                // The old password is checked first, so when both are empty only that field gets
                // an error.
                if (oldPassword.length() == 0) {
                    edtOldPassword.setError("Enter old password");
                } else if (newPassword.length() == 0) {
                    edtNewPassword.setError("Enter new password");
                } else {
                    // The employee code is read at tap time from the hosting activity's
                    // preferences.
                    updatePassword("" + new SharedPreferenceManager(getActivity()).getEmpCode(), oldPassword, newPassword);
                }
            }
        });
        return v;
    }

    private void updatePassword(String empCode, String oldPassword, String newPassword) {
        // Shown before the call and hidden in both callbacks, whichever one runs.
        progressBar.setVisibility(View.VISIBLE);
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        request.UpdatePassword(empCode, oldPassword, newPassword).enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                // Hidden even when there is no body, as on an unsuccessful HTTP answer, in which
                // case no toast appears.
                progressBar.setVisibility(View.GONE);
                JSONResponse jsonResponse = response.body();
                // getActivity() is null once the fragment is detached before the answer arrives,
                // and the toast needs it as a context.
                if (jsonResponse != null && getActivity() != null) {
                    // The server's text is shown as it comes, whether it reports success or not. A
                    // null result shows "null".
                    Toast.makeText(getActivity(), "" + jsonResponse.getUpdatePasswordResult(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e(TAG, "onFailure: " + t.getMessage());
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
