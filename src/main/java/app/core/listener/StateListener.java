package app.core.listener;

/**
 * Receives state updates dispatched by a {@link ListenerRegistry}.
 */
public interface StateListener<StateT> {
  /**
   * Called once for each notifyListeners call, with the state passed there.
   */
  void onStateChanged(StateT state);
}
