package app.incall;

/** The in-call fragment's injector (InCallFragment takes nothing injected: its view model comes from the app container). */
public interface FolderItem {
}
