package home;

import androidx.lifecycle.MutableLiveData;

import com.fenlador.lib.tts.viewmodel.BannerList;

/**
 * Holds the home banners; filled from /mapi/settings/banners.
 */
public final class BannerViewModel {
    public final MutableLiveData<BannerList> banner = new MutableLiveData<>();

    public final MutableLiveData<BannerList> getBanner() {
        return banner;
    }
}
