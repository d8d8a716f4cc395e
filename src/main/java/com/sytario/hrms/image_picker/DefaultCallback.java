package com.sytario.hrms.image_picker;

import java.io.File;

/**
 * Default Callback implementation. Override only methods you need.
 */
public class DefaultCallback implements EasyImage.Callbacks {
    /**
     * Called once image successfully picked.
     *
     * @param imageFile   picked image file
     * @param source      source of image
     */
    @Override
    public void onImagePicked(File imageFile, EasyImage.ImageSource source) {
    }

    /**
     * Does nothing, so pick failures are silently dropped unless a subclass overrides this method.
     */
    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource  source) {

    }

    /**
     * Called in case of cancellation of a pick request.
     */
    @Override
    public void onCanceled(EasyImage.ImageSource source) {

    }

}
