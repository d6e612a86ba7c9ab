package app.tools.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.uikit.controller.UINavigationFragment;
import com.fenlador.uikit.controller.UIViewController;

import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The tools tests' way in: the app's start (consent already given), then the tools tab, then a tool's row. */
public final class ToolsTab {
    public static MainActivity main;

    private ToolsTab() {
    }

    public static ToolsHomeFragment open() {
        main = StubBackend.startMain();
        main.tabBar.setSelectedItemId(R.id.tab_tools);
        StubBackend.settle(300);
        return (ToolsHomeFragment) nav().getChildFragmentManager().getFragments().get(0);
    }

    public static UINavigationFragment nav() {
        return (UINavigationFragment) main.pageAdapter.fragments.get(2);
    }

    public static UIViewController top() {
        return nav().getTopFragment();
    }

    /** Opens the tools tab and taps the row of the given tool; returns the pushed screen. */
    public static UIViewController openTool(ToolsMenuType type) {
        ToolsHomeFragment home = open();
        for (int i = 0; i < home.menuAdapter.getItemCount(); i++) {
            if (((com.fenlador.lib.tools.home.data.ToolsMenuData) home.menuAdapter.getItem(i)).menu == type) {
                click(home.getView().findViewById(R.id.home_recycler_view), i, 0);
                StubBackend.settle(300);
                return top();
            }
        }
        throw new AssertionError("no row for " + type);
    }

    public static void click(RecyclerView list, int position, int viewId) {
        // a person's taps are further apart than the rows' debounce
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        StubBackend.tap((viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a shown button that opens the system gallery through PictureSelector (storage access granted) and answers
     * the gallery's request with the content URI of a new media-store entry of the given collection holding the bytes;
     * a duration (ms) goes in the entry and in what the media's metadata reads.
     */
    public static void pickFromGallery(Activity activity, View button, Uri collection, String name, String mime,
                                       byte[] bytes, long durationMs) throws IOException {
        grantStorage();
        StubBackend.tap(button);
        StubBackend.settle(200);
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        Uri uri = activity.getContentResolver().insert(collection, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        Shadows.shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        StubBackend.settle(200);
    }

    /** A width x height PNG, as a gallery's picture. */
    public static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void grantStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the picker's own double-tap guard is static and outlives Robolectric's clock between tests
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** The first fragment of the given type anywhere in the activity (dialogs, sheets, pages). */
    public static <T extends Fragment> T find(Class<T> type) {
        return find(main.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The text of the latest dialog shown (UIAlertDialog), all its TextViews joined. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.getWindow() == null ? "" : texts(d.getWindow().getDecorView());
    }

    public static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
