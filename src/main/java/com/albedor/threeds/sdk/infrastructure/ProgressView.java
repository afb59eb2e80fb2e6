/*
 * Keeps a set of strings, a locale and a shared reference to the current
 * setFriction.ThreeDS2Service, and turns each change to them into a packed call through the static
 * router getWarnings(Object[], int, int, int). The public get(ConfigParameters, Locale) and
 * getWarnings(request, service, value) methods update that state, build an object from
 * RuntimeErrorEvent and pass it, with this view, to the router. The router sends calls to three
 * private handlers: one builds a new view, one walks a map's hideProgress keys, and one maps a
 * single key to a ProtocolErrorEvent. The static counters cleanup and getSDKVersion are rewritten
 * by all three instance methods and all three handlers, and the parity of each new value picks
 * between branches.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.content.Context;

import com.google.i18n.phonenumbers.a_2;
import com.albedor.threeds.sdk.api.configparameters.ConfigParameters;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ProgressView {
    /**
     * Strings produced from the ConfigParameters; a hideProgress whose ThreeDS2Service() value is
     * in this set skips the map lookup in get(Object[]). Empty until get(ConfigParameters, Locale)
     * replaces it.
     */
    private Set<String> get = new HashSet<>();
    /**
     * Locale paired with the current service when RuntimeErrorEvent builds the dispatched object;
     * the device default until get(ConfigParameters, Locale) sets it.
     */
    private Locale getSDKInfo = Locale.getDefault();
    private final RuntimeErrorEvent ThreeDS2Service;
    private final setStateListAnimator getWarnings;
    private final getErrorMessage.ThreeDS2Service ThreeDS2ServiceInstance;
    /**
     * Current service, compared with equals in getWarnings, so it must not hold null. The
     * constructor keeps the reference as given, so any other holder of the same reference sees the
     * swaps made here.
     */
    private final AtomicReference<setFriction.ThreeDS2Service> initialize;

    /**
     * Two static counters shared by all instances and reduced modulo 128 on each update.
     */
    private static int cleanup = 0;
    private static int getSDKVersion = 1;

    public void get(ConfigParameters configParameters, Locale locale) {
        int current = getSDKVersion;
        int common = current & 0x5d;
        int combined = -(-(current ^ 0x5d | common));
        // The mixed bit operations reduce to current + 0x5d, since (a & b) + (a | b) equals a + b
        // and (x ^ k) | (x & k) equals x | k; with getSDKVersion at 1 the sum is 94, cleanup
        // becomes 94 and the even branch runs.
        int sum = (common & combined) + (combined | common);
        cleanup = sum % 128;
        if (sum % 2 == 0) {
            // The set and locale are stored before the object is built, because
            // RuntimeErrorEvent.ThreeDS2Service is given this.getSDKInfo.
            this.get = this.getWarnings.getWarnings(configParameters);
            this.getSDKInfo = locale;
            Object[] applyArgs = new Object[]{this, this.ThreeDS2Service.ThreeDS2Service(this.initialize.get(), this.getSDKInfo)};
            getWarnings(applyArgs, 704022799, -704022799, System.identityHashCode(this));
            int next = getSDKVersion;
            int shared = next & 0x29;
            int total = shared + (next ^ 0x29 | shared);
            cleanup = total % 128;
            if (total % 2 != 0) {
                int unused = 51 / 0;
            }
            return;
        }
        this.get = this.getWarnings.getWarnings(configParameters);
        this.getSDKInfo = locale;
        Object[] applyArgs = new Object[]{this, this.ThreeDS2Service.ThreeDS2Service(this.initialize.get(), this.getSDKInfo)};
        getWarnings(applyArgs, 704022799, -704022799, System.identityHashCode(this));
        throw null;
    }

    public void getWarnings(setFriction.getWarnings request, setFriction.ThreeDS2Service service, String value) {
        int start = cleanup + 44;
        // ~start + (start << 1) equals start - 1, so getSDKVersion becomes (cleanup + 43) % 128;
        // for cleanup 0 that is 43.
        getSDKVersion = (~start + (start << 1)) % 128;
        // A changed service is stored and dispatched first, so the call built below uses the new
        // service; an equal service goes straight to it.
        if (!this.initialize.get().equals(service)) {
            int step = cleanup + 79;
            getSDKVersion = step % 128;
            if (step % 2 == 0) {
                this.initialize.set(service);
                Object[] applyArgs = new Object[]{this, this.ThreeDS2Service.ThreeDS2Service(this.initialize.get(), this.getSDKInfo)};
                getWarnings(applyArgs, 704022799, -704022799, System.identityHashCode(this));
                throw null;
            }
            this.initialize.set(service);
            Object[] applyArgs = new Object[]{this, this.ThreeDS2Service.ThreeDS2Service(this.initialize.get(), this.getSDKInfo)};
            getWarnings(applyArgs, 704022799, -704022799, System.identityHashCode(this));
        }
        // Every returning path ends by dispatching the object that RuntimeErrorEvent.initialize
        // builds from the current service, the request and the value.
        Object[] applyArgs = new Object[]{this, this.ThreeDS2Service.initialize(this.initialize.get(), request, value)};
        getWarnings(applyArgs, 704022799, -704022799, System.identityHashCode(this));
        int end = getSDKVersion + 93;
        cleanup = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns what the stored getErrorMessage.ThreeDS2Service builds in initialize(); the counter
     * step reduces to cleanup + 0x45, so cleanup 10 gives 79 and the odd branch returns the
     * message.
     */
    public getErrorMessage get() {
        cleanup = (getSDKVersion + 49) % 128;
        getErrorMessage message = this.ThreeDS2ServiceInstance.initialize();
        int current = cleanup;
        int common = current & 0x45;
        int combined = current ^ 0x45 | common;
        int sum = (common & combined) + (combined | common);
        getSDKVersion = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return message;
    }

    /**
     * Static factory that packs its three arguments and goes through the router instead of the
     * constructor; the order matches what ThreeDS2ServiceInstance(Object[]) reads.
     */
    public static ProgressView initialize(Context context, setEdgeEffectColor color, setFriction friction) {
        Object[] createArgs = new Object[]{context, color, friction};
        return (ProgressView) getWarnings(createArgs, -1431432309, 1431432311, (int) System.currentTimeMillis());
    }

    /**
     * Takes its collaborators ready-made; ThreeDS2ServiceInstance(Object[]) shows one way to
     * assemble them from a Context.
     */
    public ProgressView(RuntimeErrorEvent event, setStateListAnimator animator, AtomicReference<setFriction.ThreeDS2Service> reference, getErrorMessage.ThreeDS2Service service) {
        this.ThreeDS2Service = event;
        this.getWarnings = animator;
        this.ThreeDS2ServiceInstance = service;
        this.initialize = reference;
    }

    // Routes a packed call to one of the private handlers below, chosen from the three keys.
    public static Object getWarnings(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int notSecond = ~second;
        int notThird = ~third;
        int selector = (~(notSecond | notThird) | notFirst) * 68
                + (~(second | (notFirst | notThird)) * -68 + ((~(first | second) | ~(notFirst | notSecond | notThird) | ~(third | second)) * -68 + (second * -67 + first * 69)));
        // Selector 1 goes to get(Object[]), 2 to ThreeDS2ServiceInstance(Object[]), and every
        // other value to initialize(Object[]), so unmatched keys fall through to the map-walking
        // handler.
        if (selector != 1) {
            if (selector != 2) {
                return initialize(args);
            }
            return ThreeDS2ServiceInstance(args);
        }
        return get(args);
    }

    /**
     * Expects args as [ProgressView, hideProgress, Map keyed by hideProgress]. A key whose
     * ThreeDS2Service() value is in the view's string set yields
     * ProtocolErrorEvent.ThreeDS2ServiceInstance(); otherwise the map value for the key produces
     * the event, and a missing value yields ProtocolErrorEvent.get().
     */
    private static Object get(Object[] args) {
        ProgressView view = (ProgressView) args[0];
        hideProgress progress = (hideProgress) args[1];
        Map map = (Map) args[2];
        getSDKVersion = (cleanup + 123) % 128;
        ProtocolErrorEvent event;
        try {
            if (view.get.contains(progress.ThreeDS2Service())) {
                int step = getSDKVersion + 111;
                cleanup = step % 128;
                if (step % 2 != 0) {
                    ProtocolErrorEvent.ThreeDS2ServiceInstance();
                    throw null;
                }
                event = ProtocolErrorEvent.ThreeDS2ServiceInstance();
            } else {
                setCornerRadius.ThreeDS2Service service = (setCornerRadius.ThreeDS2Service) map.get(progress);
                if (service == null) {
                    event = ProtocolErrorEvent.get();
                    int current = getSDKVersion;
                    int flipped = current ^ 0x31;
                    int carry = (current & 0x31) << 1;
                    cleanup = ((flipped & carry) + (carry | flipped)) % 128;
                    int next = getSDKVersion + 62;
                    // ~next + (next << 1) is next - 1, so cleanup ends as (getSDKVersion + 61) %
                    // 128, for example 61 when getSDKVersion is 0.
                    cleanup = (~next + (next << 1)) % 128;
                    return event;
                }
                int step = cleanup + 41;
                getSDKVersion = step % 128;
                if (step % 2 == 0) {
                    service.ThreeDS2ServiceInstance();
                    throw null;
                }
                event = service.ThreeDS2ServiceInstance();
                int current = getSDKVersion;
                int flipped = current & ~0x51 | ~current & 0x51;
                int carry = -(-((current & 0x51) << 1));
                cleanup = ((flipped & carry) + (carry | flipped)) % 128;
                int next = getSDKVersion + 62;
                cleanup = (~next + (next << 1)) % 128;
                return event;
            }
        } catch (SecurityException securityException) {
            return ProtocolErrorEvent.ThreeDS2Service();
        } catch (RuntimeException runtimeException) {
            return ProtocolErrorEvent.get();
        }
        int step = getSDKVersion + 31;
        cleanup = step % 128;
        if (step % 2 != 0) {
            int unused = 27 / 0;
        }
        return event;
    }

    /**
     * Expects args as [ProgressView, Map]; walks the map's keys, routes each as [view, key, map]
     * and reports the returned event under the key's ThreeDS2Service() value to the view's
     * getErrorMessage.ThreeDS2Service. An empty map skips the loop, and the method returns null.
     */
    private static Object initialize(Object[] args) {
        ProgressView view = (ProgressView) args[0];
        Map map = (Map) args[1];
        int current = getSDKVersion;
        // The expression reduces to getSDKVersion + 0x2e - 1, so getSDKVersion 3 gives 48 and the
        // even branch takes the iterator.
        int start = -2 - ~(((current | 0x2e) << 1) - (current ^ 0x2e));
        cleanup = start % 128;
        if (start % 2 != 0) {
            map.keySet().iterator();
            throw null;
        }
        Iterator iterator = map.keySet().iterator();
        int before = getSDKVersion;
        int both = before & 0x53;
        int either = (before | 0x53) & ~both;
        int doubled = -(-(both << 1));
        cleanup = ((either & doubled) + (either | doubled)) % 128;
        while (iterator.hasNext()) {
            int state = cleanup;
            int masked = state | 0x73;
            int shifted = masked << 1;
            int negated = -(~(state & 0x73) & masked);
            getSDKVersion = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
            Object[] checkArgs = new Object[3];
            checkArgs[0] = view;
            hideProgress progress = (hideProgress) iterator.next();
            checkArgs[1] = progress;
            checkArgs[2] = map;
            ProtocolErrorEvent result = (ProtocolErrorEvent) getWarnings(checkArgs, -687868460, 687868461,
                    System.identityHashCode(view));
            // result.cleanup() picks the reporting method: false goes to get, true to
            // ThreeDS2Service, each receiving the key's value and the event.
            if (!result.cleanup()) {
                view.ThreeDS2ServiceInstance.get(progress.ThreeDS2Service(), result);
                cleanup = (getSDKVersion + 9) % 128;
            } else {
                int inner = cleanup;
                int common = inner & 0x51;
                getSDKVersion = (common + (inner ^ 0x51 | common)) % 128;
                view.ThreeDS2ServiceInstance.ThreeDS2Service(progress.ThreeDS2Service(), result);
                getSDKVersion = (cleanup + 25) % 128;
            }
            int after = cleanup;
            getSDKVersion = a_2.a((after ^ 0x11 | after & 0x11) << 1,
                    ~-(~after & 0x11 | after & ~0x11), 1, 128);
        }
        int last = getSDKVersion;
        int flipped = last & ~0x5f | ~last & 0x5f;
        int carry = -(-((last & 0x5f) << 1));
        int sum = ((flipped | carry) << 1) - (carry ^ flipped);
        cleanup = sum % 128;
        if (sum % 2 != 0) {
            int unused = 80 / 0;
        }
        return null;
    }

    /**
     * Expects args as [Context, setEdgeEffectColor, setFriction]. Builds the RuntimeErrorEvent and
     * the getErrorMessage.ThreeDS2Service through their own static routers and seeds a fresh
     * AtomicReference with friction.ThreeDS2ServiceInstance(), so each view built here has its own
     * reference, then wraps them with a new setStateListAnimator in a ProgressView.
     */
    private static Object ThreeDS2ServiceInstance(Object[] args) {
        Object[] eventArgs = {(Context) args[0], (setEdgeEffectColor) args[1]};
        setFriction friction = (setFriction) args[2];
        RuntimeErrorEvent event = (RuntimeErrorEvent) RuntimeErrorEvent.ThreeDS2Service(eventArgs, -1822058192, 1822058193,
                (int) System.currentTimeMillis());
        setStateListAnimator animator = new setStateListAnimator();
        AtomicReference reference = new AtomicReference<>(friction.ThreeDS2ServiceInstance());
        getErrorMessage.ThreeDS2Service service = (getErrorMessage.ThreeDS2Service) getErrorMessage.initialize(new Object[0],
                -427338455, 427338455, (int) System.currentTimeMillis());
        ProgressView view = new ProgressView(event, animator, reference, service);
        int step = cleanup + 63;
        getSDKVersion = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return view;
    }
}
