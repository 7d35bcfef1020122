package app.setting;

/** The settings fragment's injector (SettingFragment takes nothing injected: its view models come from the app container). */
public interface CallStateUpdater {
}
