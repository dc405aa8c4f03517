/*
 * Builds a graph of providers for this scope from an app-level component, a parent component, a
 * config value and a notifications module, and hands out objects from them through the overridden
 * methods. Most providers are wrapped by db2.c, and many are grouped with xp builders into sets
 * that feed further providers. Later fields depend on earlier ones, so the order of the
 * constructor is the order of dependencies. Most accessors call a() on one stored provider and
 * cast it; k and l assemble m71 and q71 from the same ten values, and n builds a tq0 by hand.
 */
package app.component;

import android.content.Context;

import java.util.Set;

public final class oe0 extends uq0 {
    /**
     * App-level component; the constructor reads many of its providers, and n() reads z0 from it
     * afterwards.
     */
    public final af0 g;
    /**
     * Parent component, kept after construction because k, l and n still read its J2, a, i1, x and
     * Q members.
     */
    public final qe0 h;
    /**
     * Built at declaration, so it already exists when the constructor passes it to j, k, l0 and
     * t0; b is likewise ready for u.
     */
    public final td0 a = new td0((unnamed.b_2) null);
    public final x2_2 b = new x2_2(null);
    /**
     * Config value; n() reads its a, b and c fields and calls e() directly instead of going
     * through a provider.
     */
    public final e7.c_2 c;
    /**
     * Notifications module; many providers take it, and n() reads its a and b fields and calls its
     * b method.
     */
    public final yq0 d;
    public final lg1 e;
    public final x42 f;
    public final ik0 i;
    public final mb2 j;
    public final mb2 k;
    public final mb2 l;
    public final mb2 m;
    public final mb2 n;
    public final mb2 o;
    public final mb2 p;
    public final mb2 q;
    public final mb2 r;
    public final er0 s;
    public final nx0 t;
    public final br0 u;
    public final kb2 v;
    public final mb2 w;
    public final mb2 x;
    public final mb2 y;
    public final lk0 z;
    public final kk0 A;
    public final mb2 B;
    public final ip0 C;
    public final mb2 D;
    public final md0 E;
    public final mb2 F;
    public final mb2 G;
    public final mb2 H;
    public final mb2 I;
    public final mb2 J;
    public final kb2 K;
    public final mb2 L;
    public final nk0 M;
    public final bl0 N;
    public final mb2 O;
    public final kb2 P;
    public final mb2 Q;
    public final mb2 R;
    public final gp0 S;
    public final cr0 T;
    public final zq0 U;
    public final mb2 V;
    public final dr0 W;
    public final kb2 X;
    public final mb2 Y;
    public final mb2 Z;
    public final mb2 a0;
    public final al0 b0;
    public final kb2 c0;
    public final mb2 d0;
    public final mb2 e0;
    public final zk0 f0;
    public final kb2 g0;
    public final mb2 h0;
    public final mb2 i0;
    public final kb2 j0;
    public final mb2 k0;
    public final mb2 l0;
    public final nk0 m0;
    public final mb2 n0;
    public final md0 o0;
    public final ar0 p0;
    public final kb2 q0;
    public final mb2 r0;
    public final mb2 s0;
    public final vk0 t0;
    public final mb2 u0;
    public final mb2 v0;
    public final rl0 w0;
    public final kb2 x0;
    public final mb2 y0;
    public final kb2 z0;
    public final mb2 A0;
    public final mb2 B0;
    public final th0 C0;
    public final kb2 D0;
    public final mb2 E0;
    public final mb2 F0;
    public final s50 G0;
    public final wi0 H0;
    public final mb2 I0;
    public final gd0 J0;
    public final kb2 K0;
    public final ym0 L0;
    public final mb2 M0;
    public final kb2 N0;
    public final mb2 O0;
    public final mb2 P0;
    public final hp0 Q0;
    public final hd0 R0;
    public final kb2 S0;
    public final mb2 T0;
    public final mb2 U0;
    public final mb2 V0;
    public final kb2 W0;
    public final mb2 X0;
    public final mb2 Y0;
    public final mb2 Z0;
    public final du0 a1;
    public final kb2 b1;
    public final mb2 c1;
    public final mb2 d1;

