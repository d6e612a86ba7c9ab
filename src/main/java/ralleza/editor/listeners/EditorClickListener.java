/*
 * Handles the cover editor's buttons. Action 0 renders the canvas twice: once at view size as a
 * preview, once scaled to the fragment's export size. Both bitmaps go to a BackgroundTask on a new
 * thread. Action 1 opens a single-image picker, whose result comes back through onImageSelected as
 * the background. Any other action adds a text box and tells the selection listener so the title
 * input follows.
 */
package ralleza.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnImageSelectListener;
import com.fenlador.lib.tools.ralleza.ui.editor.TCCanvasView;
import com.fenlador.lib.tools.ralleza.ui.editor.TCEditorFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import app.media.ImageInfo;
import app.media.ImageUriSelectCallback;
import app.ui.payment.BackgroundTask;

/**
 * Editor buttons: 0 generates the three covers, 1 picks the background image, 2 adds a title box.
 */
public final class EditorClickListener implements View.OnClickListener, PictureSelectorUtil$OnImageSelectListener {
    public final TCEditorFragment fragment;
    public final int action;

    public EditorClickListener(TCEditorFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        TCCanvasView canvasView = fragment.canvasView;
        switch (action) {
            case 0: {
                int width = canvasView.getWidth();
                int height = canvasView.getHeight();
                // Before layout the view measures 0, and createBitmap rejects a zero width or
                // height.
                if (width == 0 || height == 0) return;
                // The selection border and handles must not show in the covers.
                if (canvasView.selectedIndex != -1) {
                    // Passing the current index clears the selection before drawing. The listener
                    // is told so the title input matches.
                    canvasView.selectTextBox(canvasView.selectedIndex);
                    if (canvasView.selectionChangeListener != null) {
                        canvasView.selectionChangeListener.onSelectionChanged(canvasView);
                    }
                }
                Bitmap preview = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawCanvas(new Canvas(preview));
                // Drawn again at the export size, so the text stays sharp.
                Point size = fragment.canvasSize;
                Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Example: a 540x960 view exported at 1080x1920 scales by 2 and 2, so view
                // coordinates land on export pixels. Differing aspect ratios stretch unevenly.
                canvas.scale(size.x / (float) width, size.y / (float) height);
                drawCanvas(canvas);
                // Cutting and saving run off the main thread; BackgroundTask then opens the export page.
                new Thread(new BackgroundTask(fragment, bitmap, preview, 2)).start();
                break;
            }
            case 1: {
                PictureSelector.create(fragment)
                        .openSystemGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forSystemResult(new ImageUriSelectCallback(this));
                break;
            }
            default: {
                // Reached by every action other than 0 and 1.
                canvasView.addTextBox();
                if (canvasView.selectionChangeListener != null) {
                    canvasView.selectionChangeListener.onSelectionChanged(canvasView);
                }
                break;
            }
        }
    }

    /**
     * Background image first, then the text boxes and numbers; the overlay guide is left out.
     */
    public final void drawCanvas(Canvas canvas) {
        TCCanvasView canvasView = fragment.canvasView;
        View coverView = fragment.coverImageView;
        // Black fills any area the cover image does not reach.
        canvas.drawColor(Color.BLACK);
        canvas.save();
        // Moves the origin by the cover view's offset from the canvas view. Example: cover top
        // 100, canvas top 40 draws the cover 60 px lower, as on screen.
        canvas.translate(coverView.getLeft() - canvasView.getLeft(), coverView.getTop() - canvasView.getTop());
        coverView.draw(canvas);
        // The restore keeps the text boxes drawn at the canvas origin, unshifted.
        canvas.restore();
        canvasView.draw(canvas);
    }

    @Override
    public void onImageSelected(ImageInfo imageInfo) {
        // A content uri is preferred; the file path is used only when the uri is null.
        String path = imageInfo.uri != null ? imageInfo.uri.toString() : imageInfo.path;
        fragment.coverImageView.setImage(path);
    }
}
