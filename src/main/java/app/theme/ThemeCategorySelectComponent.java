package app.theme;

/** The select-background category page's injector (ThemeCategoryWithSelectBackgroundFragment takes nothing injected: its view models come from the app container). */
public interface ThemeCategorySelectComponent {
}
