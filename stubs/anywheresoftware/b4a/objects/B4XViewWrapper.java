// Stand-in for the B4A runtime (no registry serves it): the cross-platform view wrapper, with XUI and B4XFont.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Wraps any view; the text members need a TextView, SetBitmap an ImageView. */
public class B4XViewWrapper extends ViewWrapper<Object> {

    public static class XUI {
        /** A new panel; a non-empty eventName makes its clicks raise "eventname_click". */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            BALayout panel = new BALayout(ba.context);
            wireClick(ba, panel, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(panel);
            return w;
        }

        /** The size is not kept: the code sets text sizes itself. */
        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont font = new B4XFont();
            font.typeface = typeface;
            return font;
        }

        /** A file:// URI; assets map to file:///android_asset/. */
        public static String FileUri(String dir, String fileName) {
            return dir.equals(File.getDirAssets())
                    ? "file:///android_asset/" + fileName
                    : Uri.fromFile(new java.io.File(dir, fileName)).toString();
        }

        public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                boolean keepAspectRatio) throws Exception {
            return Common.LoadBitmapResize(dir, fileName, width, height, keepAspectRatio);
        }
    }

    public static class B4XFont {
        private Typeface typeface;
    }

    private TextView text() {
        return (TextView) getObject();
    }

    public String getText() {
        return text().getText().toString();
    }

    public void setText(CharSequence value) {
        text().setText(value);
    }

    public void setTextColor(int color) {
        text().setTextColor(color);
    }

    /** In sp. */
    public void setTextSize(float size) {
        text().setTextSize(size);
    }

    /** Sets the font's typeface. */
    public void setFont(B4XFont font) {
        // Only the typeface changes here; in B4X, setting a font also sets the view's text size.
        text().setTypeface(font.typeface);
    }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        text().setGravity(v | h);
    }

    /** A rounded, bordered background. */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setStroke(borderWidth, borderColor);
        background.setCornerRadius(cornerRadius);
        view().setBackground(background);
    }

    public void SetBitmap(Object bitmap) {
        ((ImageView) getObject()).setImageBitmap((Bitmap) bitmap);
    }
}
