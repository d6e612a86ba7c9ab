/*
 * Shows one parsed share-link result and saves its media to the app gallery. The constructors
 * inflate the layout and wire five buttons through initView. setup(result) then fills the text,
 * toggles the cover row, and shows either the video player or a three-column image grid according
 * to mediaType. The static save methods read back what setup stored (result, the player's path,
 * the adapter's items). Each passes a privacy check on fragment and a permission check, then hands
 * target paths to a lazily created DownloadDialogHolder that all saves on this layout share.
 */
package com.fenlador.lib.tools.videoextract.home;

import app.logging.StringUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.asr.task.MultiTypeListAdapter;
import app.logging.ToastUtils;

import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.common.features.media.QXGsyVideoPlayer;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.videoextract.viewmodel.VideoExtractResult;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UITextView;

import download.DownloadDialogHolder;
import download.MultiDownloadState;

import navigation.FragmentNavigator;

import listener.ResultClickListener;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import cn.hutool.core.io.file.FileNameUtil;

public class VEResultLayout extends FrameLayout {

    public Fragment fragment;
    /**
     * Created on first use by getDownloadManager and reused afterwards, so its mode, downloadState
     * and executor carry over from one save call to the next.
     */
    public DownloadDialogHolder downloadManager;
    public VideoExtractResult result;

    public TextView mediaTypeView;
    public TextView mediaTitleView;
    public TextView authorNameView;
    public TextView coverView;
    public UITextView titleCopyButton;
    public UITextView authorCopyButton;
    public View coverCell;

    public LinearLayout videoLayout;
    public QXGsyVideoPlayer videoPlayer;
    public TextView videoSizeView;

    public LinearLayout imagesLayout;
    /**
     * Holds the image links; setup fills it from result.image.urls, and saveImages reads its items
     * back as the list to download.
     */
    public final MultiTypeListAdapter imageAdapter = new MultiTypeListAdapter(9, 0);

    public VEResultLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VEResultLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VEResultLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private DownloadDialogHolder getDownloadManager() {
        if (downloadManager == null) downloadManager = new DownloadDialogHolder(getContext());
        return downloadManager;
    }

    /**
     * Final, so a subclass cannot override a method the constructors call before the subclass is
     * initialized. Each button gets a ResultClickListener holding this layout and its own index,
     * from 0 to 4.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.tools_video_extract_result_layout, this);

        mediaTypeView = findViewById(R.id.media_type_tv);
        mediaTitleView = findViewById(R.id.media_title_tv);
        titleCopyButton = findViewById(R.id.media_title_copy_btn);
        titleCopyButton.setOnClickListener(new ResultClickListener(this, 0));
        authorNameView = findViewById(R.id.media_author_name_tv);
        authorCopyButton = findViewById(R.id.media_author_copy_btn);
        authorCopyButton.setOnClickListener(new ResultClickListener(this, 1));

        coverCell = findViewById(R.id.cover_cell);
        coverView = findViewById(R.id.media_cover_tv);
        findViewById(R.id.media_cover_save_btn).setOnClickListener(new ResultClickListener(this, 2));

        videoLayout = findViewById(R.id.video_layout);
        videoPlayer = findViewById(R.id.video_player_view);
        videoSizeView = findViewById(R.id.video_size_tv);
        findViewById(R.id.video_save_btn).setOnClickListener(new ResultClickListener(this, 3));

        imagesLayout = findViewById(R.id.images_layout);
        UIRecyclerView recyclerView = findViewById(R.id.images_recycler_view);
        recyclerView.setVerticalGrid(3);
        recyclerView.addGridSpacing(12, 12, true);
        recyclerView.setAdapter(imageAdapter);
        findViewById(R.id.images_save_btn).setOnClickListener(new ResultClickListener(this, 4));
    }

    /**
     * The save methods pass this fragment to PrivacyRequireDialog.showIfNotAgreed, so set it
     * before any save can be triggered.
     */
    public void setFragment(Fragment fragment) { this.fragment = fragment; }

    /**
     * Call after construction; each call overwrites the previous result, title and author. A copy
     * button is enabled only when its text is non-empty according to StringUtils.
     */
    public void setup(@NonNull VideoExtractResult result) {
        this.result = result;
        mediaTypeView.setText(result.mediaType == VideoExtractResult.MEDIA_TYPE_IMAGES ? "图集" : "视频");
        title = result.title;
        mediaTitleView.setText(title);
        titleCopyButton.setEnabled(StringUtils.isNotEmpty(title));

        author = result.author;
        authorNameView.setText(author);
        authorCopyButton.setEnabled(StringUtils.isNotEmpty(author));

        if (StringUtils.isEmpty(result.cover)) {
            coverCell.setVisibility(GONE);
        } else {
            coverCell.setVisibility(VISIBLE);
            coverView.setText(result.cover);
        }

        // Only types 1 and 2 switch sections. Any other mediaType keeps the label set above and
        // leaves the visibility of both sections unchanged. A null video or image bean still shows
        // its section, but leaves it unfilled.
        if (result.mediaType == VideoExtractResult.MEDIA_TYPE_VIDEO) {
            mediaTypeView.setText("视频");
            videoLayout.setVisibility(VISIBLE);
            imagesLayout.setVisibility(GONE);
            if (result.video != null) setupVideo(result.video);
        } else if (result.mediaType == VideoExtractResult.MEDIA_TYPE_IMAGES) {
            mediaTypeView.setText("图集");
            videoLayout.setVisibility(GONE);
            imagesLayout.setVisibility(VISIBLE);
            if (result.image != null) {
                imageAdapter.setItems(result.image.urls);
            }
        }
    }

