package app.core.listener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import z5.h1_2;
import z5.h_2;
import z5.l1_2;

public abstract class ListenerRegistry {

  private final IntentFilter filter;
  private final Context context;
  protected final Set listeners = new HashSet();
  public final h_2 logger;

  private EventReceiver receiver = null;
  private volatile boolean enabled = false;

  protected ListenerRegistry(h_2 logger, IntentFilter filter, Context context) {
    this.logger = logger;
    this.filter = filter;
    this.context = h1_2.a(context);
  }

  protected abstract void onReceive(Context context, Intent intent);

  // Keeps the broadcast receiver registered only while it is enabled or has listeners.
  private void updateReceiver() {
    if ((enabled || !listeners.isEmpty()) && receiver == null) {
      this.receiver = new EventReceiver(this);
      context.registerReceiver(receiver, filter);
    }
    if (!(enabled || !listeners.isEmpty()) && receiver != null) {
      context.unregisterReceiver(receiver);
      this.receiver = null;
    }
  }

  public final synchronized void setEnabled(boolean enabled) {
    this.enabled = enabled;
    updateReceiver();
  }

  public final synchronized void addListener(StateListener listener) {
    logger.d("registerListener");
    l1_2.a(
        listener, "Registered Play Core listener should not be null.");
    listeners.add(listener);
    updateReceiver();
  }

  public final synchronized void removeListener(StateListener listener) {
    logger.d("unregisterListener");
    l1_2.a(
        listener, "Unregistered Play Core listener should not be null.");
    listeners.remove(listener);
    updateReceiver();
  }

  @SuppressWarnings("unchecked")
  public final synchronized void notifyListeners(Object state) {
    final HashSet<StateListener> copy = new HashSet<>(listeners);
    for (StateListener listener : copy) {
      listener.onStateChanged(state);
    }
  }

  public final synchronized boolean isRegistered() {
    return receiver != null;
  }
}
