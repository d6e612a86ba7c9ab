/*
 * Shows a poster in a dialog. onViewCreated keeps references to the container, image, title and
 * progress views and wires the save and close buttons, while each onResume starts the
 * customer-service-info request with progress handling.
 */
package mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseDialogFragment;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.business.mine.api.MineApis;
import com.fenlador.uikit.widget.UIActivityIndicatorView;
import com.fenlador.uikit.widget.UIImageView;

import app.callback.MultiCallbackHandler;

public class PosterDialog extends BaseDialogFragment {
    public static final int TAG;

    /**
     * Public so other classes in this package can reach the views; SavePosterClickListener renders
     * container into the saved image.
     */
    public LinearLayout container;
    public UIImageView imageView;
    public TextView titleView;
    public UIActivityIndicatorView progressView;

    static {
        TAG = 0;
    }

    @Override
    public final int layoutId() {
        return R.layout.dialog_poster;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume, so the request is sent again each time the dialog resumes, not only
        // when it is first shown; PosterProgressHandler receives this dialog.
        MultiCallbackHandler.enqueueWithProgress(MineApis.api.getCustomerServiceInfo(), true, new PosterProgressHandler(this), new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(this, 25));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        container = (LinearLayout) view.findViewById(R.id.dialog_poster_container);
        imageView = (UIImageView) view.findViewById(R.id.dialog_poster_image_view);
        titleView = (TextView) view.findViewById(R.id.dialog_poster_title_view);
        progressView = (UIActivityIndicatorView) view.findViewById(R.id.dialog_poster_progress_view);

        view.findViewById(R.id.dialog_poster_save_view).setOnClickListener(new SavePosterClickListener(this, 0));
        view.findViewById(R.id.dialog_poster_close_view).setOnClickListener(new SavePosterClickListener(this, 1));
    }
}