    private void setupVideo(VideoExtractResult.VideoBean video) {
        videoPlayer.setVideoPath(video.url);
        StringBuilder desc = new StringBuilder();
        // The size line uses only known values. Width 1080, height 1920 and a positive size give
        // "1080x1920 " followed by the size text. A width of 0 drops the dimensions and leaves a
        // leading space before the size.
        if (video.width > 0) desc.append(StringUtils.format("%dx%d", video.width, video.height));
        if (video.size > 0) {
            String sizeDesc = QXFileManager.makeSizeDesc(video.size);
            desc.append(" ").append(sizeDesc);
        }
        videoSizeView.setText(desc.toString());
    }

    public String title;
    public String author;

    /**
     * Checks run in order: cover link present, privacy consent through fragment, storage
     * permission. Any failed step returns without downloading. The new jpeg name goes through
     * checkDuplication against the gallery folder before it is joined to that folder.
     */
    public static void saveCover(VEResultLayout view) {
        if (view.result == null || StringUtils.isEmpty(view.result.cover)) {
            ToastUtils.showToast("封面图片链接为空");
            return;
        }
        if (!PrivacyRequireDialog.showIfNotAgreed(view.fragment)) return;
        String url = view.result.cover;
        String filename = QXFileManager.newReadableFilename("jpeg");
        DownloadDialogHolder downloadManager = view.getDownloadManager();
        if (!FragmentNavigator.checkPermission(downloadManager.context, null)) return;
        String galleryPath = QXFileManager.appGalleryPath();
        String path = QXFileManager.joinPath(galleryPath, QXFileManager.checkDuplication(galleryPath, filename));
        downloadManager.mode = 3;
        downloadManager.getTask().download(url, path, downloadManager.dismissRunnable);
    }

    /**
     * Unlike saveCover, the privacy check comes before the link check here. The link is read from
     * the player, which setupVideo loaded from video.url, and the file gets an mp4 name and mode
     * 2.
     */
    public static void saveVideo(VEResultLayout view) {
        if (!PrivacyRequireDialog.showIfNotAgreed(view.fragment)) return;
        String url = view.videoPlayer.getVideoPath();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showToast("视频链接为空");
            return;
        }
        String filename = QXFileManager.newReadableFilename("mp4");
        DownloadDialogHolder downloadManager = view.getDownloadManager();
        if (!FragmentNavigator.checkPermission(downloadManager.context, null)) return;
        String galleryPath = QXFileManager.appGalleryPath();
        String path = QXFileManager.joinPath(galleryPath, QXFileManager.checkDuplication(galleryPath, filename));
        downloadManager.mode = 2;
        downloadManager.getTask().download(url, path, downloadManager.dismissRunnable);
    }

    public static void saveImages(VEResultLayout view) {
        if (!PrivacyRequireDialog.showIfNotAgreed(view.fragment)) return;
        ArrayList<String> urls = view.imageAdapter.items;
        if (urls.isEmpty()) {
            ToastUtils.showToast("图片链接为空");
            return;
        }
        String title = QXFileManager.newReadableMainName();
        DownloadDialogHolder downloadManager = view.getDownloadManager();
        if (!FragmentNavigator.checkPermission(downloadManager.context, null)) return;
        String dstDir = QXFileManager.appGalleryPath();
        downloadManager.mode = 3;
        if (downloadManager.downloadState == null) {
            downloadManager.downloadState = new MultiDownloadState();
        }
        MultiDownloadState state = downloadManager.downloadState;
        if (urls.isEmpty()) {
            ToastUtils.showTip("下载链接为空");
            return;
        }
        // A single-thread pool created once per state object and reused by later calls, so any
        // tasks submitted to it run one at a time.
        if (state.executor == null) {
            state.executor = Executors.newFixedThreadPool(1);
        }
        // One base name is deduplicated for the whole set, with jpeg as its extension, and each
        // file adds a two-digit index. Three links give base_00.jpeg, base_01.jpeg and
        // base_02.jpeg; from 100 images on, the index grows to three digits.
        String mainName = QXFileManager.checkDuplication(dstDir, FileNameUtil.cleanInvalid(title), "jpeg");
        // 逐张生成保存路径
        state.paths = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            String path = QXFileManager.joinPath(dstDir, StringUtils.format("%s_%02d.%s", mainName, i, "jpeg"));
            state.paths.add(path);
        }
        // Every counter and list is reset here because the state object survives from earlier
        // saves. startNext is called only after all fields are in place, starting from index 0.
        state.urls = urls;
        state.total = urls.size();
        state.index = 0;
        state.successCount = 0;
        state.failCount = 0;
        state.cancelled = false;
        state.resultPaths = new ArrayList<>();
        state.listener = downloadManager.cancelRunnable;
        state.startNext();
    }
}
