package app.privarix.home;

/** The collection tab's injector (CategoryListFragment takes nothing injected: its view models come from the app container). */
public interface CategoryListFragmentComponent {
}
