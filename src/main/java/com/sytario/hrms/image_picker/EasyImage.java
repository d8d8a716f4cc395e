package com.sytario.hrms.image_picker;

import java.io.File;

/**
 * The image picker's callback contract, which DefaultCallback implements.
 */
public class EasyImage {

    public enum ImageSource {
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source);

        void onImagePicked(File imageFile, ImageSource source);

        void onCanceled(ImageSource source);
    }
}
