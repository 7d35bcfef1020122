package x5;

/** A database of the app (decompiled name): [a] its URL, [b] its app, [c] its repo once made. */
public class d_2 {
    public final String a;
    public final W4.g_2 b;
    public C5.Repo c;

    public d_2(W4.g_2 app, String url) {
        this.b = app;
        this.a = url;
    }
}
