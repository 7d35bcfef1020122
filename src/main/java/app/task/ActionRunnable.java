package app.task;

public final class ActionRunnable implements Runnable {
  public final N6.d_2 argument;
  public final j5.b_2 target;

  public final int kind;

  /**
   * Fields are final, so the target, argument and kind are fixed once the runnable is built.
   */
  public ActionRunnable(j5.b_2 updater, N6.d_2 state, int action) {
    super();
    this.kind = action;
    target = updater;
    argument = state;
  }

  @Override
  public final void run() {
    // every kind hands the argument to the target the same way
    switch (kind) {
      case 0:
        target.a(argument);
        return;
      default:
        target.a(argument);
    }
  }

}
