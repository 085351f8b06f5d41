// Stand-in for the B4A runtime (no registry serves it): the members shared by all view wrappers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Locale;

/**
 * Position and size are those the view was added with (BALayout.LayoutParams), so they are right
 * before any layout pass; setting them updates those params.
 */
public abstract class ViewWrapper<T> extends AbsObjectWrapper<T> {
    View view() {
        return (View) getObject();
    }

    /** Makes a click on the view raise "eventname_click" on ba, when eventName is not empty. */
    static void wireClick(BA ba, View view, String eventName) {
        if (!eventName.isEmpty()) {
            String event = eventName.toLowerCase(Locale.ROOT) + "_click";
            view.setOnClickListener(v -> ba.raiseEvent(v, event));
        }
    }

    private BALayout.LayoutParams params() {
        return (BALayout.LayoutParams) view().getLayoutParams();
    }

    private boolean hasParams() {
        return view().getLayoutParams() instanceof BALayout.LayoutParams;
    }

    public int getLeft() {
        return hasParams() ? params().left : view().getLeft();
    }

    public int getTop() {
        return hasParams() ? params().top : view().getTop();
    }

    public int getWidth() {
        return hasParams() ? params().width : view().getWidth();
    }

    public int getHeight() {
        return hasParams() ? params().height : view().getHeight();
    }

    public void setLeft(int left) {
        params().left = left;
        view().requestLayout();
    }

    public void setTop(int top) {
        params().top = top;
        view().requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        view().requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        view().requestLayout();
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void BringToFront() {
        view().bringToFront();
    }

    /** Adds child to this panel at the given place and size. */
    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) view()).addView(child, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        ((ViewGroup) view()).removeAllViews();
    }
}
