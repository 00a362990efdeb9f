/*
 * Builds two objects from primitive ids, a time value and a d_2 argument. Each method gets an
 * object from a static call, passes its arguments in through a series of calls, and returns the
 * result of f() cast to the declared return type.
 */
package app.billing;

import com.android.billingclient.api.d_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.s2_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.internal.play_billing.v2_2;
import com.google.android.gms.internal.play_billing.x2_2;

public abstract class BillingMessages {
    /**
     * params.b(), params.a() and millis go into the object from x2_2.w(), which is then passed to
     * v.k before requestId is passed to v.l; the final cast assumes f() yields a p2_2.
     */
    public static p2_2 buildRequestInfo(int millis, int requestId, d_2 params) {
        o2_2 v = p2_2.x();
        v2_2 v2 = x2_2.w();
        v2.l(params.b());
        v2.k(params.a());
        v2.o(millis);
        v.k(v2);
        v.l(requestId);
        return (p2_2) v.f();
    }

    public static t2_2 buildStatusRequest(int requestId) {
        s2_2 v = t2_2.w();
        v.k(requestId);
        return (t2_2) v.f();
    }
}
