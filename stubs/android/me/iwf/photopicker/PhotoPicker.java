// Stand-in for PhotoPicker (me.iwf.photopicker; not served by any registry): builder().start(..)
// opens PhotoPickerActivity, which lists the pictures in the device's Pictures folder; a tap
// returns that file's path under "SELECTED_PHOTOS" to onActivityResult.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private boolean showGif;

        /** One photo is picked per tap here, whatever the count. */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            return this;
        }

        /** The picker here has no camera entry. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /** Whether .gif files are listed too. */
        public PhotoPickerBuilder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /** The picker here has no preview; a tap picks at once. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
