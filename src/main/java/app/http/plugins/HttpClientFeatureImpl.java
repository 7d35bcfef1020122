package app.http.plugins;

public final class HttpClientFeatureImpl implements V8.v_2 {
    public final V8.p_2 requestPipeline = new V8.p_2();
    public final V8.D_2 responsePipeline = new V8.D_2();
    public final a9.g_2 attributes = new a9.g_2();

    public HttpClientFeatureImpl() {
    }

    @Override
    public final V8.p_2 a() {
        return this.requestPipeline;
    }
}
