package app.search;

/** The search fragment's injector (SearchFragment takes nothing injected: its view models come from the app container). */
public interface SearchFragmentComponent {
}
