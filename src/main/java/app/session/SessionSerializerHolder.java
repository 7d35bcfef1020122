/*
 * serializer returns the shared SessionSerializer.INSTANCE, typed as Serializer.
 */
package app.session;

import serial.Serializer;

public final class SessionSerializerHolder {
    public final Serializer serializer() {
        return SessionSerializer.INSTANCE;
    }
}
