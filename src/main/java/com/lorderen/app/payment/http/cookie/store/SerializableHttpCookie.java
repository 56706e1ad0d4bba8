package com.lorderen.app.payment.http.cookie.store;

import com.lorderen.trackbase.uo.l;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Only the fields written in writeObject survive; both cookie references are transient and are
 * rebuilt on read.
 */
public class SerializableHttpCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;
    public final transient l cookie;
    public transient l clientCookie;

    public SerializableHttpCookie(l cookie) {
        this.cookie = cookie;
    }

    /**
     * After deserialization, cookie is null and clientCookie holds the rebuilt value, so the
     * rebuilt one is preferred.
     */
    public l getCookie() {
        l bestCookie = this.cookie;
        if (this.clientCookie != null) {
            bestCookie = this.clientCookie;
        }
        return bestCookie;
    }

    /**
     * Field order here must exactly match readObject: four objects and a long, then four booleans.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.cookie.s());
        out.writeObject(this.cookie.z());
        out.writeLong(this.cookie.o());
        out.writeObject(this.cookie.n());
        out.writeObject(this.cookie.v());
        out.writeBoolean(this.cookie.x());
        out.writeBoolean(this.cookie.q());
        out.writeBoolean(this.cookie.p());
        out.writeBoolean(this.cookie.w());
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
        // The fourth boolean is read only to keep the stream aligned and is not applied to the
        // rebuilt cookie.
        in.readBoolean();
        l.a builder = new l.a().g(name).j(value).d(expiresAt);
        // Host-only cookies are rebuilt with e(domain) and others with b(domain), so the host-only
        // flag survives the round trip.
        if (hostOnly) {
            builder = builder.e(domain);
        } else {
            builder = builder.b(domain);
        }
        builder = builder.h(path);
        if (secure) {
            builder = builder.i();
        }
        if (httpOnly) {
            builder = builder.f();
        }
        this.clientCookie = builder.a();
    }
}
