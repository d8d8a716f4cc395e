/*
 * Fetches a URL on a background thread, reads the JSON reply and reduces its first element to one
 * "#&"-separated string for the hosting Context. execute must get the URL as its first argument.
 * onPreExecute shows a blocking progress dialog on the UI thread, and doInBackground does the
 * network and parsing work. onPostExecute then dismisses the dialog and hands the result to the
 * Geo callback, or shows a toast when the result is null.
 */
package com.sytario.hrms.activities.punching.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoTask extends AsyncTask<String, Void, String> {

    Context mContext;
    ProgressDialog pd;
    Double duration;
    Geo geo;

    /**
     * Callback the hosting Context must implement; setDouble only ever receives a non-null joined
     * result string.
     */
    public interface Geo {

        public void setDouble(String result);
    }

    /**
     * The context is cast to Geo here, so a Context that does not implement it throws
     * ClassCastException at construction rather than when the result arrives.
     */
    public GeoTask(Context context) {
        mContext = context;
        geo = (Geo) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built on the UI thread just before work starts; being non-cancelable, it blocks the user
        // until onPostExecute dismisses it.
        pd = new ProgressDialog(mContext);
        pd.setMessage("Loading");
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.e("aDouble", "aDouble : " + result);
        // Dismissed before the branch so the dialog closes on success and failure alike.
        pd.dismiss();
        // Null means a malformed URL, an I/O failure, a non-200 status, or a reply missing rows,
        // destination_addresses or a first element.
        if (result != null) {
            geo.setDouble(result);
        } else {
            Toast.makeText(mContext, "Error4!Please Try Again wiht proper values",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Only the first argument is read; calling execute with no arguments throws
            // ArrayIndexOutOfBoundsException, which none of the catches below handle.
            URL url = new URL(urls[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();

            // Any status other than 200 skips the body and falls through to return null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                // Lines are joined without separators, which the JSON parser does not need.
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                reader.close();
                connection.disconnect();

                String json = stringBuilder.toString();
                Log.d("JSON", json);
                JSONObject jsonObj = null;
                JSONArray array_rows = null;
                JSONArray array_destination = null;
                JSONObject object_rows = null;
                JSONArray array_elements = null;
                JSONObject object_elements = null;
                JSONObject object_duration = null;
                JSONObject object_distance = null;

                // Each getJSONArray/getJSONObject below throws JSONException when a key is absent
                // or index 0 is out of range; that reaches the outer catch and yields null.
                jsonObj = new JSONObject(json);
                array_rows = jsonObj.getJSONArray("rows");
                Log.d("JSON", "array_rows:" + array_rows);
                array_destination = jsonObj.getJSONArray("destination_addresses");
                Log.d("JSON", "array_destination:" + array_destination);
                object_rows = array_rows.getJSONObject(0);
                Log.d("JSON", "object_rows:" + object_rows);
                array_elements = object_rows.getJSONArray("elements");
                Log.d("JSON", "array_elements:" + array_elements);
                object_elements = array_elements.getJSONObject(0);
                Log.d("JSON", "object_elements:" + object_elements);

                String destAddress = "";
                // Fallback kept when the element has no status field: three separators with empty
                // fields.
                String returnValue = "#&#&#&";

                try {
                    String status = object_elements.getString("status");
                    Log.d("JSON", "status : " + status);
                    destAddress = status;
                    Log.d("JSON", "returnValue : ," + "," + destAddress);
                    // For an element with status S but no duration or distance this gives
                    // "0#&0#&S#&", so the caller sees zero duration and distance with the status
                    // in the third slot.
                    returnValue = "0#&" + "0" + "#&" + destAddress + "#&";
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // When duration and distance are both present this overwrites the status-based
                // value, and the third field is the literal "ok". Example: duration value 600,
                // distance value 4500 and first destination A give "600#&4500#&ok#&A".
                try {
                    object_duration = object_elements.getJSONObject("duration");
                    object_distance = object_elements.getJSONObject("distance");
                    destAddress = array_destination.getString(0);
                    Log.d("JSON", "object_distance:" + object_distance);
                    Log.d("JSON", "return :" + object_duration.getString("value") + "," + object_distance.getString("value") + ",");
                    Log.d("JSON", "destAddress : ," + "," + destAddress);
                    returnValue = object_duration.getString("value") + "#&" + object_distance.getString("value") + "#&" + "ok" + "#&" + destAddress;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returned even if both inner blocks failed, so a parsed but incomplete element
                // never produces null.
                return returnValue;
            }
        } catch (MalformedURLException e) {
            Log.d("error", "error1");
        } catch (IOException e) {
            Log.d("error", "error2");
        } catch (JSONException e) {
            Log.d("error", "error3");
        }
        return null;
    }
}
