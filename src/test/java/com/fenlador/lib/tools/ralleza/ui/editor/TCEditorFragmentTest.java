/*
 * Drives the triple-cover editor as a user would, under Robolectric with the stub backend started
 * before the tests: it opens the tool from the tools menu, brings in a background through the
 * image picker's callback, adds, selects, deletes and styles title boxes, turns the numbering on
 * and styles it, then generates and saves. Small helpers stand in for input: keypad presses move a
 * seek bar, a tap presses a view while its click runs, and waitFor pumps the main looper while
 * background work finishes. The second test paints the background in red, green and blue thirds
 * and reads the sliced JPEGs from the cache folder to check where each cut falls. The canvas's box
 * list, its selected index and the setting fragments are shared state that later steps read, so
 * each assertion depends on the taps before it.
 */
package com.fenlador.lib.tools.ralleza.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.ui.setting.TCNumberTextSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.setting.TCTitleStrokeSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.setting.TCTitleTextSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.widget.TCColorPickBar;
import com.fenlador.lib.tools.ralleza.ui.widget.TCTextBox;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIAlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.media.ImageInfo;
import ralleza.editor.listeners.EditorClickListener;

import app.export.ExportFragment;
import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;
import mine.MineTab;

/** Job 1: the triple cover, from the tools menu: title boxes, title and number style, generate, save. */
@RunWith(RobolectricTestRunner.class)
public class TCEditorFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    /**
     * Moves a seek bar as keypad presses do: each DPAD_RIGHT press raises its progress by the
     * bar's key increment and reports the change as from the user, so the setting fragments react
     * as they would to a drag. The isShown check fails early if the bar sits on a tab that is not
     * open, where the presses would prove nothing.
     */
    static void userSlide(SeekBar bar, int steps) {
        assertTrue(bar.isShown());
        for (int i = 0; i < steps; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }

    /**
     * Taps the tab at index in the page's TabLayout, then settles so the newly selected page can
     * attach before its fields and views are read.
     */
    public static void selectTab(androidx.fragment.app.Fragment page, int tabLayoutId, int index) {
        TabLayout tabs = page.requireView().findViewById(tabLayoutId);
        StubBackend.tap(tabs.getTabAt(index).view);
        StubBackend.settle(200);
    }

    /** A finger tap: the view is pressed while its click runs. */
    static void tap(View v) {
        // Pressed is set around the click so a click handler that checks isPressed sees a finger
        // on the view, and it is cleared afterwards so the next tap starts unpressed.
        v.setPressed(true);
        StubBackend.tap(v);
        v.setPressed(false);
    }

    /**
     * Clicks the colour cell at position and returns the colour the adapter holds there, so
     * callers compare the styled view with the colour actually picked rather than with a fixed
     * value.
     */
    static int pickColor(TCColorPickBar bar, int position) {
        RecyclerView list = bar.findViewById(R.id.tc_color_recycler_view);
        ToolsTab.click(list, position, 0);
        return bar.adapter.getColorAt(position);
    }

    /** Runs the main looper until the work of a background thread shows, 6 s at most. */
    public static void waitFor(java.util.function.BooleanSupplier shown) {
        // At most 60 rounds of settle(100), about 6 s; on timeout it returns without failing, so
        // the caller's own assertion is what reports the failure.
        for (int i = 0; i < 60 && !shown.getAsBoolean(); i++) {
            StubBackend.settle(100);
        }
    }

    /**
     * Indexed by third from the left: slice i of the second test must carry THIRDS[i].
     */
    static final int[] THIRDS = {Color.RED, Color.GREEN, Color.BLUE};

    /** A picture of the canvas's shape, its thirds red, green and blue. */
    static Bitmap stripes(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // x * 3 / width maps each column to its third by integer division: for width 90,
                // columns 0 to 29 give 0, 30 to 59 give 1 and 60 to 89 give 2, and x < width keeps
                // the index below 3.
                bitmap.setPixel(x, y, THIRDS[x * 3 / width]);
            }
        }
        return bitmap;
    }

    /** Same colour within the JPEG's loss. */
    static boolean near(int expected, int actual) {
        // Each channel may differ by up to 39, enough to absorb JPEG loss at a sample point but
        // far short of the 255 gap between any two of the pure colours.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    /** The picker's answer: a picture file, handed to the editor's image listener. */
    static void pickBackground(TCEditorFragment editor) throws IOException {
        // The file sits in the app's cache folder, and both its path and a file uri are handed to
        // the editor below.
        File file = new File(editor.requireContext().getCacheDir(), "stripes.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 90 columns give three 30-column stripes; PNG is lossless, so the quality argument of
            // 100 is ignored.
            stripes(90, 53).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageInfo info = new ImageInfo();
        info.path = file.getPath();
        info.uri = android.net.Uri.fromFile(file);
        // The ACTION_PICK intent started above is only checked, never answered, so this call to
        // the editor's image listener is what brings the picture in.
        new EditorClickListener(editor, 1).onImageSelected(info);
        StubBackend.settle(300);
    }

    @Test
    public void titleBoxesStylesGenerateAndSave() throws IOException {
        // The editor opens with one title box already on the canvas.
        TCEditorFragment editor = (TCEditorFragment) ToolsTab.openTool(ToolsMenuType.TRIPE_COVER);
        TCCanvasView canvas = editor.canvasView;
        assertEquals("one box to start with", 1, canvas.textBoxes.size());

        // the background: with the photo permission given, the system picker opens; its answer
        // comes back through the picker's callback
        Shadows.shadowOf(editor.requireActivity().getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // With both photo permissions granted before the tap, the button goes straight to the
        // picker, so the next activity started for a result is the ACTION_PICK intent.
        StubBackend.tap(editor.requireView().findViewById(R.id.tc_editor_pick_img_btn));
        StubBackend.settle(200);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(ToolsTab.main).getNextStartedActivityForResult();
        assertNotNull("system picker", picker);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        pickBackground(editor);
        assertNotNull(editor.coverImageView.getDrawable());

        // Adding a title appends a box and selects it: the count becomes 2 and the selected index
        // 1, so the text input now writes into that new box.
        StubBackend.tap(editor.requireView().findViewById(R.id.tc_editor_add_title_btn));
        assertEquals(2, canvas.textBoxes.size());
        assertEquals(1, canvas.selectedIndex);
        editor.settingFragment.inputEditText.setText("爆款标题");
        TCTextBox second = canvas.textBoxes.get(1);
        assertEquals("爆款标题", second.getText().toString());

        // select the first box and delete it: the second one moves to index 0
        StubBackend.tap(canvas.textBoxes.get(0));
        assertEquals(0, canvas.selectedIndex);
        // The input follows the selection: the first box has no text, so the field shows empty.
        assertEquals("", editor.settingFragment.inputEditText.getText().toString());
        // Deleting leaves nothing selected (-1) and renumbers the remaining boxes, so the former
        // second box now reports index 0.
        StubBackend.tap(canvas.textBoxes.get(0).deleteButton);
        assertEquals(1, canvas.textBoxes.size());
        assertEquals(-1, canvas.selectedIndex);
        assertEquals(0, second.getIndex());
        StubBackend.tap(second);
        assertEquals(0, canvas.selectedIndex);
        assertEquals("爆款标题", editor.settingFragment.inputEditText.getText().toString());

        // title style
        TCTitleTextSettingFragment text = editor.settingFragment.titleFragment.textFragment;
        assertNotNull(text.getView());
        // The size is compared with its own start value, since the slider's step in pixels is not
        // fixed here.
        float size = second.strokeTextView.getTextSize();
        userSlide(text.sizeSlider.seekBar, 4);
        assertTrue("bigger title", second.strokeTextView.getTextSize() > size);
        int color = pickColor(text.colorPicker, 7);
        assertEquals(color, second.strokeTextView.fillColor);
        // The tap on visibleSwitch is what sets the title's vertical flag, as the next line
        // checks.
        tap(text.visibleSwitch.switchView);
        assertTrue(second.strokeTextView.vertical);
        // Tab 1 of the title's style tabs is the stroke page, whose view is checked to exist
        // before its slider is used.
        selectTab(editor.settingFragment.titleFragment, R.id.tc_style_tab_layout, 1);
        TCTitleStrokeSettingFragment stroke = editor.settingFragment.titleFragment.strokeFragment;
        assertNotNull(stroke.getView());
        // The width is only checked to be above zero after twenty steps, not for an exact value.
        userSlide(stroke.strokeWidthSlider.seekBar, 20);
        assertTrue(second.strokeTextView.strokeWidth > 0);
        int strokeColor = pickColor(stroke.strokeColorPicker, 9);
        assertEquals(strokeColor, second.strokeTextView.strokeColor);

        // numbering style
        selectTab(editor.settingFragment, R.id.tc_setting_tab_layout, 2);
        TCNumberTextSettingFragment number = editor.settingFragment.numberFragment.numberTextFragment;
        assertNotNull(number.getView());
        // Turning numbering on adds three number views counted down: index 0 shows 3 and index 2
        // shows 1.
        tap(number.visibleSwitch.switchView);
        assertEquals(3, canvas.numberViews.size());
        assertEquals("3", canvas.numberViews.get(0).getText().toString());
        assertEquals("1", canvas.numberViews.get(2).getText().toString());
        float numberSize = canvas.numberViews.get(0).getTextSize();
        userSlide(number.sizeSlider.seekBar, 3);
        assertTrue(canvas.numberViews.get(0).getTextSize() != numberSize);
        int numberColor = pickColor(number.colorPicker, 11);
        assertEquals(numberColor, canvas.numberViews.get(1).fillColor);
        // Spacing is observed through the bottom margin of number 0's layout params, which must
        // change after three steps.
        int margin = ((android.widget.FrameLayout.LayoutParams) canvas.numberViews.get(0).getLayoutParams()).bottomMargin;
        userSlide(number.spacingSlider.seekBar, 3);
        assertTrue(((android.widget.FrameLayout.LayoutParams) canvas.numberViews.get(0).getLayoutParams()).bottomMargin != margin);
        selectTab(editor.settingFragment.numberFragment, R.id.tc_style_tab_layout, 1);
        TCTitleStrokeSettingFragment numberStroke = editor.settingFragment.numberFragment.numberStrokeFragment;
        assertNotNull(numberStroke.getView());
        int numberStrokeColor = pickColor(numberStroke.strokeColorPicker, 4);
        assertEquals(numberStrokeColor, canvas.numberViews.get(2).strokeColor);

        // generate: three slices on the export page, then save to the album
        StubBackend.tap(((com.fenlador.uikit.controller.UINavigationBar) editor.requireView().findViewById(R.id.ui_navigation_bar_id)).moreButton);
        waitFor(() -> ToolsTab.top() instanceof ExportFragment);
        assertTrue(ToolsTab.top() instanceof ExportFragment);
        ExportFragment export = (ExportFragment) ToolsTab.top();
        // One path per slice, and each file must already be on disk when the page shows.
        assertEquals(3, export.coverPaths.size());
        for (String path : export.coverPaths) {
            assertTrue(new File(path).exists());
        }
        assertNotNull(export.coverViews.get(0).getDrawable());
        StubBackend.tap(export.requireView().findViewById(R.id.tc_export_save_btn));
        // Saving finishes in the background as well; the alert carrying the success message is the
        // sign it has ended, and its confirming button closes it.
        waitFor(() -> MineTab.alert() != null);
        UIAlertDialog alert = MineTab.alert();
        assertNotNull(alert);
        assertEquals("已导出至相册", alert.message);
        MineTab.tap(alert, "好的");

        // the way back on the dark pages: a light back icon, and it goes back
        StubBackend.tap(lightBackButton(export));
        StubBackend.settle(300);
        assertEquals(editor, ToolsTab.top());
        StubBackend.tap(lightBackButton(editor));
        StubBackend.settle(300);
        assertTrue(ToolsTab.top() instanceof app.tools.menu.ToolsHomeFragment);
    }

    /** The back button of a page on the dark background; its icon is tinted white. */
    static View lightBackButton(androidx.fragment.app.Fragment page) {
        // The tint is asserted before the button is returned, so every back tap through here also
        // checks the icon is white on the dark page.
        com.fenlador.uikit.controller.UINavigationBar bar = page.requireView().findViewById(R.id.ui_navigation_bar_id);
        assertEquals(Color.WHITE, bar.backButton.getCompoundDrawableTintList().getDefaultColor());
        return bar.backButton;
    }

    /** The rule: the canvas, drawn at the export size, is cut into three equal slices, left to right. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void generateCutsTheCanvasIntoThreeEqualSlices() throws Exception {
        // Deleting the only title box leaves the background alone on the canvas, and the stripes
        // are drawn at the canvas view's own size so each third of the view is a single colour.
        TCEditorFragment editor = (TCEditorFragment) ToolsTab.openTool(ToolsMenuType.TRIPE_COVER);
        // no title box: the canvas shows only the background, whose thirds are red, green, blue
        StubBackend.tap(editor.canvasView.textBoxes.get(0).deleteButton);
        editor.coverImageView.setImageBitmap(stripes(editor.canvasView.getWidth(), editor.canvasView.getHeight()));
        StubBackend.tap(((com.fenlador.uikit.controller.UINavigationBar) editor.requireView().findViewById(R.id.ui_navigation_bar_id)).moreButton);
        // the slices are read as the cutting thread leaves them, before the export page opens
        File dir = new File(QXFileManager.subCacheFilePath("triple_cover"));
        File last = new File(dir, "2.jpg");
        // Sleeps the test thread up to 100 times 50 ms, about 5 s, without running the looper,
        // until 2.jpg has bytes and the main looper has work queued; because the looper is never
        // run, the export page has not yet opened when the files are read.
        for (int i = 0; i < 100 && !(last.exists() && last.length() > 0 && !Shadows.shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(50);
        }
        for (int i = 0; i < 3; i++) {
            Bitmap slice;
            try (FileInputStream in = new FileInputStream(new File(dir, i + ".jpg"))) {
                slice = BitmapFactory.decodeStream(in);
            }
            // Each slice is the export width divided by three with integer division, at the full
            // export height: an export of 1080 by 1440 gives three slices of 360 by 1440.
            assertEquals("a third of the export width", editor.canvasSize.x / 3, slice.getWidth());
            assertEquals(editor.canvasSize.y, slice.getHeight());
            // Samples the middle row 10 pixels in from each side and at the centre, all of which
            // must be near that slice's own third colour.
            for (int x : new int[] {10, slice.getWidth() / 2, slice.getWidth() - 10}) {
                int c = slice.getPixel(x, slice.getHeight() / 2);
                assertTrue("slice " + i + " at " + x + ": " + Integer.toHexString(c), near(THIRDS[i], c));
            }
        }
    }
}
