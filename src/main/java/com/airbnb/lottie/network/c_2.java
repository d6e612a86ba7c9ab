/*
 * Bundles many callbacks behind one class. Field a holds a kind code set by the constructors, and
 * field b holds the object that kind works on, such as a buffered stream, an array pool, a map, a
 * fragment or a view. Most interface methods forward to a lettered helper, and helpers that serve
 * several kinds switch on a to pick a branch, so each kind must be paired with the type its branch
 * casts b to, or the cast fails. It also names and writes Lottie cache files and encodes Glide
 * data to files. It reaches non-public fields and methods of library classes through reflection
 * helpers that search superclasses for fields.
 */
package com.airbnb.lottie.network;

import android.animation.Animator;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.service.media.MediaBrowserService;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.ActionProvider;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.fenlador.lib.account.R;
import com.fenlador.lib.account.viewmodel.AccountSecurityData;
import com.fenlador.lib.account.viewmodel.ProfileData;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.controller.UIAlertDialog$ActionHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import app.logging.LogUtils;
import app.logging.StringUtils;


import app.account.listener.ProfileFragment;
import app.account.listener.SecurityFragment;
import app.account.listener.PasswordEditFragment;
import app.account.listener.InviterBindFragment;
import app.account.listener.PhoneBindFragment;

import app.callback.MultiCallbackHandler;
import app.callback2.ActionDispatcher;
import app.image.ImageLoader;
import format.GenderFormatter;

import org.json.JSONArray;

public final class c_2 implements ActionProvider.VisibilityListener, Glide.RequestOptionsFactory, DataRewinder, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, ByteArrayLoader.Converter, Encoder, UriLoader.LocalUriFetcherFactory, OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener, ApiSuccessHandler, UIAlertDialog$ActionHandler {
    // Selects which of the behaviours below this instance provides.
    public int a;
    /**
     * Target object for the current kind; its type varies by kind (a RecyclableBufferedInputStream
     * for kind 8, a LinkedHashMap for kind 6), and helpers cast it without checking the kind.
     */
    public Object b;

    /**
     * Generic constructor: the caller picks the kind and supplies the matching target object.
     */
    public c_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    public static String k(String cacheKey, FileExtension extension, boolean isTemp) {
        StringBuilder fileName = new StringBuilder();

        fileName.append("lottie_cache_");
        fileName.append(cacheKey.replaceAll("\\W+", ""));
        fileName.append(isTemp ? extension.tempExtension() : extension.extension);

        return fileName.toString();
    }

    /**
     * b must be an AuthTask; any reflection failure surfaces as IllegalStateException.
     */
    public final void a() {
        // AuthTask's static a(AuthTask) is synthetic in the SDK, so it is called reflectively.
        invokeStatic(AuthTask.class, "a", AuthTask.class, this.b);
    }

    public final void b() {
        // Only kind 8 acts here: its buffered stream hands its pooled array back.
        switch (a) {
            case 8:
                ((RecyclableBufferedInputStream) b).release();
                return;
        }
    }

    /**
     * Both Glide cleanup hooks share b(), so only kind 8 releases anything.
     */
    @Override
    public final void cleanup() {
        b();
    }

    @Override
    public final void teardown() {
        b();
    }

    /**
     * Each call returns a fresh default RequestOptions.
     */
    @Override
    public final RequestOptions build() {
        return new RequestOptions();
    }

    @Override
    public final Class getDataClass() {
        return c();
    }

    /**
     * The data class is InputStream for every kind, matching the streams produced by the fetchers,
     * the converter and the rewinder.
     */
    public final Class c() {
        return InputStream.class;
    }

    /**
     * Only kind 8 acts; every other kind ignores the call.
     */
    public final void d() {
        switch (a) {
            case 8:
                ((RecyclableBufferedInputStream) b).fixMarkLimit();
                return;
        }
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        e();
    }

    /**
     * b must be a MenuItemImpl attached to a menu; the stale flag is set before
     * onItemsChanged(true), so the notification runs with the visible items already flagged stale.
     */
    public final void e() {
        // mMenu and mIsVisibleItemsStale are package-private in appcompat.
        MenuItemImpl menuItem = (MenuItemImpl) this.b;
        MenuBuilder menu = (MenuBuilder) readField(menuItem, "mMenu");
        writeField(menu, "mIsVisibleItemsStale", true);
        menu.onItemsChanged(true);
    }

