package app.http.plugins;

import a9.AttributeKey;

public abstract class CallValidatorKeys {
    public static final ic.a_2 key = W4.b_2.b("io.ktor.client.plugins.HttpCallValidator");
    /**
     * The attribute key name differs from the plugin name string above.
     */
    public static final AttributeKey expectSuccessKey = new AttributeKey("ExpectSuccessAttributeKey");
}