    // Wires up the scoped providers and listener sets from the parent components.
    public oe0(af0 appComponent, qe0 parentComponent, e7.c_2 config, yq0 notificationsModule) {
        this.g = appComponent;
        this.h = parentComponent;
        this.c = config;
        this.d = notificationsModule;
        // e and f are created with no arguments and are only passed on, e to Z0 and f to Y0.
        this.e = new lg1();
        this.f = new x42();
        // i wraps the config and is passed to most of the providers below.
        this.i = new ik0(config);
        // Each field is assigned before any later line reads it; reading a field through this
        // before its assignment yields null, so moving a line above its inputs would hand a
        // provider null.
        this.j = db2.c(new ih0(parentComponent.Q, this.i, appComponent.t0, 1));
        this.k = db2.c(new hd0(this.a, this.j, 3));
        this.l = db2.c(new mg0(appComponent.u0, 1));
        this.m = db2.c(new rg0(this.i, 1));
        this.n = db2.c(new kh0(this.i, appComponent.j, this.m, vn0.B, 0));
        this.o = db2.c(new eh0(parentComponent.d, this.n, 0));
        this.p = db2.c(new ih0(this.n, this.l, kd.l_2.D, 0));
        this.q = db2.c(new hh0(this.l, this.o, appComponent.q, this.p, appComponent.s));
        this.r = db2.c(new lh0(this.q, this.m));
        this.s = new er0(notificationsModule);
        this.t = new nx0(this.s);
        this.u = new br0(this.b, this.t, 1);
        // In every builder here, the first xp argument equals the number of d calls and the second
        // the number of c calls made before e(); this one has 2 d calls (k, u) and 3 c calls (h2,
        // i2, r), so change both counts when adding entries.
        xp builder = new xp(2, 3);
        builder.c(parentComponent.h2);
        builder.c(parentComponent.i2);
        builder.d(this.k);
        builder.c(this.r);
        builder.d(this.u);
        // e() finishes the set into v, which w wraps; the builder variable is then reused for each
        // later set.
        this.v = builder.e();
        this.w = db2.c(new xl0(this.v, 1));
        // x is shared by y, I, J, a0, i0, u0 and F0, each of which is paired with appComponent.q.
        this.x = db2.c(h4.a_2.C);
        this.y = db2.c(new el0(this.x, appComponent.q));
        this.z = new lk0(config);
        this.A = new kk0(config);
        this.B = db2.c(new ti1(appComponent.U, appComponent.V, this.i, this.A, parentComponent.K0));
        this.C = new ip0(notificationsModule, 1);
        // D takes thirteen inputs from all three sources and is then shared by E, N, b0, m0 and
        // G0, each built together with o90.F.
        this.D = db2.c(new yg0(parentComponent.d, appComponent.q, appComponent.o, this.z, this.i, parentComponent.l1, this.B, this.C, this.s, appComponent.S, parentComponent.s1, appComponent.o0, parentComponent.K0));
        this.E = new md0(this.D, o90.F, 1);
        // F and G take overlapping inputs and are always used together, by H, Z, B0 and M0.
        this.F = db2.c(new by0(parentComponent.d, appComponent.n0, appComponent.W, this.z, this.i, appComponent.U));
        this.G = db2.c(new j21(parentComponent.d, appComponent.n0, this.z, this.i, appComponent.U, appComponent.p, parentComponent.i));
        this.H = db2.c(new nl0(this.F, o90.F, this.G, 0));
        this.I = db2.c(new gl0(this.x, appComponent.q, 0));
        this.J = db2.c(new kl0(this.x, appComponent.q, 0));
        builder = new xp(1, 1);
        builder.c(parentComponent.s2);
        builder.d(this.J);
        this.K = builder.e();
        this.L = db2.c(new ao0(this.K, this.i, 0));
        this.M = new nk0(this.L, o90.F, 0);
        this.N = new bl0(this.D, o90.F, 0);
        this.O = db2.c(new jh0(this.q, o90.F, this.m, 0));
        // Nine entries, six through d and three through c, mixing the parent's o2 to r2 with this
        // scope's H, I, M, N and O; Q wraps the result and is what g() returns.
        builder = new xp(6, 3);
        builder.d(parentComponent.o2);
        builder.d(parentComponent.p2);
        builder.c(parentComponent.q2);
        builder.c(parentComponent.r2);
        builder.d(this.H);
        builder.d(this.I);
        builder.d(this.M);
        builder.d(this.N);
        builder.c(this.O);
        this.P = builder.e();
        this.Q = db2.c(new dn0(this.P, 0));
        // R depends on Q and in turn feeds S, C0, H0 and the listener set in n().
        this.R = db2.c(new wl0(this.Q, this.i, appComponent.o));
        this.S = new gp0(notificationsModule, this.R, 1);
        this.T = new cr0(parentComponent.d, parentComponent.n);
        this.U = new zq0(notificationsModule);
        this.V = db2.c(new ui0(this.T, parentComponent.d, appComponent.I, this.U, tn0.B));
        this.W = new dr0(this.V);
        builder = new xp(5, 3);
        builder.d(parentComponent.j2);
        builder.c(parentComponent.k2);
        builder.c(parentComponent.l2);
        builder.d(parentComponent.n2);
        builder.d(this.y);
        builder.d(this.E);
        builder.c(this.S);
        builder.d(this.W);
        this.X = builder.e();
        this.Y = db2.c(new jg0(this.X, 1));
        this.Z = db2.c(new ml0(this.F, this.G));
        this.a0 = db2.c(new dl0(this.x, appComponent.q, 0));
        this.b0 = new al0(this.D, o90.F, 0);
        builder = new xp(5, 2);
        builder.d(parentComponent.t2);
        builder.d(parentComponent.u2);
        builder.c(parentComponent.v2);
        builder.c(parentComponent.w2);
        builder.d(this.Z);
        builder.d(this.a0);
        builder.d(this.b0);
        this.c0 = builder.e();
        this.d0 = db2.c(new bk0(this.c0, 1));
        this.e0 = db2.c(new il0(this.i, appComponent.V, 1));
        this.f0 = new zk0(this.e0, o90.F, 0);
        builder = new xp(1, 1);
        builder.c(parentComponent.x2);
        builder.d(this.f0);
        this.g0 = builder.e();
        this.h0 = db2.c(new mg0(this.g0, 3));
        this.i0 = db2.c(new ol0(this.x, appComponent.q, 0));
        builder = new xp(1, 1);
        builder.c(parentComponent.y2);
        builder.d(this.i0);
        this.j0 = builder.e();
        this.k0 = db2.c(new ln0(this.j0, 1));
        this.l0 = db2.c(new th0(this.a, this.j, 1));
        this.m0 = new nk0(this.D, o90.F, 1);
        // n0 is shared by o0 and w0, both of which also take the notifications module directly.
        this.n0 = db2.c(new pr0(parentComponent.d, this.s, this.i, appComponent.j, tn0.B));
        this.o0 = new md0(notificationsModule, this.n0);
        this.p0 = new ar0(notificationsModule, parentComponent.Q, appComponent.j, this.i, parentComponent.n);
        builder = new xp(8, 3);
        builder.d(parentComponent.z2);
        builder.d(parentComponent.A2);
        builder.d(parentComponent.B2);
        builder.c(parentComponent.C2);
        builder.c(parentComponent.D2);
        builder.c(parentComponent.E2);
        builder.d(parentComponent.F2);
        builder.d(this.l0);
        builder.d(this.m0);
        builder.d(this.o0);
        builder.d(this.p0);
        this.q0 = builder.e();
        this.r0 = db2.c(new ln0(this.q0, 0));
        // s0 wraps Y; t0 uses it here and n() reads it as the mk0 manager.
        this.s0 = db2.c(new bg0(this.Y, 1));
        this.t0 = new vk0(this.a, this.s0, 1);
        this.u0 = db2.c(new jl0(this.x, appComponent.q, 0));
        this.v0 = db2.c(new nh0(this.q, o90.F, this.m, 0));
        this.w0 = new rl0(notificationsModule, this.n0, 1);
        builder = new xp(3, 2);
        builder.c(parentComponent.K2);
        builder.d(this.t0);
        builder.d(this.u0);
        builder.c(this.v0);
        builder.d(this.w0);
        this.x0 = builder.e();
        this.y0 = db2.c(new xn0(this.x0, 0));
        // Counts 0 and 1: this set holds only the parent's L2 entry.
        builder = new xp(0, 1);
        builder.c(parentComponent.L2);
        this.z0 = builder.e();
        this.A0 = db2.c(new sq0(this.z0));
        this.B0 = db2.c(new ll0(this.F, this.G, 0));
        this.C0 = new th0(notificationsModule, this.R, 2);
        builder = new xp(1, 1);
        builder.d(this.B0);
        builder.c(this.C0);
        this.D0 = builder.e();
        this.E0 = db2.c(new kf0(this.D0, 2));
        this.F0 = db2.c(new fl0(this.x, appComponent.q, 0));
        this.G0 = new s50(this.D, o90.F, 1);
        this.H0 = new wi0(notificationsModule, this.R, 2);
        // I0 feeds J0 and R0 here and is read again in n() for the second set.
        this.I0 = db2.c(new ok0(parentComponent.d, parentComponent.K0, 3));
        this.J0 = new gd0(notificationsModule, this.I0, 2);
        builder = new xp(3, 2);
        builder.c(parentComponent.M2);
        builder.d(this.F0);
        builder.d(this.G0);
        builder.c(this.H0);
        builder.d(this.J0);
        this.K0 = builder.e();
        this.L0 = new ym0(this.K0);
        this.M0 = db2.c(new jh0(this.F, o90.F, this.G, 2));
        // Counts 1 and 0: this set holds only M0.
        builder = new xp(1, 0);
        builder.d(this.M0);
        this.N0 = builder.e();
        // O0 combines L0, the ym0 built over the K0 set, with the N0 set; k, l and n all read it.
        this.O0 = db2.c(new zm0(this.L0, this.N0, o90.F, appComponent.o, 0));
        this.P0 = db2.c(new xn0(this.w, 1));
        this.Q0 = new hp0(this.P0, 1);
        this.R0 = new hd0(notificationsModule, this.I0, 4);
        builder = new xp(1, 1);
        builder.c(this.Q0);
        builder.d(this.R0);
        this.S0 = builder.e();
        this.T0 = db2.c(new xl0(this.S0, 2));
        // U0 pairs y0 with T0, which wraps the set of Q0 and R0, and is what o() returns.
        this.U0 = db2.c(new gr0(this.y0, this.T0, 0));
        this.V0 = db2.c(new mh0(this.q, o90.F, this.m, 0));
        builder = new xp(0, 2);
        builder.c(parentComponent.Q2);
        builder.c(this.V0);
        this.W0 = builder.e();
        this.X0 = db2.c(new jh0(parentComponent.Q, this.W0, this.i, 3));
        this.Y0 = db2.c(new ui0(this.f, parentComponent.Q, appComponent.j, this.i, appComponent.v0, 1));
        // Z0 takes e, the parent's Q and Y0, and both Z0 and Y0 go on into d1.
        this.Z0 = db2.c(new xw0(this.e, parentComponent.Q, this.Y0));
        this.a1 = new du0(notificationsModule, appComponent.q);
        builder = new xp(1, 1);
        builder.c(parentComponent.R2);
        builder.d(this.a1);
        this.b1 = builder.e();
        this.c1 = db2.c(new mg0(this.b1, 2));
        // Built last because its seventeen inputs include this scope's d0, Y, y0, X0, q, Z0, Y0,
        // c1 and k0 along with app and parent members; p() returns its value.
        this.d1 = db2.c(new ix0(this.d0, this.Y, parentComponent.P2, this.y0, parentComponent.J2, appComponent.q, this.X0, this.q, this.Z0, this.Y0, appComponent.S, this.c1, appComponent.U, appComponent.V, appComponent.W, appComponent.p, this.k0));
    }

