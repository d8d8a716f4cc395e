package com.sytario.hrms.image_picker;

/**
 * Request codes for the picker's activity results. They must stay distinct from each other and
 * from other request codes the same activity handles.
 */
public interface EasyImageConfig {
    //request codes
    int REQ_PICK_PICTURE_FROM_GALLERY = 7458;   // select picture from the gallery.
    int REQ_TAKE_PICTURE = 7459;// take picture from the camera
    int REQ_CAMERA = 7460;
}
