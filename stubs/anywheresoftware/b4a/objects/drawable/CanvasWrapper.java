// Stand-in for the B4A runtime (no registry serves it): a Canvas wrapper with its BitmapWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
    /** A canvas that draws on bitmap. */
    public void Initialize2(Bitmap bitmap) {
        setObject(new Canvas(bitmap));
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
