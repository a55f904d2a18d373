// Stand-in for the mobile ads SDK's AdRequest, which the registries here do not serve: it
// carries nothing, since the AdView stand-in loads no ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
