/*
 * Serves as both a Glide ModelLoaderFactory and a ResourceTranscoder over one Resources object.
 * build() picks the inner loader for ResourceLoader from kind, and transcode() wraps a decoded
 * bitmap resource as a lazily created drawable. teardown() releases nothing because the factory
 * holds no state beyond its two fields.
 */
package app.model;

import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class ResourceModelFactory implements ModelLoaderFactory, ResourceTranscoder
{
    public final int kind;
    public final Resources resources;

    public ResourceModelFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    /**
     * A one-argument instance gets kind 2, which takes the default UnitModelLoader path in
     * build().
     */
    public ResourceModelFactory(Resources resources) {
        kind = 2;
        this.resources = resources;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loadOptions) {
        switch (kind)
        {
            // Every kind except 0 wraps UnitModelLoader. Kind 0 instead delegates to the
            // Uri-to-ParcelFileDescriptor loader obtained from the multi-loader factory.
            default:
                return new ResourceLoader(resources,
                                          UnitModelLoader.getInstance());
            case 0:
                return new ResourceLoader(resources,
                                          loadOptions.build(Uri.class,
                                                  ParcelFileDescriptor.class));
        }
    }

    @Override
    public void teardown() {
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // A null input returns null without building a drawable wrapper.
        if (resource == null) {
            return null;
        } else {
            return LazyBitmapDrawableResource.obtain(resources, resource);
        }
    }

}
