/*
 * Keeps a set of state listeners and an enabled flag, and registers one broadcast receiver on the
 * stored context with the given filter only while the flag is set or the set is non-empty. Every
 * public method is synchronized on the registry. The three methods that change the flag or the set
 * call updateReceiver right after the change. Broadcasts reach the subclass's onReceive through
 * EventReceiver, while notifyListeners passes a state object to each listener in the set.
 */
package app.core.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import com.google.android.play.core.internal.ag;
import com.google.android.play.core.internal.aw;
import com.google.android.play.core.splitcompat.p;

public abstract class ListenerRegistry {

  private final IntentFilter filter;
  private final Context context;
  /**
   * A HashSet, so adding the same listener twice keeps one entry, and a single removeListener call
   * drops it.
   */
  protected final Set listeners = new HashSet();
  public final ag logger;

  private EventReceiver receiver = null;
  private volatile boolean enabled = false;

  protected ListenerRegistry(ag logger, IntentFilter filter, Context context) {
    this.logger = logger;
    this.filter = filter;
    this.context = p.c(context);
  }

  protected abstract void onReceive(Context context, Intent intent);

  // Keeps the broadcast receiver registered only while it is enabled or has listeners.
  private void updateReceiver() {
    // The receiver null checks stop the register and unregister calls from repeating, so enabling
    // again while already registered does nothing.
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
    aw.d(
        listener, "Registered Play Core listener should not be null.");
    listeners.add(listener);
    updateReceiver();
  }

  public final synchronized void removeListener(StateListener listener) {
    logger.d("unregisterListener");
    aw.d(
        listener, "Unregistered Play Core listener should not be null.");
    listeners.remove(listener);
    updateReceiver();
  }

  @SuppressWarnings("unchecked")
  public final synchronized void notifyListeners(Object state) {
    // Loops over a snapshot so that a listener which adds or removes listeners from onStateChanged
    // does not change the set mid-iteration.
    final HashSet<StateListener> copy = new HashSet<>(listeners);
    for (StateListener listener : copy) {
      listener.onStateChanged(state);
    }
  }

  public final synchronized boolean isRegistered() {
    return receiver != null;
  }

  // The broadcast receiver the registry registers: hands every broadcast to the registry.
  private static final class EventReceiver extends BroadcastReceiver {
    private final ListenerRegistry registry;

    EventReceiver(ListenerRegistry registry) {
      this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      registry.onReceive(context, intent);
    }
  }
}
