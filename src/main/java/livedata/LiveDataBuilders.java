package livedata;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

/** The name the view models turn a Flow into LiveData by: lifecycle's Flow.asLiveData(). */
public final class LiveDataBuilders {
    private LiveDataBuilders() {
    }

    public static <T> LiveData<T> asLiveData(Flow<? extends T> flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
