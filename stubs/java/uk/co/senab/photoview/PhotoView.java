// Stand-in for the PhotoView library's PhotoView: an ImageView that reports taps on the photo
// (as fractions of the photo's size) or outside it. No zooming.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private PhotoViewAttacher.OnPhotoTapListener listener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            RectF photo = new RectF();
            if (getDrawable() != null) {
                photo.set(getDrawable().getBounds());
                getImageMatrix().mapRect(photo);
            }
            if (photo.contains(event.getX(), event.getY())) {
                listener.onPhotoTap(this, (event.getX() - photo.left) / photo.width(), (event.getY() - photo.top) / photo.height());
            } else {
                listener.onOutsidePhotoTap();
            }
        }
        return true;
    }
}
