package app.callfinish;

/** The finish fragment's injector (CallFinishFragment takes nothing injected: its view model comes from the app container). */
public interface CallFinishFragmentInjector {
}