    /**
     * Serialises the kind 6 map as a JSON array of [key, value] pairs in insertion order, so {a=1,
     * b=2} gives [["a","1"],["b","2"]]; the String constructor reads this form back, and on any
     * error the method logs and returns "[]".
     */
    public final String f() {
        try {
            JSONArray json = new JSONArray();
            for (Map.Entry<String, String> entry : ((LinkedHashMap<String, String>) b).entrySet()) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(entry.getKey()).put(entry.getValue());
                json.put(jsonArray);
            }

            return json.toString();
        } catch (Throwable e) {
            LogUtils.error(String.valueOf(e));
        }

        return (new JSONArray()).toString();
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        return g(data, file, options);
    }

    /**
     * b must be a Glide ArrayPool: borrows a 64 KiB byte array and copies the whole InputStream
     * into the file, returning true only when copying and closing succeed, while an IOException
     * yields false; the finally block returns the buffer to the pool on every path.
     */
    public final boolean g(Object obj, File file, Options options) {
        byte[] buffer = (byte[]) ((ArrayPool) this.b).get(65536, byte[].class);
        boolean success = false;
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = ((InputStream) obj).read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failure to flush or close report false.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // Priority 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.b).put(buffer);
        }
        return success;
    }

    @Override
    public final void onAction() {
        h();
    }

    /**
     * Logs the account out, then returns to the navigation root only when the PasswordEditFragment
     * in b is attached, which guards the requireNavigationFragment call.
     */
    public final void h() {
        QXAccountCenter.loginOut();

        if (((PasswordEditFragment) this.b).isAttachedToNavigationFragment()) {
            ((PasswordEditFragment) this.b).requireNavigationFragment().popToRoot();
        }
    }

    @Override
    public final void onSuccess2(YYResult result) {
        j(result);
    }

    /**
     * Handles a successful API result by kind: 25 shows a dialog whose action is dispatched with
     * code 3, 26 fills the profile screen, 27 fills the security screen, and any other kind shows
     * a message whose action is dispatched with code 6.
     */
    public final void j(YYResult yYResult) {
        switch (a) {
            case 25:
                UIAlertDialog.show(((InviterBindFragment) b).getContext(), "绑定成功",
                        "系统已自动发放奖励，请查收",
                        new AlertDialogAction("好的", new ActionDispatcher(this, 3)));
                return;

            case 26:
                // result.data must be ProfileData here; the avatar falls back to the default
                // drawable when it cannot be loaded.
                ProfileData profileData = (ProfileData) yYResult.data;
                ProfileFragment profileFragment = (ProfileFragment) b;
                ImageLoader.loadImageWithFallback(profileFragment.avatarView, profileData.avatar, R.drawable.qx_avatar_default);
                ((ProfileFragment) this.b).nicknameCell.setValue(profileData.nickname);
                ((ProfileFragment) this.b).sexCell.setValue(GenderFormatter.format(profileData.sex));
                ((ProfileFragment) this.b).gender = profileData.sex;
                // A non-empty inviter code sets the bound flag and shows the code in the
                // ui_color_999 colour; otherwise the flag is cleared and the cell shows the
                // unbound label.
                if (StringUtils.isNotEmpty(profileData.bindInviterCode)) {
                    ProfileFragment profileFragment2 = (ProfileFragment) b;
                    profileFragment2.inviterBound = true;
                    profileFragment2.bindingInviterCell.setValue("已绑定:" + profileData.bindInviterCode);
                    ProfileFragment profileFragment3 = (ProfileFragment) b;
                    profileFragment3.bindingInviterCell.setValueTextColor(profileFragment3.getResources().getColor(R.color.ui_color_999));
                } else {
                    ProfileFragment profileFragment4 = (ProfileFragment) b;
                    profileFragment4.inviterBound = false;
                    profileFragment4.bindingInviterCell.setValue("未绑定");
                }
                return;

            case 27:
                AccountSecurityData accountSecurityData = (AccountSecurityData) yYResult.data;
                SecurityFragment securityFragment = (SecurityFragment) b;
                // The whole security data is kept on the fragment before the cells are filled;
                // hasPassword picks which of two labels the password cell shows.
                securityFragment.securityData = accountSecurityData;
                securityFragment.usernameCell.setValue(accountSecurityData.username);
                securityFragment.phoneCell.setValue(accountSecurityData.phone);
                securityFragment.passwordCell.setValue(accountSecurityData.hasPassword ? "已设置" : "未设置");
                return;

            default:
                UIAlertDialog.showMessage(((PhoneBindFragment) b).getContext(), "手机号已更新",
                        new ActionDispatcher(this, 6));
                return;
        }
    }

    /**
     * Looks up, in a map keyed by object, the first value stored under key for obj; returns NaN
     * when the object, the key or a non-empty array is missing, so callers must test with
     * Float.isNaN, since NaN never equals itself.
     */
    public final float l(String key, Object obj) {
        if (!((HashMap<Object, HashMap<String, float[]>>) b).containsKey(obj)) {
            return Float.NaN;
        }

        HashMap<String, float[]> hashMap = ((HashMap<Object, HashMap<String, float[]>>) b).get(obj);
        float[] arr;
        if (hashMap == null || !hashMap.containsKey(key) || (arr = hashMap.get(key)) == null || arr.length <= 0) {
            return Float.NaN;
        }

        return arr[0];
    }

    /**
     * Gets the cache directory from the provider in b, deletes a plain file that occupies that
     * path and creates any missing directories before returning it.
     */
    public final File m() {
        File file = ((LottieNetworkCacheProvider) this.b).getCacheDir();
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Synchronized on this instance so returns to the queue in b are serialised; a parser is
     * queued only after it has been cleared.
     */
    public final synchronized void n(GifHeaderParser poolableRequest) {
        // clear() drops the parser's data and header.
        poolableRequest.clear();
        ((Queue<GifHeaderParser>) this.b).offer(poolableRequest);
    }

    /**
     * Seeks the descriptor held by the handler in b back to offset 0 and returns that same
     * descriptor, so each rewind restarts reading from the beginning; an ErrnoException becomes an
     * IOException.
     */
    public final ParcelFileDescriptor o() throws IOException {
        MultiCallbackHandler handler = (MultiCallbackHandler) b;

        try {
            Os.lseek(((ParcelFileDescriptor) handler.target).getFileDescriptor(), 0L, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }

        return (ParcelFileDescriptor) handler.target;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory loadOptions) {
        return p(loadOptions);
    }

    /**
     * Chooses the loader by kind: 10 gives asset URIs with this as fetcher factory, 12 gives data
     * URLs, 15 gives local URIs with this as fetcher factory, and any other kind gives an
     * HttpGlideUrlLoader using the ModelCache of the nested instance in b, which the kind 16
     * constructor creates as a kind 13 instance.
     */
    public final ModelLoader p(MultiModelLoaderFactory loadOptions) {
        switch (a) {
            case 10:
                return new AssetUriLoader((AssetManager) b, this);

            case 12:
                return new DataUrlLoader((DataUrlLoader.DataDecoder) b);

            case 15:
                return new UriLoader(this);

            default:
                return new HttpGlideUrlLoader((ModelCache) ((c_2) b).b);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return q(view, insets);
    }

    public final WindowInsetsCompat q(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) b;

        // Insets are kept only when the layout fits system windows. A relayout is requested only
        // when the stored value actually changes.
        // lastInsets is package-private in CollapsingToolbarLayout.
        WindowInsetsCompat newInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
        // Objects.equals handles null on either side, which covers insets being dropped.
        if (!Objects.equals(readField(collapsingToolbarLayout, "lastInsets"), newInsets)) {
            writeField(collapsingToolbarLayout, "lastInsets", newInsets);
            collapsingToolbarLayout.requestLayout();
        }

        // The consumed copy is returned whether or not the stored value changed.
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return r(assetManager, str);
    }

    /**
     * Opens asset paths as streams; kind 10's AssetUriLoader calls this through the
     * AssetFetcherFactory interface.
     */
    public final DataFetcher r(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * Completes the MediaBrowserService.Result in b from parcelled data: a list becomes a list of
     * MediaItems, a single Parcel becomes one MediaItem, and anything else, null included, sends
     * null. Each parcel is rewound to position 0 before reading and recycled afterwards, so it
     * must not be used again.
     */
    public final void s(Object obj) {
        if (obj instanceof List) {
            MediaBrowserService.Result result = (MediaBrowserService.Result) b;
            List parcels = (List) obj;
            ArrayList<MediaBrowser.MediaItem> items = null;
            if (parcels != null) {
                items = new ArrayList<>();
                for (Parcel parcel : (List<Parcel>) parcels) {
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
            result.sendResult(items);
        } else if (obj instanceof Parcel) {
            Parcel parcel = (Parcel) obj;
            parcel.setDataPosition(0);
            ((MediaBrowserService.Result) b).sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        } else {
            ((MediaBrowserService.Result) b).sendResult(null);
        }
    }

    /**
     * Writes the stream under the temporary name from k in the directory from m, copying in 1 KiB
     * chunks; the output and the input stream are both closed even on failure, and key "a" with
     * JSON gives lottie_cache_a.temp.json.
     */
    public final File t(String cacheKey, InputStream stream, FileExtension extension) throws IOException {
        String fileName = k(cacheKey, extension, true);
        File file = new File(m(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    @Override
    public final String toString() {
        // Kind 18 appends the SupportRequestManagerFragment held in b to the default text.
        switch (a) {
            case 18:
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment) b + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object convert(byte[] bArr) {
        return v(bArr);
    }

    /**
     * Wraps the bytes in a stream, matching the InputStream data class from c().
     */
    public final Object v(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public final Object rewindAndGet() throws IOException {
        return w();
    }

    /**
     * Kind 8 resets the buffered stream to the mark set in its constructor and returns it; every
     * other kind falls through to o(), which needs b set as the kind 9 constructor sets it.
     */
    public final Object w() throws IOException {
        switch (a) {
            case 8:
                ((RecyclableBufferedInputStream) this.b).reset();
                return (RecyclableBufferedInputStream) this.b;
        }

        return o();
    }

    /**
     * Rebuilds a kind 6 map from the text f() produces, with element 0 as key and element 1 as
     * value; a later duplicate key overwrites the earlier value, and on a parse error the entries
     * read so far are kept and the error is logged.
     */
    public c_2(String json) {
        a = 6;
        b = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONArray entry = array.getJSONArray(i);
                ((LinkedHashMap<String, String>) b).put(entry.getString(0), entry.getString(1));
            }
        } catch (Throwable e) {
            LogUtils.error(String.valueOf(e));
        }
    }

    @Override
    public final DataFetcher build(Uri uri) {
        return a(uri);
    }

    /**
     * b must be a ContentResolver; this serves as the LocalUriFetcherFactory that kind 15's
     * UriLoader receives.
     */
    public final DataFetcher a(Uri uri) {
        return new StreamLocalUriFetcher(((ContentResolver) this.b), uri);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        return b(view, insets, padding);
    }

    /**
     * Kind 20 updates a BottomAppBar; any other kind adds the system window insets to the padding
     * saved at setup. In that case the bottom inset goes to the bottom, and left and right go to
     * start and end, swapped when the layout direction is 1 (right-to-left). In RTL with left 0
     * and right 48, start grows by 48 and end by 0. The padding object itself is mutated.
     */
    public final WindowInsetsCompat b(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        switch (this.a) {
            case 20: {
                BottomAppBar bottomAppBar = (BottomAppBar) b;

                // Each inset is stored only when its flag is set. Animators are cancelled and
                // layout is recomputed only when the left or right value changed.
                // These fields and methods are private in BottomAppBar.
                if ((Boolean) readField(bottomAppBar, "paddingBottomSystemWindowInsets")) {
                    writeField(bottomAppBar, "bottomInset", insets.getSystemWindowInsetBottom());
                }

                boolean leftChanged = false;
                if ((Boolean) readField(bottomAppBar, "paddingLeftSystemWindowInsets")) {
                    // Each changed flag is computed before the stored value is overwritten.
                    leftChanged = (Integer) readField(bottomAppBar, "leftInset") != insets.getSystemWindowInsetLeft();
                    writeField(bottomAppBar, "leftInset", insets.getSystemWindowInsetLeft());
                }

                boolean rightChanged = false;
                if ((Boolean) readField(bottomAppBar, "paddingRightSystemWindowInsets")) {
                    rightChanged = (Integer) readField(bottomAppBar, "rightInset") != insets.getSystemWindowInsetRight();
                    writeField(bottomAppBar, "rightInset", insets.getSystemWindowInsetRight());
                }

                if (leftChanged || rightChanged) {
                    Animator animator = (Animator) readField(bottomAppBar, "modeAnimator");
                    if (animator != null) {
                        animator.cancel();
                    }

                    Animator animator2 = (Animator) readField(bottomAppBar, "menuAnimator");
                    if (animator2 != null) {
                        animator2.cancel();
                    }
                    invokeMethod(bottomAppBar, "setCutoutState");
                    invokeMethod(bottomAppBar, "setActionMenuViewPosition");
                }

                return insets;
            }

            default: {
                int paddingBottom = padding.bottom;
                padding.bottom = insets.getSystemWindowInsetBottom() + paddingBottom;

                boolean isRtl = view.getLayoutDirection() == 1;
                int left = insets.getSystemWindowInsetLeft();
                int right = insets.getSystemWindowInsetRight();
                padding.start += isRtl ? right : left;
                padding.end += isRtl ? left : right;

                view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
                return insets;
            }
        }
    }

    /**
     * Kind 8: 5242880 is 5 × 1024 × 1024 bytes, and the mark at the start is what w() resets to;
     * the pooled buffer goes back through b().
     */
    public c_2(InputStream stream, ArrayPool pool) {
        a = 8;
        RecyclableBufferedInputStream bufferedStream = new RecyclableBufferedInputStream(stream, pool);
        b = bufferedStream;
        // 5 MB mark limit so the stream can be rewound.
        bufferedStream.mark(5242880);
    }

    /**
     * Creates the default target for kinds that need no outside object: 6 gets an empty map, 12 a
     * handler pointing back at this, 16 a nested kind 13 instance holding a ModelCache, 17 an
     * empty queue, and 21 nothing, so b stays null; every other kind gets an empty HashMap, such
     * as the one l() reads.
     */
    public c_2(int kind) {
        this.a = kind;
        switch (kind) {
            case 6:
                b = new LinkedHashMap<>();
                return;
            case 12:
                b = new MultiCallbackHandler(this, 11);
                return;
            case 16:
                b = new c_2();
                return;
            case 17:
                b = new ArrayDeque<>(0);
                return;
            case 21:
                return;
            default:
                b = new HashMap<>();
        }
    }

    /**
     * Kind 9: keeps the descriptor in a handler so o() can rewind it.
     */
    public c_2(ParcelFileDescriptor descriptor) {
        a = 9;
        b = new MultiCallbackHandler(descriptor, 8);
    }

    /**
     * Kind 13 holds the ModelCache shared by every HttpGlideUrlLoader that the owning kind 16
     * instance builds.
     */
    public c_2() {
        a = 13;
        // Same size as Glide's HttpGlideUrlLoader.Factory cache.
        b = new ModelCache(500);
    }

    /**
     * Delegates to the generic constructor with kind 24 and the adapter as target.
     */
    public c_2(TreeTypeAdapter adapter) {
        this(adapter, 24);
    }

    /**
     * Walks from the runtime class up through its superclasses and returns the first declared
     * field with that name, made accessible, so fields declared on a superclass are found too.
     */
    private static java.lang.reflect.Field findField(Class type, String name) throws NoSuchFieldException {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Wraps any reflective failure in IllegalStateException, so a wrong name fails at runtime
     * rather than at compile time.
     */
    private static Object readField(Object owner, String name) {
        try {
            return findField(owner.getClass(), name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeField(Object owner, String name, Object value) {
        try {
            findField(owner.getClass(), name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks only at methods declared on the runtime class itself, not its superclasses, and takes
     * no arguments.
     */
    private static void invokeMethod(Object owner, String name) {
        try {
            java.lang.reflect.Method method = owner.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds a static method with one parameter of exactly argType and calls it with a null
     * receiver.
     */
    private static void invokeStatic(Class type, String name, Class argType, Object arg) {
        try {
            java.lang.reflect.Method method = type.getDeclaredMethod(name, argType);
            method.setAccessible(true);
            method.invoke(null, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
