/*
 * Paged list of TTS tasks with per-task actions. A paging loader fetches the tasks, and the
 * adapter shows them through a TaskItemDelegate. Two static helpers save a task's audio to the
 * music folder or download it into the cache. The first page is requested under code 1280 when the
 * view appears with an empty list and on pull-to-refresh. The response and error hooks also accept
 * code 1281, whose error ends load-more. When the view is torn down, the loader's m() is called
 * and any downloaders are cancelled and have their executors shut down, before the holders are
 * dropped.
 */
package tts.task.ui;

import android.os.Bundle;
import android.view.View;

import app.asr.task.MultiTypeListAdapter;
import cn.hutool.core.io.file.FileNameUtil;
import app.logging.StringUtils;
import navigation.FragmentNavigator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.bgm.BgmPagingLoader;
import com.fenlador.lib.tts.ui.task.TaskItemDelegate;
import com.fenlador.lib.tts.ui.task.TtsTaskPresenter$ViewProtocol;
import com.fenlador.lib.tts.viewmodel.TtsTaskBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.recyclerview.UIRefreshLayout;

import download.DownloadDialogHolder;
import download.SingleFileDownloader;


import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

@Route(path = "/tts/task")
public class TtsTaskFragment extends BaseKeyboardFragment implements TtsTaskPresenter$ViewProtocol {

    public static final int TAG_STATIC_ZERO;
    /**
     * Created by the first downloadTaskAudio call that has permission; dropped in onDestroyView.
     */
    public TaskAudioDownloader audioDownloader;
    public UIRefreshLayout refreshLayout;
    public UIRecyclerView recyclerView;
    /**
     * The adapter's delegate is set in onViewCreated, after the adapter is attached to the list.
     */
    public final MultiTypeListAdapter listAdapter = new MultiTypeListAdapter(15, 0);
    /**
     * Built with this fragment, so the option runnables can reach the fragment through its
     * fragment field.
     */
    public final TaskItemDelegate taskPresenter = new TaskItemDelegate(this);
    /**
     * Created in onViewCreated. onViewAppeared uses it without a null check, so it relies on the
     * view having been created first.
     */
    public BgmPagingLoader bgmPresenter;
    /**
     * Created on the first saveMusic call and reused; cleared in onDestroyView.
     */
    public DownloadDialogHolder musicDownloader;

    static {
        TAG_STATIC_ZERO = 0;
    }

