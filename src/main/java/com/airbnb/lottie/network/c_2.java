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

import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.p_2;
import androidx.core.view.ActionProvider$VisibilityListener;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.k0_2;
import androidx.core.view.t;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.m.u.h$g;
import com.bumptech.glide.Glide$RequestOptionsFactory;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.model.AssetUriLoader$AssetFetcherFactory;
import com.bumptech.glide.load.model.ByteArrayLoader$Converter;
import com.bumptech.glide.load.model.DataUrlLoader$DataDecoder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader$LocalUriFetcherFactory;
import com.bumptech.glide.load.resource.bitmap.w_2;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils$OnApplyWindowInsetsListener;
import com.google.android.material.internal.b0_2;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.fenlador.lib.account.R;
import com.fenlador.lib.account.viewmodel.AccountSecurityData;
import com.fenlador.lib.account.viewmodel.ProfileData;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.AlertDialogHelper;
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
import java.util.WeakHashMap;

import app.logging.StringUtils;

import app.cache.CharPool;

import app.account.listener.ProfileFragment;
import app.account.listener.SecurityFragment;
import app.account.listener.PasswordEditFragment;
import app.account.listener.InviterBindFragment;
import app.account.listener.PhoneBindFragment;

import app.callback.MultiCallbackHandler;
import app.callback2.ActionDispatcher;
import app.image.ImageLoader;
import http.UrlModelLoader;
import app.model.AssetModelLoader;
import app.model.ContextModelLoader;
import app.model.DecoderModelLoader;
import app.model.LoadOptions;
import model.ModelCache;
import log.AppLogger;
import format.GenderFormatter;
import pool.PoolableRequest;
import fragment.NavFragment;
import request.ResultBuilder;

import org.json.JSONArray;

/**
 * Field a selects the behaviour, and b holds the object it acts on, whose type depends on a.
 * Methods cast b without checking, so calling one for the wrong kind throws ClassCastException.
 */
public final class c_2 implements ActionProvider$VisibilityListener, h$g, Glide$RequestOptionsFactory, DataRewinder, ModelLoaderFactory, AssetUriLoader$AssetFetcherFactory, ByteArrayLoader$Converter, Encoder, UriLoader$LocalUriFetcherFactory, RequestManagerTreeNode, OnApplyWindowInsetsListener, ViewUtils$OnApplyWindowInsetsListener, JsonSerializationContext, JsonDeserializationContext, ApiSuccessHandler, UIAlertDialog$ActionHandler {
    // Selects which of the behaviours below this instance provides.
    public int a;
    public Object b;

    public c_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    /**
     * Every run of non-word characters is dropped. For example, key "a/b.c" with JSON and isTemp
     * gives "lottie_cache_abc.temp.json". Keys that differ only in such characters map to the same
     * name.
     */
    public static String k(String cacheKey, FileExtension extension, boolean isTemp) {
        StringBuilder fileName = new StringBuilder();

        fileName.append("lottie_cache_");
        fileName.append(cacheKey.replaceAll("\\W+", ""));
        fileName.append(isTemp ? extension.tempExtension() : extension.extension);

        return fileName.toString();
    }

    @Override
    public final void a() {
        AuthTask.a((AuthTask) this.b);
    }

    @Override
    public final void b() {
    }

    @Override
    public final ResultBuilder build() {
        return new ResultBuilder();
    }

    @Override
    public final Class c() {
        return InputStream.class;
    }

    @Override
    public final void d() {
        // Only kind 8 acts here. Other kinds return without doing anything.
        switch (a) {
            case 8:
                ((w_2) b).b();
                return;
        }
    }

    @Override
    public final void e() {
        p_2 menuItem = (p_2) this.b;
        n_2 menu = menuItem.n;
        menu.h = true;
        menu.p(true);
    }

