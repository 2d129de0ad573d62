/*
 * A three-argument function that reads the JSON field named by its key argument; ValueTemplate
 * types the result as a zb.b_2 of Double.
 */
package app.template;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

import app.template.b_2;

// Reads the "value" expression of a template from its JSON.
public final class ValueReader extends Lambda implements Function3 {

    public static final ValueReader INSTANCE = new ValueReader();

    public ValueReader() {
        super(3);
    }

    @Override
    public Object invoke(Object key, Object json, Object env) {
        String key2 = (String) key;
        JSONObject json2 = (JSONObject) json;
        yb.c_2 env2 = (yb.c_2) env;
        b_2.a(key2, "key", json2, "json", env2, "env");
        // Uses the same lb.i_2.d_4 and lb.m_2.d as ValueTemplate's constructor, so reading here
        // matches how the template field is parsed.
        return lb.e_2.h(json2, key2, lb.i_2.d_4, env2.a(), env2, lb.m_2.d);
    }
}
