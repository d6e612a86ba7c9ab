/*
 * Runs one of the result actions for a video extraction, chosen by the action code. Codes 0 and 1
 * copy the title and author text, 2 and 3 save the cover and the video, and the default branch
 * saves the images.
 */
package listener;

import android.view.View;

import com.fenlador.lib.tools.videoextract.home.VEResultLayout;

import app.logging.ListUtils;

/**
 * Result buttons of the video extraction: 0 copies the title, 1 the author, 2 saves the cover,
 * 3 the video, 4 the images.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final VEResultLayout layout;
    public final int action;

    public ResultClickListener(VEResultLayout layout, int action) {
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ListUtils.copyText(layout.getContext(), layout.title);
                break;
            case 1:
                ListUtils.copyText(layout.getContext(), layout.author);
                break;
            case 2:
                VEResultLayout.saveCover(layout);
                break;
            case 3:
                VEResultLayout.saveVideo(layout);
                break;
            // The default branch catches code 4 and also any other code that is not listed, so an
            // unexpected value saves the images.
            default:
                VEResultLayout.saveImages(layout);
                break;
        }
    }
}
