/*
 * Holds one LiveData with the latest message. post may run on any thread, and when several posts
 * arrive before the main thread runs, only the last one is delivered.
 */
package app.event;

import androidx.lifecycle.MutableLiveData;

/**
 * The app's message bus: the last posted message, observable on the main thread.
 */
public class EventBus {
    public static final EventBus instance = new EventBus();
    public final MutableLiveData<EventMessage> messages = new MutableLiveData<>();

    public static EventBus getInstance() {
        return instance;
    }

    public void post(EventMessage message) {
        messages.postValue(message);
    }
}
