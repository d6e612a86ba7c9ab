/*
 * Shows the user's recognition task list inside the home screen and acts as the view for
 * AsrTaskListPresenter. The presenter is made when the view is created. It is asked for the first
 * page when the view appears for a logged-in user with an empty list, or whenever an
 * ASR_HOME_TASK_REFRESH notification arrives. It answers through showTaskList, which replaces the
 * items, and showMoreTasks, which appends them. handleRequestError and handleResponseCode switch
 * the list's loading and refreshing indicators by request id, and item taps go to
 * TaskItemClickListener.
 */
package app.asr.home;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.asr.ui.task.AsrTaskPresenter$ViewProtocol;
import com.fenlador.uikit.kvo.NotificationObserver;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.asr.task.AsrTaskListPresenter;
import app.asr.task.MultiTypeListAdapter;
import app.callback2.ActionDispatcher;
import app.account.listener.ActionClickListener;
import notification.NotificationCenter;

import java.util.ArrayList;

public class AsrTaskFragment extends BaseKeyboardFragment implements AsrTaskPresenter$ViewProtocol, NotificationObserver {
    public AsrTaskListPresenter presenter;
    /**
     * Created with the fragment rather than in onViewCreated, so onViewAppeared can test isEmpty
     * and TaskItemClickListener can read items by position.
     */
    public final MultiTypeListAdapter adapter = new MultiTypeListAdapter(0, 0);
    public final TaskItemClickListener itemClickListener = new TaskItemClickListener(this);
    public UIRecyclerView recyclerView;

    @Override
    public void showMoreTasks(ArrayList taskList, boolean hasMore) {
        this.recyclerView.setHasMoreData(hasMore);
        // Appends the next page to the current items, unlike showTaskList, which replaces them.
        this.adapter.addItems(taskList);
    }

    @Override
    public int layoutId() {
        return R.layout.tools_asr_home_task_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != this.presenter) {
            this.presenter.m();
        }
        // Matches the addObserver in onViewCreated, so no refresh notification reaches this
        // fragment after its view is gone.
        NotificationCenter.removeObserver(this, "ASR_HOME_TASK_REFRESH");
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public boolean handleRequestError(int requestId) {
        UIRecyclerView recyclerView;
        switch (requestId) {
            // Id 1281 ends the load-more state and 1280 stops the refresh; any other id returns
            // false.
            case 1281:
                recyclerView = this.recyclerView;
                return recyclerView.finishLoadingMore();
            case 1280:
                recyclerView = this.recyclerView;
                return recyclerView.stopRefreshing();
            default:
                return false;
        }
    }

    @Override
    public boolean handleResponseCode(int responseCode) {
        UIRecyclerView recyclerView;
        switch (responseCode) {
            // Uses the same ids as handleRequestError, but here they start the load-more or
            // refresh indicator.
            case 1281:
                recyclerView = this.recyclerView;
                return recyclerView.startLoadingMore();
            case 1280:
                recyclerView = this.recyclerView;
                return recyclerView.startRefreshing();
            default:
                return false;
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The presenter is made before the list is wired. Nothing triggers a load until
        // onViewAppeared or a notification, and by then recyclerView is set for showTaskList to
        // use.
        this.presenter = new AsrTaskListPresenter(this);

        // 查看全部按钮
        View defaultTabBtn = rootView.findViewById(R.id.asr_home_task_more_btn);
        defaultTabBtn.setOnClickListener(new ActionClickListener(this, 13));

        UIRecyclerView recyclerView = (UIRecyclerView) rootView.findViewById(R.id.asr_home_task_recycler_view);
        this.recyclerView = recyclerView;
        recyclerView.setVerticalLinear();
        recyclerView.setVerticalSpacingDp(12, true);

        ActionDispatcher refreshCallback = new ActionDispatcher(this, 14);
        recyclerView.setupRefreshHeader(refreshCallback);
        recyclerView.setAdapter(adapter);
        // Item taps reach TaskItemClickListener, which reads the tapped task back from this
        // adapter.
        adapter.delegate = this.itemClickListener;

        // observe notification
        NotificationCenter.addObserver(this, "ASR_HOME_TASK_REFRESH");
    }

    @Override
    public void onViewAppeared() {
        super.onViewAppeared();
        boolean login = QXAccountCenter.isLogin();
        // Loading only when the adapter is empty avoids refetching each time the view reappears,
        // and a logged-out user gets no request.
        if (login && this.adapter.isEmpty()) {
            this.presenter.loadFirstPage();
        }
    }

    @Override
    public void showTaskList(ArrayList taskList, boolean hasMore) {
        this.recyclerView.setHasMoreData(hasMore);
        this.adapter.setItems(taskList);
    }

    @Override
    public void onNotification(Object notification, String value) {
        if ("ASR_HOME_TASK_REFRESH".equals(value)) {
            AsrTaskListPresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.loadFirstPage();
            }
        }
    }
}
