package app.http.plugins;

import a9.AttributeKey;

public abstract class ResponseValidationKeys {
    public static final ic.a_2 key = W4.b_2.b("io.ktor.client.plugins.DefaultResponseValidation");
    /**
     * A plain attribute key, distinct in type from the plugin key above.
     */
    public static final AttributeKey validateMarkKey = new AttributeKey("ValidateMark");
}
