package app.brasatra;

/** The preview fragment's generated component (Hilt's FragmentComponent). */
public interface FragmentComponent {
}