    @Override
    public final nm0 d() {
        // d0 wraps the c0 set; k and l read the same provider.
        return (nm0)this.d0.a();
    }

    @Override
    public final cn0 g() {
        return (cn0)this.Q.a();
    }

    @Override
    public final gn0 h() {
        // w wraps v, the first set built in the constructor.
        return (gn0)this.w.a();
    }

    @Override
    public final hq0 j() {
        // h0 wraps g0, the set made of the parent's x2 and f0.
        return (hq0)this.h0.a();
    }

    @Override
    public final wn0 m() {
        // y0 wraps the x0 set; U0 and d1 use the same provider.
        return (wn0)this.y0.a();
    }

    @Override
    public final m71 k() {
        // Reads ten providers in the order m71's constructor takes them; only J2 comes from the
        // parent. l passes the identical values in the same order to q71.
        return new m71((nm0)this.d0.a(), (fq0)this.k0.a(), (cn0)this.Q.a(), (in0)this.Y.a(), (kn0)this.r0.a(), (to0)this.h.J2.a(), (wn0)this.y0.a(),
                (rq0)this.A0.a(), (ro0)this.E0.a(), (xm0)this.O0.a());
    }

    @Override
    public final q71 l() {
        return new q71((nm0)this.d0.a(), (fq0)this.k0.a(), (cn0)this.Q.a(), (in0)this.Y.a(), (kn0)this.r0.a(), (to0)this.h.J2.a(), (wn0)this.y0.a(),
                (rq0)this.A0.a(), (ro0)this.E0.a(), (xm0)this.O0.a());
    }

