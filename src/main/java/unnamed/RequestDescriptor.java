/*
 * Carries one request's name, origin, parameter Bundle and start and end times, and converts both
 * ways with RequestSpec: toSpec wraps a copy of the Bundle in an ArgBundle, and fromSpec unwraps
 * it with params.toBundle().
 */
package unnamed;

import android.os.Bundle;

public final class RequestDescriptor {

    public final String name;
    public final String origin;
    public final Bundle params;
    public final long startTime;
    public final long endTime;

    public RequestDescriptor(long startTime, long endTime, Bundle params, String name, String origin) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final RequestSpec toSpec() {
        // The Bundle copy constructor gives the spec its own mapping table, so later puts on
        // either side do not show in the other.
        Bundle bundle = new Bundle(this.params);
        return new RequestSpec(this.name, new ArgBundle(bundle), this.origin, this.startTime, this.endTime);
    }

    @Override
    public final String toString() {
        String paramsText = String.valueOf(this.params.toString());
        String origin = this.origin;
        String name = this.name;
        // 13 covers the 7 characters of "origin=" plus the 6 of ",name=", and 8 covers ",params=";
        // origin "a", name "b" and params "{}" give 1 + 13 + 1 + 8 + 2 = 25.
        StringBuilder sb = new StringBuilder(String.valueOf(origin).length() + 13 + String.valueOf(name).length() + 8 + paramsText.length());
        StringUtils.append(sb, "origin=", origin, ",name=", name);
        return StringUtils.appendAndBuild(sb, ",params=", paramsText);
    }

    public static RequestDescriptor fromSpec(RequestSpec requestSpec) {
        String name = requestSpec.name;
        String origin = requestSpec.origin;
        Bundle bundle = requestSpec.params.toBundle();
        long startTime = requestSpec.startTime;
        return new RequestDescriptor(startTime, requestSpec.endTime, bundle, name, origin);
    }
}
