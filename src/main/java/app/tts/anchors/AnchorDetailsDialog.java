/*
 * Bottom sheet showing one anchor's details: avatar, name, a content text and a five-column grid
 * of templates. onViewCreated binds the views and wires the grid to emotionAdapter through an
 * AnchorDetailsDelegate. onResume requests the anchor detail whenever anchorId is positive and
 * passes the reply to AnchorDetailsHandler. onPause stops any audio the adapter's player started.
 * The views and the adapter are public fields that AnchorDetailsDelegate reads directly.
 */
package app.tts.anchors;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseBottomSheetFragment;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.uikit.recyclerview.GridSpacingItemDecoration;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UICircleImageView;

import app.account.listener.ActionClickListener;
import app.callback.MultiCallbackHandler;
import app.media.AudioPlayer;
import app.logging.CommonUtils;

public class AnchorDetailsDialog extends BaseBottomSheetFragment {

    public static final int DEFAULT_ANCHOR_ID = 0;

    public TextView contentView, nameView;
    public UICircleImageView avatarView;
    /**
     * While anchorId is 0 (the default), no request is made on resume, so it must be set before
     * onResume for details to load.
     */
    public int anchorId = 0;
    /**
     * Mode 0 makes the adapter bind EmotionViewHolder cells from TtsAnchorTemplateDTO items, with
     * single selection turned on.
     */
    public final AnchorListAdapter emotionAdapter = new AnchorListAdapter(0);


    @Override
    public final int layoutId() {
        return R.layout.tts_anchor_details_dialog;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The field is read directly rather than through getAudioPlayer, which would create a
        // player. If nothing was ever played there is no player and nothing to stop.
        AudioPlayer player = (AudioPlayer) emotionAdapter.audioPlayer;
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (anchorId > 0) {
            // The request runs on every resume, so returning to the sheet fetches the detail
            // again.
            MultiCallbackHandler.enqueueWithProgress(TtsApis.instance.getAnchorDetail(0, anchorId), false, null, new AnchorDetailsHandler(this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        avatarView = view.findViewById(R.id.anchor_details_avatar_view);
        nameView = view.findViewById(R.id.anchor_details_name_tv);
        contentView = view.findViewById(R.id.anchor_details_content_tv);

        view.findViewById(R.id.anchor_details_close_btn).setOnClickListener(new ActionClickListener(this, 19));

        // 配置模板列表（5列网格）
        UIRecyclerView recyclerView = (UIRecyclerView) view.findViewById(R.id.anchor_details_recycler_view);
        recyclerView.setVerticalGrid(5);
        int spacing = CommonUtils.dp2px(view.getContext(), 15);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();
        decoration.includeEdge = false;
        decoration.spacing = 0;
        // Only the 15dp vertical spacing is non-zero, so rows are spaced apart while columns get
        // no horizontal gap.
        decoration.verticalSpacing = spacing;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(emotionAdapter);
        // Selecting a template cell reaches AnchorDetailsDelegate.onItemSelected, which copies
        // that template's content into contentView.
        emotionAdapter.delegate = new AnchorDetailsDelegate(this);
    }


}
