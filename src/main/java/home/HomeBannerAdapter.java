/*
 * Banner pages start from an empty list and are filled later. Each page loads the bean's imagePath
 * into its image view with Glide, bound to that view.
 */
package home;

import com.bumptech.glide.Glide;
import com.fenlador.lib.tts.viewmodel.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/**
 * Banner pages: one image per BannerBean.
 */
public final class HomeBannerAdapter extends BannerImageAdapter<BannerBean> {

    public HomeBannerAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public final void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        Glide.with(holder.imageView).load(data.imagePath).into(holder.imageView);
    }
}
