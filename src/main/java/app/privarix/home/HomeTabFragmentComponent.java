package app.privarix.home;

/** The home tab's injector (HomeTabFragment takes nothing injected: its view models come from the app container). */
public interface HomeTabFragmentComponent {
}