    @Override
    public final int layoutId() {
        return R.layout.tts_task_fragment;
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Only an empty list triggers the first-page load, so returning to the page keeps the rows
        // already shown.
        if (listAdapter.isEmpty()) {
            BgmPagingLoader presenter = bgmPresenter;
            presenter.pageCursor = 1;
            presenter.hasMore = false;
            presenter.pageIndex = 1;
            // Requests page 1 with 20 rows under code 1280, so the response and error hooks treat
            // it as a first-page load.
            presenter.z(TtsApis.instance.getTaskList(1, 20), 1280);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bgmPresenter = new BgmPagingLoader(this, 2);
        refreshLayout = (UIRefreshLayout) view.findViewById(R.id.tts_task_refresh_layout);
        refreshLayout.setupRefreshHeader(new TaskRefreshListener(this));
        refreshLayout.setupRefreshFooter(new TaskRefreshListener(this));
        recyclerView = (UIRecyclerView) view.findViewById(R.id.tts_task_recycler_view);
        recyclerView.setVerticalLinear();
        recyclerView.setVerticalSpacingDp(12, true);
        recyclerView.setAdapter(listAdapter);
        listAdapter.delegate = taskPresenter;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        BgmPagingLoader presenter = this.bgmPresenter;
        if (presenter != null) {
            // The loader's m() is called on teardown, but only if onViewCreated created a loader.
            presenter.m();
        }
        DownloadDialogHolder musicDownloader = this.musicDownloader;
        if (musicDownloader != null) {
            SingleFileDownloader downloader = musicDownloader.task;
            if (downloader != null) {
                // The download is cancelled first; shutdown() then stops the executor from taking
                // new work, and the isShutdown check skips an executor that is already shut down.
                downloader.cancel();
                ExecutorService executor = downloader.executor;
                if (executor != null && !executor.isShutdown()) {
                    downloader.executor.shutdown();
                }
            }
            this.musicDownloader = null;
        }
        TaskAudioDownloader audioDownloader = this.audioDownloader;
        if (audioDownloader != null) {
            SingleFileDownloader downloader = audioDownloader.downloader;
            if (downloader != null) {
                downloader.cancel();
                ExecutorService executor = downloader.executor;
                if (executor != null && !executor.isShutdown()) {
                    downloader.executor.shutdown();
                }
            }
            // task is cleared too, so the detached holder no longer refers to the task bean.
            audioDownloader.task = null;
            this.audioDownloader = null;
        }
    }

    @Override
    public final boolean handleResponseCode(int requestCode) {
        // Example: 1280 shows the list's loading view unless a pull-to-refresh is already showing
        // its own indicator. 1281 is accepted with no change to the UI. Any other code returns
        // false.
        if (requestCode != 1280) {
            if (requestCode != 1281) {
                return false;
            }
            return true;
        }
        if (refreshLayout.isRefreshing()) {
            return true;
        } else {
            recyclerView.showLoadingView();
            return true;
        }
    }

    @Override
    public final boolean handleRequestError(int requestCode) {
        // On failure, 1281 ends load-more. 1280 ends an active refresh, or on a first load shows
        // the empty view. Other codes return false.
        if (requestCode != 1280) {
            if (requestCode != 1281) {
                return false;
            }
            refreshLayout.finishLoadMore();
            return true;
        } else {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else {
                recyclerView.showEmptyView();
            }
            return true;
        }
    }

    /**
     * The first page replaces all rows; later pages are appended in appendTasks.
     */
    @Override
    public final void showTasks(ArrayList dataSource, boolean hasMore) {
        refreshLayout.setHasMoreData(hasMore);
        listAdapter.setItems(dataSource);
    }

    @Override
    public final void appendTasks(ArrayList dataSource, boolean hasMore) {
        // Rows are added after the existing ones, and the footer's has-more flag is updated from
        // this page.
        refreshLayout.setHasMoreData(hasMore);
        listAdapter.addItems(dataSource);
    }

    @Override
    public final void onRequestFailed() {
    }

    /**
     * 保存音乐
     *
     * @param url  音频地址
     * @param name 音频名称
     */
    public static void saveMusic(TtsTaskFragment fragment, String url, String name) {

        // The extension comes from the URL, so a URL ending in .mp3 gives mp3.
        String suffix = FileNameUtil.extName(url);

        String finalFileName;
        // Example: name "t42" with the suffix mp3 gives 声匣_t42.mp3; an empty name uses the current
        // time string instead.
        if (StringUtils.isNotEmpty(name)) {
            finalFileName = "声匣_" + name + "." + suffix;
        } else {
            finalFileName = "声匣_" + StringUtils.currentTimeString() + "." + suffix;
        }

        if (fragment.musicDownloader == null) {
            fragment.musicDownloader = new DownloadDialogHolder(fragment.getContext());
        }
        DownloadDialogHolder downloader = fragment.musicDownloader;
        // Without the permission this check reports, nothing is saved and no message is shown
        // here.
        if (FragmentNavigator.checkPermission(downloader.context, null)) {
            String[] parts = new String[1];
            String musicDir = QXFileManager.musicPath();
            // The name joined to the music folder is checkDuplication's result, not finalFileName
            // itself.
            parts[0] = QXFileManager.checkDuplication(musicDir, finalFileName);
            String path = QXFileManager.joinPath(musicDir, parts);
            // The holder's mode is set to 1 before the download starts, and its dismissRunnable is
            // passed as the download's listener.
            downloader.mode = 1;
            downloader.getTask().download(url, path, downloader.dismissRunnable);
        }
    }

    public static void downloadTaskAudio(TtsTaskFragment fragment, TtsTaskBean task, boolean useBgmPath) {
        // Permission is checked first; without it no downloader is created.
        if (FragmentNavigator.checkPermission(fragment.getContext(), null)) {
            if (fragment.audioDownloader == null) {
                fragment.audioDownloader = new TaskAudioDownloader(fragment.getContext());
            }
            TaskAudioDownloader downloader = fragment.audioDownloader;
            // A null task or an empty filepath skips both downloads, including the BGM one, even
            // though that one uses audioBgmPath.
            if (task != null && !StringUtils.isEmpty(task.filepath)) {
                downloader.task = task;
                if (useBgmPath) {
                    String suffix = FileNameUtil.extName(task.audioBgmPath);
                    // Example: at millisecond time T, a BGM URL ending in .m4a is saved as
                    // T_BGM.m4a in the tts cache folder.
                    String fileName = System.currentTimeMillis() + "_BGM." + suffix;
                    downloader.downloadAudio(task.audioBgmPath, fileName);
                } else {
                    String suffix = FileNameUtil.extName(task.filepath);
                    // The main audio uses only the time value and the extension, for example
                    // T.mp3.
                    String fileName = System.currentTimeMillis() + "." + suffix;
                    downloader.downloadAudio(task.filepath, fileName);
                }
            }
        }
    }

}
