/*
 * Adds a view centered in a RelativeLayout or FrameLayout, filling the parent for show type 0 and
 * wrapping its content otherwise.
 */
package video;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public final class VideoLayoutHelper {

    public View view;

    public static void addCenteredView(ViewGroup group, View view) {
        // Any show type other than 0 wraps the content; 0 fills the parent
        int showType = GSYVideoType.getShowType();
        boolean wrapContent = showType != 0;
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        int size = wrapContent ? -2 : -1;

        // Any other ViewGroup type gets no view added.
        if (group instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            group.addView(view, lp);
        } else if (group instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.gravity= Gravity.CENTER;
            group.addView(view, lp);
        }
    }
}