    @Override
    public final tq0 n() {
        // a is read as ji1 and b as ai1; b is read a second time below as loaderDetails, so both
        // names hold the same field, and each read is passed to jz1.c.
        ji1 info = (ji1)this.c.a;
        jz1.c(info);
        ai1 details = (ai1)this.c.b;
        jz1.c(details);
        gn0 emitter = (gn0)this.w.a();
        kn0 setEmitter = (kn0)this.r0.a();
        wg1 component = this.h.a.o;
        ai1 loaderDetails = (ai1)this.c.b;
        jz1.c(loaderDetails);
        String str = (String)this.c.c;
        z31 source = (z31)this.h.i1.a();
        di1 options = this.c.e();
        // The loader combines the config's b and c fields, the parent's i1 provider and
        // config.e().
        lm0 loader = new lm0(loaderDetails, str, source, options);
        mo0 monitor = (mo0)this.x.a();
        // The first set starts from hs1(2): q adds the app-level g member and p adds a bq0 made
        // from the parent's x provider and m70.a, then r() finishes it for nn0.
        hs1 builder = new hs1(2);
        builder.q(this.h.a.g);
        oz0 client = (oz0)this.h.x.a();
        l70 fallback = m70.a;
        jz1.c(fallback);
        builder.p(new bq0(client, fallback));
        is1 entries = builder.r();
        nn0 entrySet = new nn0(entries);
        // xj0 bundles the config parts, w and r0, the app component's o, the loader, the monitor
        // from x and the entry set.
        xj0 core = new xj0(info, details, emitter, setEmitter, component, loader, monitor, entrySet);
        Context context = (Context)this.h.Q.a();
        nb0 handle = this.d.b;
        // The second set begins with the module's b() applied to R's value, then adds yq0.d of V's
        // value and yq0.c of I0's value before r() finishes it for vp0.
        hs1 setBuilder = new hs1(3);
        Set set = this.d.b((vl0)this.R.a());
        jz1.c(set);
        setBuilder.q(set);
        setBuilder.p(yq0.d((rr0)this.V.a()));
        setBuilder.p(yq0.c((ll1)this.I0.a()));
        is1 setEntries = setBuilder.r();
        vp0 listenerSet = new vp0(setEntries);
        nr0 reporter = this.d.a;
        jz1.c(reporter);
        mk0 manager = (mk0)this.s0.a();
        co1 service = (co1)this.g.z0.a();
        xm0 adEmitter = (xm0)this.O0.a();
        // A new tq0 is built on each call, while the providers it draws from are shared fields.
        return new tq0(core, context, handle, listenerSet, reporter, manager, service, adEmitter);
    }

    @Override
    public final fr0 o() {
        return (fr0)this.U0.a();
    }

    @Override
    public final gx0 p() {
        // d1 is the last provider the constructor builds.
        return (gx0)this.d1.a();
    }
}
