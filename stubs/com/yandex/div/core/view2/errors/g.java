// Stand-in for the error view of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.errors;

public abstract class g {
    public Model c;

    public abstract static class Model {
        public h g;

        public abstract void a(h state);
    }
}
