/*
 * Abstract holder for an optional push channel and optional Android client details. Instances come
 * from the builder: builder() returns a new ClientInfoBuilderImpl, the setters accept null, and
 * build() produces the ClientInfo.
 */
package org.sg.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ClientInfo {

    @NonNull
    public static ClientInfoBuilder builder() {
        return new ClientInfoBuilderImpl();
    }

    @Nullable
    public abstract PushChannel getClientType();

    @Nullable
    public abstract AndroidClientInfo getAndroidClientInfo();

    public abstract static class ClientInfoBuilder {

        @NonNull
        public abstract ClientInfoBuilder setClientType(@Nullable PushChannel clientType);

        @NonNull
        public abstract ClientInfoBuilder setAndroidClientInfo(@Nullable AndroidClientInfo androidClientInfo);

        @NonNull
        public abstract ClientInfo build();
    }

}
