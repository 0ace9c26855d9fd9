/*
 * Callback run with a line name that refreshes the station list and restarts the view model's load
 * job. In list mode it replaces the adapter's rows only when the line changes, scrolling to the
 * selected index if one is set, and posts a task with the new rows while no index is selected. The
 * load job is cancelled and relaunched on every call, even for a null name or in map mode.
 */
package app.realtime.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.scroll.DeferredScroll;
import app.store.ViewUtils;
import app.task.TaskRunner;

import com.dormeno.metro.ui.realtime.RealtimeListActivity;
import com.dormeno.metro.ui.realtime.RealtimeListVm;

import app.coroutines.CoroutineLaunchers;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import logging.AppLog;

public final class RouteListHandler extends Lambda implements Function1 {
    public final RealtimeListActivity activity;

    public RouteListHandler(RealtimeListActivity realtimeListActivity) {
        super(1);
        this.activity = realtimeListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        RealtimeListActivity realtimeListActivity = this.activity;
        if (str != null) {
            // A stored view type of 1 skips all list work and only writes a log line.
            if (realtimeListActivity.getPrefs().sharedPrefs.getInt("real_view_type", 0) == 1) {
                AppLog.instance.log("Map Type!");
            } else {
                ArrayList<RealtimeItem> stationsByLine = realtimeListActivity.getStationsByLine(str);
                RecyclerView.Adapter adapter = realtimeListActivity.getBinding().routeList.getAdapter();
                if (adapter != null) {
                    RealtimeAdapter realtimeAdapter = (RealtimeAdapter) adapter;
                    // Comparing with the adapter's current line avoids replacing the rows and
                    // re-scrolling when the same line arrives again.
                    if (!Objects.equals(realtimeAdapter.lineName, str)) {
                        realtimeAdapter.lineName = str;
                        realtimeAdapter.setItems(stationsByLine);
                        Number number = realtimeListActivity.getViewModel().selectedIndex;
                        if (number != null) {
                            int intValue = number.intValue();
                            // Posting defers the scroll until after the current UI-thread work, so
                            // it runs after the new items were set.
                            realtimeListActivity.getBinding().routeList.post(new DeferredScroll(intValue, 3, realtimeListActivity));
                        }
                    }
                }
                if (realtimeListActivity.getViewModel().selectedIndex == null) {
                    realtimeListActivity.getBinding().routeList.post(new TaskRunner(13, realtimeListActivity, stationsByLine));
                }
            }
        }
        int i = RealtimeListActivity.DEFAULT_CODE;
        RealtimeListVm viewModel = realtimeListActivity.getViewModel();
        Job job = viewModel.loadJob;
        // Cancelling the previous job first keeps repeated calls from stacking countdown
        // coroutines; the new job replaces it in loadJob.
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        viewModel.loadJob = CoroutineLaunchers.launch(ViewUtils.viewModelScope(viewModel), null, new CountDownCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
