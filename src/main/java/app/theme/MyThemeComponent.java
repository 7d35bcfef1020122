package app.theme;

/** The My Theme fragment's injector (MyThemeFragment takes nothing injected: its view models come from the app container). */
public interface MyThemeComponent {
}
