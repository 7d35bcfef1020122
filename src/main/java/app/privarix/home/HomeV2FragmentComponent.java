package app.privarix.home;

/** The home fragment's injector (HomeV2Fragment takes nothing injected: its view models come from the app container). */
public interface HomeV2FragmentComponent {
}
