/*
 * Click listener that, on any click, launches the system image-capture intent from the held
 * activity, so the result returns to that activity's onActivityResult tagged with CAMERA_REQUEST.
 */
package com.sytario.hrms.imageUpload;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public class Camera  implements View.OnClickListener{

    private Activity mContext;
    private static final int CAMERA_REQUEST = 1888;

    public Camera(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mContext.startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }
}
