/*
 * Parses a template's "value" field at construction, then in a() resolves it against data into an
 * o5_2, with ValueReader as the reader.
 */
package app.template;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import app.template.o5_2;

public class ValueTemplate implements yb.a_2, yb.b_2<o5_2> {

    public static final Function3<String, JSONObject, yb.c_2, zb.b_2<Double>> VALUE_READER = ValueReader.INSTANCE;

    public final nb.a_2<zb.b_2<Double>> value;

    public ValueTemplate(yb.c_2 env, ValueTemplate parent, boolean allowMissing, JSONObject json) {
        Intrinsics.checkNotNullParameter(env, "env");
        Intrinsics.checkNotNullParameter(json, "json");
        yb.f_2 logger = env.a();
        // The parent's value, or null when there is no parent, goes to lb.f_2.g along with
        // allowMissing. The key must stay "value" to match the name used in a().
        value = lb.f_2.g(json, "value", allowMissing, parent == null ? null : parent.value, lb.i_2.d_4, logger, env, lb.m_2.d);
    }

    @Override
    public o5_2 a(yb.c_2 env, JSONObject data) {
        Intrinsics.checkNotNullParameter(env, "env");
        Intrinsics.checkNotNullParameter(data, "data");
        return new o5_2(c.j_2.l(value, env, "value", data, VALUE_READER));
    }
}
