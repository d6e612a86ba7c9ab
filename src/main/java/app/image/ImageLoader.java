/*
 * Loads a URL into an ImageView through Glide, caching the fetched source data on disk. Both
 * methods return early when the view has no context or its Activity is finishing. An exception is
 * printed, and the fallback variant then sets the fallback drawable directly.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public abstract class ImageLoader
{
    /**
     * DiskCacheStrategy.DATA stores the retrieved original data, not the decoded or transformed
     * result.
     */
    public static final RequestOptions OPTIONS =
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);

    public static void loadImage(ImageView view, String url) {
        try {
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            // Starting a Glide request for an Activity that is going away can fail, so the load is
            // skipped instead.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
            RequestBuilder builder = Glide.with(context).asDrawable().load(url);
            builder.apply(OPTIONS).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithFallback(ImageView view, String url, int fallback) {
        try {
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
            RequestBuilder builder = Glide.with(context).asDrawable().load(url);
            ((RequestBuilder) ((RequestBuilder) builder.apply(OPTIONS).placeholder(fallback))
                    .error(fallback))
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
            // This covers exceptions thrown while building the request, which the error() image
            // above does not reach.
            view.setImageResource(fallback);
        }
    }
}
