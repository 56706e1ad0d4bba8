/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization; both cookie fields are
 * transient and are handled by custom methods. writeObject writes the cookie's fields in a fixed
 * order, and readObject reads them back in that order into a new Cookie kept as clientCookie.
 * getCookie prefers that rebuilt cookie over the one given to the constructor.
 */
package com.lorderen.app.payment.http.cookie.store;

import okhttp3.Cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableHttpCookie implements Serializable {
    /**
     * A fixed serialVersionUID lets stored bytes keep deserializing as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = 6374381323722046732L;
    public final transient Cookie cookie;
    public transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = this.cookie;
        if (this.clientCookie != null) {
            bestCookie = this.clientCookie;
        }
        return bestCookie;
    }

    /**
     * Writes name, value, expiresAt, domain and path, then the secure, httpOnly, hostOnly and
     * persistent flags; readObject must read this exact sequence, so adding a field means changing
     * both methods.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.cookie.name());
        out.writeObject(this.cookie.value());
        out.writeLong(this.cookie.expiresAt());
        out.writeObject(this.cookie.domain());
        out.writeObject(this.cookie.path());
        out.writeBoolean(this.cookie.secure());
        out.writeBoolean(this.cookie.httpOnly());
        out.writeBoolean(this.cookie.hostOnly());
        out.writeBoolean(this.cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // The persistent flag is read only to keep the stream aligned with writeObject and is not
        // used.
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expiresAt);
        // Host-only cookies are rebuilt with hostOnlyDomain(domain) and others with domain(domain), so the host-only
        // flag survives the round trip.
        if (hostOnly) {
            builder = builder.hostOnlyDomain(domain);
        } else {
            builder = builder.domain(domain);
        }
        builder = builder.path(path);
        if (secure) {
            builder = builder.secure();
        }
        if (httpOnly) {
            builder = builder.httpOnly();
        }
        // After deserialization the transient cookie field is null, so getCookie depends on this
        // clientCookie.
        this.clientCookie = builder.build();
    }
}
