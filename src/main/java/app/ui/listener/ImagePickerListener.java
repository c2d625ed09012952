/*
 * Four callbacks for an image picker: positive, negative, gallery and camera.
 */
package app.ui.listener;

public interface ImagePickerListener {
    public void onPositiveClick();
    public void onNegativeClick();

    public void onGalleryClick();
    public void onCameraClick();
}
