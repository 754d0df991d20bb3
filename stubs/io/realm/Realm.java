// Stand-in for io.realm.Realm, whose native database engine is not served. The app only opens the
// default instance and stores nothing in it.
package io.realm;

public final class Realm {

    private static final Realm DEFAULT = new Realm();

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }
}
