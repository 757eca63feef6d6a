// Stand-in for the PhotoView library's PhotoViewAttacher (the served 1.2.4 lacks onOutsidePhotoTap):
// only the tap listener type the app implements.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
