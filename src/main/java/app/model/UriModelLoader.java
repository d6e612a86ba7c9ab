/*
 * Adapts models for a wrapped Glide loader. Kind 0 turns a String path or URI into a Uri and
 * forwards it only if the inner loader accepts it. Every other kind wraps a URL in a GlideUrl.
 */
package app.model;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.net.URL;

public final class UriModelLoader implements ModelLoader
{
    public final ModelLoader loader;
    public final int kind;

    public UriModelLoader(ModelLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = null;

        switch (kind)
        {
            default:
            case 1:
                // Any kind other than 0 casts the model to URL, so a non-URL model fails with a
                // ClassCastException.
                return loader.buildLoadData(new GlideUrl((URL) model), width, height, options);
            case 0:
                String path = (String) model;
                // An empty or null string leaves uri null, and the method then returns null.
                if (!TextUtils.isEmpty(path)) {
                    if (path.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(path));
                    } else {
                        uri = Uri.parse(path);
                        if (uri.getScheme() == null) {
                            uri = Uri.fromFile(new File(path));
                        }
                    }
                }

                if (uri == null || !loader.handles(uri)) {
                    return null;
                }

                return loader.buildLoadData(uri, width, height, options);
        }
    }

    @Override
    public boolean handles(Object model) {
        switch (kind)
        {
            default:
            case 1:
                return true;
            case 0:
                return true;
        }
    }
}
