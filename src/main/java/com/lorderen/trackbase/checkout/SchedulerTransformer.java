package com.lorderen.trackbase.checkout;

import com.lorderen.trackbase.nj.e0;
import com.lorderen.trackbase.nj.f0;
import com.lorderen.trackbase.nj.z;

public class SchedulerTransformer<T> implements f0<T, T> {

    @Override
    public e0<T> a(z<T> upstream) {
        // Of several subscribeOn calls only the first, nearest the source, applies, so the request
        // runs on the first scheduler; results are observed on the last one.
        return upstream.subscribeOn(com.lorderen.trackbase.xl.b.d())
                .unsubscribeOn(com.lorderen.trackbase.xl.b.d())
                .subscribeOn(com.lorderen.trackbase.qj.a.c())
                .observeOn(com.lorderen.trackbase.qj.a.c());
    }

}
