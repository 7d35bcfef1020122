package app.theme;

/** The theme category page's injector (ThemeCategoryFragment takes nothing injected: its view models come from the app container). */
public interface ThemeCategoryComponent {
}
