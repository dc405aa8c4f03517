// Left out of the build: the parts of Scope2.java that it no longer holds (the ads SDK's signal graph and Play services measurement's scope interpreter (ld.*, qd.*, tb.*, v1.j_2) merged into WorkManager's Trackers, under names no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 5-6 of the first commit's Scope2.java
import java.util.HashMap;
import java.util.Iterator;

// ---- lines 9-20 of the first commit's Scope2.java
import ld.r0_2;
import ld.y_2;
import ld.z0_2;

import qd.s_2;
import qd.t_2;

import tb.h_2;
import tb.p;

import v1.j_2;


// ---- lines 22-22 of the first commit's Scope2.java
public final class Scope2 implements t_2 {

// ---- lines 42-55 of the first commit's Scope2.java
     * Child scope with empty local values and constants. Lookups fall through to the parent.
     */
    public Scope2(Scope2 parent, j_2 evaluator) {
        this.values = new HashMap<>();
        this.constants = new HashMap<>();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public final Scope2 child() {
        return new Scope2(this, (j_2) evaluator);
    }

    /**

// ---- lines 59-59 of the first commit's Scope2.java
    public static synchronized Scope2 getInstance(Context mContext, z2.a_2 taskExecutor) {

// ---- lines 67-83 of the first commit's Scope2.java
     * Evaluates expressions in iterator order and returns the last result. It stops at the first
     * h_2 result and returns that. With no expressions, it returns p.o.
     */
    public final p evaluateAll(tb.f_2 exps) {
        p result = p.o;
        Iterator iterator = exps.z();
        while (iterator.hasNext()) {
            // The iterator yields Integer indices, which are passed to exps.t.
            int i = (Integer) iterator.next();
            result = ((j_2) evaluator).a(this, exps.t(i));
            if (result instanceof h_2) break;
        }
        return result;
    }

    /**
     * Builds the four u2 objects from the application context. Such an instance is not usable for

// ---- lines 86-86 of the first commit's Scope2.java
    public Scope2(Context c, z2.a_2 taskExecutor) {

// ---- lines 88-138 of the first commit's Scope2.java
        this.parent = new u2.a_2(applicationContext, taskExecutor);
        this.evaluator = new u2.b_2(applicationContext, taskExecutor);
        this.values = new u2.e_2(applicationContext, taskExecutor);
        this.constants = new u2.f_2(applicationContext, taskExecutor);
    }


    public final p resolve(p exp) {
        return ((j_2) evaluator).a(this, exp);
    }

    /**
     * Searches this scope, then each parent. It throws IllegalArgumentException, for example "x is
     * not defined", when no scope holds the name.
     */
    public final p lookup(String name) {
        if (((Map) values).containsKey(name)) return (p) ((Map) values).get(name);
        else if (parent != null) return ((Scope2) parent).lookup(name);
        else throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    /**
     * Writes only to this scope's values and is skipped when the name is in this scope's
     * constants. A null value removes the name.
     */
    public final void setConstant(String name, p value) {
        if (((Map) constants).containsKey(name)) return;

        if (value == null) {
            ((Map) values).remove(name);
        } else {
            ((Map) values).put(name, value);
        }
    }

    public final void assign(String name, p value) {
        // A name not held here but held by an ancestor is assigned in that ancestor. Otherwise it
        // is set locally.
        if (!((Map) values).containsKey(name) && parent != null && ((Scope2) parent).has(name)) {
            ((Scope2) parent).assign(name, value);
        } else {

            // Only this scope's constants block the write. Constants in a parent do not.
            if (((Map) constants).containsKey(name)) return;

            if (value == null) {
                ((Map) values).remove(name);
            } else {
                ((Map) values).put(name, value);
            }
        }

// ---- lines 146-151 of the first commit's Scope2.java

    @Override
    public final Object zza_4() {
        // Needs all four fields to implement t_2, as with the four-argument constructor. Scopes
        // from the other constructors fail this cast.
        return new z0_2((y_2) ((t_2) parent).zza_4(), s_2.a((t_2) evaluator), (r0_2) ((t_2) values).zza_4(), s_2.a((t_2) constants));

// ---- lines 153-153 of the first commit's Scope2.java
}