    /**
     * Writes the map as an array of [key, value] pairs in insertion order, for example
     * [["a","1"]]. The String constructor reads this format back. Any failure is logged and yields
     * "[]".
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
            AppLogger.log(e);
        }

        return (new JSONArray()).toString();
    }

    @Override
    public final boolean g(Object obj, File file, i_2 options) {
        // A 64 KB buffer is borrowed from the pool. The finally block hands it back on every path.
        byte[] buffer = (byte[]) ((ArrayPool) this.b).c(byte[].class, 65536);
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
            // Closing before setting success means a failed close returns false. A second close on
            // an already closed FileOutputStream has no effect.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so failures are logged only when debug logging is enabled for
            // the tag. Either way the method returns false.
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
    public final void h() {
        // Logout always happens. Navigation is popped only while the fragment is attached.
        QXAccountCenter.loginOut();

        if (((PasswordEditFragment) this.b).isAttachedToNavigationFragment()) {
            ((PasswordEditFragment) this.b).requireNavigationFragment().popAll();
        }
    }

    @Override
    public final void j(YYResult yYResult) {
        // The kind decides which fragment b is. Every kind other than 25, 26 and 27 treats b as a
        // PhoneBindFragment.
        switch (a) {
            case 25:
                AlertDialogHelper.showAlert(((InviterBindFragment) b).getContext(), "绑定成功",
                        "系统已自动发放奖励，请查收",
                        new AlertDialogAction("好的", new ActionDispatcher(this, 3)));
                return;

            case 26:
                ProfileData profileData = (ProfileData) yYResult.data;
                ProfileFragment profileFragment = (ProfileFragment) b;
                ImageLoader.load(profileFragment.avatarView, profileData.avatar, R.drawable.qx_avatar_default);
                ((ProfileFragment) this.b).nicknameRow.setValue(profileData.nickname);
                ((ProfileFragment) this.b).genderRow.setValue(GenderFormatter.format(profileData.sex));
                ((ProfileFragment) this.b).gender = profileData.sex;
                // An empty or missing inviter code clears inviterBound, so a later result can
                // unbind.
                if (StringUtils.isNotEmpty(profileData.bindInviterCode)) {
                    ProfileFragment profileFragment2 = (ProfileFragment) b;
                    profileFragment2.inviterBound = true;
                    profileFragment2.inviterRow.setValue("已绑定:" + profileData.bindInviterCode);
                    ProfileFragment profileFragment3 = (ProfileFragment) b;
                    profileFragment3.inviterRow.setValueTextColor(profileFragment3.getResources().getColor(R.color.ui_color_999));
                } else {
                    ProfileFragment profileFragment4 = (ProfileFragment) b;
                    profileFragment4.inviterBound = false;
                    profileFragment4.inviterRow.setValue("未绑定");
                }
                return;

            case 27:
                AccountSecurityData accountSecurityData = (AccountSecurityData) yYResult.data;
                SecurityFragment securityFragment = (SecurityFragment) b;
                securityFragment.securityData = accountSecurityData;
                securityFragment.usernameRow.setValue(accountSecurityData.username);
                securityFragment.phoneRow.setValue(accountSecurityData.phone);
                securityFragment.passwordRow.setValue(accountSecurityData.hasPassword ? "已设置" : "未设置");
                return;

            default:
                AlertDialogHelper.showMessage(((PhoneBindFragment) b).getContext(), "手机号已更新",
                        new ActionDispatcher(this, 6));
                return;
        }
    }

    /**
     * Returns the first float stored under obj, then key. It returns NaN when either is absent,
     * the inner map or array is null, or the array is empty. Test the result with Float.isNaN.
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
     * A plain file at the cache path is deleted so the directory can be created. The mkdirs result
     * is not checked.
     */
    public final File m() {
        File file = ((LottieNetworkCacheProvider) this.b).a();
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * References are cleared before pooling so recycled requests do not keep old data.
     * Synchronized because the queue is shared.
     */
    public final synchronized void n(PoolableRequest poolableRequest) {
        poolableRequest.data = null;
        poolableRequest.state = null;
        ((Queue<PoolableRequest>) this.b).offer(poolableRequest);
    }

    /**
     * Seeking to offset 0 makes each rewind read from the start. ErrnoException is rethrown as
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
    public final ModelLoader p(LoadOptions loadOptions) {
        // Any kind other than 10, 12 or 15 requires b to be a c_2.
        switch (a) {
            case 10:
                return new AssetModelLoader((AssetManager) b, this);

            case 12:
                return new DecoderModelLoader((DataUrlLoader$DataDecoder) b, 1);

            case 15:
                return new ContextModelLoader(this);

            default:
                return new UrlModelLoader((c_2) b);
        }
    }

    @Override
    public final k0_2 q(View view, k0_2 insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) b;
        WeakHashMap weakHashMap = t.a;

        // Insets are kept only when the layout fits system windows. A relayout is requested only
        // when the stored value actually changes.
        k0_2 newInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(collapsingToolbarLayout.y, newInsets)) {
            collapsingToolbarLayout.y = newInsets;
            collapsingToolbarLayout.requestLayout();
        }

        return insets.a.c();
    }

    @Override
    public final g_2 r(AssetManager assetManager, String str) {
        return new g_2(assetManager, str, 1);
    }

    /**
     * A list sends a list of items, a single Parcel sends one item, and anything else, including
     * null, sends null. Each parcel is rewound to 0 before reading and recycled afterwards, so the
     * caller must not reuse it.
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
     * Writes to the temp-suffixed name in the cache directory and overwrites any existing file.
     * The input stream is always closed, and the output stream is closed even if copying fails.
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
        switch (a) {
            case 18:
                return super.toString() + "{fragment=" + (NavFragment) b + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object v(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public final Object w() throws IOException {
        // Kind 8 rewinds to the mark set in its constructor. Every other kind goes through o(),
        // which needs b to be a MultiCallbackHandler holding a ParcelFileDescriptor.
        switch (a) {
            case 8:
                ((w_2) this.b).reset();
                return (w_2) this.b;
        }

        return o();
    }

    /**
     * Parses the pair format written by f(). A repeated key keeps its first position but takes the
     * last value. A parse error is logged and keeps the pairs read so far.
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
            AppLogger.log(e);
        }
    }

    @Override
    public final DataFetcher a(Uri uri) {
        return new com.bumptech.glide.load.data.a_2(((ContentResolver) this.b), uri, 1);
    }

    @Override
    public final k0_2 b(View view, k0_2 insets, b0_2 padding) {
        switch (this.a) {
            case 20: {
                BottomAppBar bottomAppBar = (BottomAppBar) b;

                // Each inset is stored only when its flag is set. Animators are cancelled and
                // layout is recomputed only when the left or right value changed.
                if (bottomAppBar.W) {
                    bottomAppBar.k0 = insets.a();
                }

                boolean leftChanged = false;
                if (bottomAppBar.e0) {
                    leftChanged = bottomAppBar.m0 != insets.b();
                    bottomAppBar.m0 = insets.b();
                }

                boolean rightChanged = false;
                if (bottomAppBar.f0) {
                    rightChanged = bottomAppBar.l0 != insets.c();
                    bottomAppBar.l0 = insets.c();
                }

                if (leftChanged || rightChanged) {
                    Animator animator = bottomAppBar.S;
                    if (animator != null) {
                        animator.cancel();
                    }

                    Animator animator2 = bottomAppBar.R_2;
                    if (animator2 != null) {
                        animator2.cancel();
                    }
                    bottomAppBar.C();
                    bottomAppBar.B();
                }

                return insets;
            }

            default: {
                // The padding object is mutated, with the bottom inset added to d.
                int paddingBottom = padding.d;
                padding.d = insets.a() + paddingBottom;
                WeakHashMap weakHashMap = t.a;

                // Direction 1 is RTL. Start and end swap there because setPaddingRelative works in
                // start/end terms. For example, RTL with left 10 and right 30 adds 30 to start and
                // 10 to end.
                boolean isRtl = view.getLayoutDirection() == 1;
                int left = insets.b();
                int right = insets.c();
                padding.a += isRtl ? right : left;
                padding.c += isRtl ? left : right;

                view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
        }
    }

    public c_2(InputStream stream, ArrayPool pool) {
        a = 8;
        w_2 bufferedStream = new w_2(stream, pool);
        b = bufferedStream;
        // 5 MB mark limit so the stream can be rewound.
        bufferedStream.mark(5242880);
    }

    /**
     * Kind 21 leaves b null. Unlisted kinds get an empty HashMap.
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
                // This gives the kind-13 instance that p()'s default branch casts b to.
                b = new c_2();
                return;
            case 17:
                char[] hexChars = CharPool.hexChars;
                b = new ArrayDeque<>(0);
                return;
            case 21:
                return;
            default:
                b = new HashMap<>();
        }
    }

    /**
     * Kind 9 backs o(): the descriptor is rewound on every call.
     */
    public c_2(ParcelFileDescriptor descriptor) {
        a = 9;
        b = new MultiCallbackHandler(descriptor, 8);
    }

    public c_2() {
        a = 13;
        b = new ModelCache();
    }

    public c_2(com.google.gson.internal.bind.n_2 adapter) {
        this(adapter, 24);
    }
}
