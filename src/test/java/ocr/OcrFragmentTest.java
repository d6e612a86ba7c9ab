/*
 * Checks the image OCR tool for a new user. The copy button is hidden before any pick; then a
 * generated 300 by 500 PNG is picked from the gallery. After the longer wait, the result text,
 * which the stub derives from the uploaded crop, must start with those dimensions. That same text
 * must also be exactly what is placed on the clipboard.
 */
package ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.provider.MediaStore;
import android.view.View;

import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tools.menu.ToolsMenuType;
import app.tools.menu.ToolsTab;

/** OCR: no copy button yet, then a gallery image cropped, prechecked, uploaded; the recognised text shown and copied. */
@RunWith(RobolectricTestRunner.class)
public class OcrFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void pickedImageRecognisedAndCopied() throws Exception {
        StubBackend.signInNewUser();
        OcrFragment screen = (OcrFragment) ToolsTab.openTool(ToolsMenuType.OCR_IMAGE);
        View root = screen.requireView();
        assertFalse("nothing to copy yet", root.findViewById(R.id.ocr_copy_btn).isShown());
        ToolsTab.pickFromGallery(ToolsTab.main, root.findViewById(R.id.ocr_pick_btn),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.png", "image/png", ToolsTab.png(300, 500), 0);
        StubBackend.settle(1500);

        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        // the stub's OCR reads the uploaded crop: no ratio is set, so it is the whole picture
        String text = screen.resultText.getText().toString();
        assertTrue(text, text.startsWith("图片尺寸：300×500"));
        StubBackend.tap(root.findViewById(R.id.ocr_copy_btn));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The whole shown text, not just its first line, must reach the primary clip.
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
