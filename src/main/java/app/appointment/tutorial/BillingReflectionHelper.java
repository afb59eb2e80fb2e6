/*
 * Reaches the Google Play billing library only through reflection and, when every needed class and
 * method is present, builds a BillingClient and wraps it in a BillingWrapper; it also finds native
 * libraries inside the app's base and split APKs. createBillingWrapper first gets a
 * SkuDetailsWrapper, reusing SkuDetailsWrapper.instance or calling createSkuDetailsWrapper, then
 * resolves names through ChannelFactory and returns null at the first missing piece. Both wrappers
 * are cached in static instance fields, and reads and writes of those fields and of the purchase
 * caches sit behind CrashReporter.isCrashing checks with handleThrowable catches, so failures come
 * back as null rather than as exceptions. getApkPaths supplies the archive list to
 * findNativeLibrary and findLibraryNames.
 */
package app.appointment.tutorial;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.Log;

import app.auth.AuthResultViewModel;

import app.card.CardSaveCollector;

import app.crash.CrashReporter;

import app.dispatch2.BillingWrapper;
import app.dispatch2.ChannelFactory;
import app.dispatch2.DoctorResponseHandler;
import app.dispatch2.SkuDetailsWrapper;

import app.glide.bitmap.BitmapStore;
import app.glide.load.KeyUpdater;

import app.login.FacebookLoginHelper;

import app.passcode.PassCodeChangeListener;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BillingReflectionHelper implements KeyUpdater, BitmapStore, AuthResultViewModel {
    /**
     * Ignores a null argument and swallows the IOException from close, so it can be used in
     * cleanup paths such as findLibraryNames without replacing an earlier result or error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns a new BillingWrapper or null. Null comes back when a billing class or method cannot
     * be resolved, when building the client fails, or when CrashReporter blocks the cached fields.
     * An existing BillingWrapper.instance is not consulted, so each successful call builds a fresh
     * BillingClient and replaces the cached wrapper.
     */
    public static BillingWrapper createBillingWrapper(
            Context context) {
        SkuDetailsWrapper skuDetailsWrapper;
        // The read of SkuDetailsWrapper.instance and the possible createSkuDetailsWrapper call
        // both happen under SkuDetailsWrapper.lock, because createSkuDetailsWrapper takes no lock
        // itself; callers on this path therefore see a single check-and-store step.
        synchronized (SkuDetailsWrapper.lock) {
            SkuDetailsWrapper existingWrapper;
            if (!CrashReporter.isCrashing(SkuDetailsWrapper.class)) {
                try {
                    existingWrapper = SkuDetailsWrapper.instance;
                } catch (Throwable e) {
                    CrashReporter.handleThrowable(SkuDetailsWrapper.class, e);
                    existingWrapper = null;
                }
            } else {
                existingWrapper = null;
            }
            // createSkuDetailsWrapper can itself return null, for example when SkuDetailsParams
            // cannot be found, and the check below turns that into a null result.
            skuDetailsWrapper = existingWrapper == null ? createSkuDetailsWrapper() : existingWrapper;
        }
        if (skuDetailsWrapper == null) {
            return null;
        }

        // The checks below treat a null from ChannelFactory.findClass as a missing class; all
        // seven classes are required, and any one missing ends the method with a warning and null.
        Class<?> billingClientClass =
                ChannelFactory.findClass("com.android.billingclient.api.BillingClient");
        Class<?> purchaseClass =
                ChannelFactory.findClass("com.android.billingclient.api.Purchase");
        Class<?> purchaseResultClass =
                ChannelFactory.findClass("com.android.billingclient.api.Purchase$PurchasesResult");
        Class<?> skuDetailsClass =
                ChannelFactory.findClass("com.android.billingclient.api.SkuDetails");
        Class<?> purchaseHistoryRecordClass =
                ChannelFactory.findClass("com.android.billingclient.api.PurchaseHistoryRecord");
        Class<?> skuDetailsResponseListenerClass =
                ChannelFactory.findClass("com.android.billingclient.api.SkuDetailsResponseListener");
        Class<?> purchaseHistoryResponseListenerClass =
                ChannelFactory.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener");
        if (billingClientClass == null
                || purchaseResultClass == null
                || purchaseClass == null
                || skuDetailsClass == null
                || skuDetailsResponseListenerClass == null
                || purchaseHistoryRecordClass == null
                || purchaseHistoryResponseListenerClass == null) {
            Log.w(
                    app.dispatch2.BillingWrapper.getTag(),
                    "Failed to create Google Play billing library wrapper for in-app purchase auto-logging");
            return null;
        }

        // Methods are looked up by name and parameter types, so a billing library whose signatures
        // differ, for instance queryPurchases no longer taking a String, fails the null check
        // below.
        Method queryPurchasesMethod =
                ChannelFactory.findMethod(billingClientClass, "queryPurchases", String.class);
        Method getPurchasesMethod = ChannelFactory.findMethod(purchaseResultClass, "getPurchasesList");
        Method getPurchaseMethod = ChannelFactory.findMethod(purchaseClass, "getOriginalJson");
        Method getSkuDetailsMethod = ChannelFactory.findMethod(skuDetailsClass, "getOriginalJson");
        Method getPurchaseHistoryRecordMethod =
                ChannelFactory.findMethod(purchaseHistoryRecordClass, "getOriginalJson");
        // The parameter class for querySkuDetailsAsync comes from the SkuDetailsWrapper rather
        // than from a fresh findClass call, so this lookup depends on the wrapper obtained above;
        // when CrashReporter blocks the field it becomes null.
        Class<?> skuDetailsParamsClass;
        if (!CrashReporter.isCrashing(skuDetailsWrapper)) {
            try {
                skuDetailsParamsClass = skuDetailsWrapper.skuDetailsParamsClass;
            } catch (Throwable e) {
                CrashReporter.handleThrowable(skuDetailsWrapper, e);
                skuDetailsParamsClass = null;
            }
        } else {
            skuDetailsParamsClass = null;
        }
        Method querySkuDetailsAsyncMethod =
                ChannelFactory.findMethod(
                        billingClientClass,
                        "querySkuDetailsAsync",
                        skuDetailsParamsClass,
                        skuDetailsResponseListenerClass);
        Method queryPurchaseHistoryAsyncMethod =
                ChannelFactory.findMethod(
                        billingClientClass,
                        "queryPurchaseHistoryAsync",
                        String.class,
                        purchaseHistoryResponseListenerClass);
        if (queryPurchasesMethod == null
                || getPurchasesMethod == null
                || getPurchaseMethod == null
                || getSkuDetailsMethod == null
                || getPurchaseHistoryRecordMethod == null
                || querySkuDetailsAsyncMethod == null
                || queryPurchaseHistoryAsyncMethod == null) {
            Log.w(
                    app.dispatch2.BillingWrapper.getTag(),
                    "Failed to create Google Play billing library wrapper for in-app purchase auto-logging");
            return null;
        }

        // The client is assembled as a chain: newBuilder(context), then setListener(proxy),
        // enablePendingPurchases() and build(), each applied to the object returned by the
        // previous call. A null at any step leaves billingClient null, and the check after the
        // chain logs that and returns null.
        Class<?> billingClientBuilderClass =
                ChannelFactory.findClass("com.android.billingclient.api.BillingClient$Builder");
        Class<?> purchasesUpdatedListenerClass =
                ChannelFactory.findClass("com.android.billingclient.api.PurchasesUpdatedListener");
        Object billingClient = null;
        if (billingClientBuilderClass != null && purchasesUpdatedListenerClass != null) {
            Method newBuilderMethod =
                    ChannelFactory.findMethod(billingClientClass, "newBuilder", Context.class);
            Method enablePendingPurchasesMethod =
                    ChannelFactory.findMethod(billingClientBuilderClass, "enablePendingPurchases");
            Method setListenerMethod =
                    ChannelFactory.findMethod(
                            billingClientBuilderClass, "setListener", purchasesUpdatedListenerClass);
            Method buildMethod = ChannelFactory.findMethod(billingClientBuilderClass, "build");
            if (newBuilderMethod != null
                    && enablePendingPurchasesMethod != null
                    && setListenerMethod != null
                    && buildMethod != null) {
                Object billingClientBuilder =
                        ChannelFactory.invokeMethod(newBuilderMethod, billingClientClass, null, context);
                if (billingClientBuilder != null) {
                    // PurchasesUpdatedListener is only known at runtime, so a dynamic proxy
                    // implements it, using the interface's own class loader, and sends every
                    // listener call to a DoctorResponseHandler built with 0.
                    Object purchasesUpdatedListener =
                            Proxy.newProxyInstance(
                                    purchasesUpdatedListenerClass.getClassLoader(),
                                    new Class[]{purchasesUpdatedListenerClass},
                                    new DoctorResponseHandler(0));
                    Object billingClientBuilderAfterListener =
                            ChannelFactory.invokeMethod(
                                    setListenerMethod, billingClientBuilderClass, billingClientBuilder, purchasesUpdatedListener);
                    if (billingClientBuilderAfterListener != null) {
                        billingClientBuilderAfterListener =
                                ChannelFactory.invokeMethod(
                                        enablePendingPurchasesMethod,
                                        billingClientBuilderClass,
                                        billingClientBuilderAfterListener);
                        if (billingClientBuilderAfterListener != null) {
                            billingClient =
                                    ChannelFactory.invokeMethod(
                                            buildMethod, billingClientBuilderClass, billingClientBuilderAfterListener);
                        }
                    }
                }
            }
        }
        if (billingClient == null) {
            Log.w(
                    app.dispatch2.BillingWrapper.getTag(),
                    "Failed to build a Google Play billing library wrapper for in-app purchase auto-logging");
            return null;
        }

        // The wrapper receives the client together with the resolved SKU details and purchase
        // history classes, listener types and methods, plus the SkuDetailsWrapper.
        BillingWrapper billingWrapper = new BillingWrapper(
                billingClient,
                billingClientClass,
                skuDetailsClass,
                purchaseHistoryRecordClass,
                skuDetailsResponseListenerClass,
                purchaseHistoryResponseListenerClass,
                getSkuDetailsMethod,
                getPurchaseHistoryRecordMethod,
                querySkuDetailsAsyncMethod,
                queryPurchaseHistoryAsyncMethod,
                skuDetailsWrapper);
        // The wrapper is stored in BillingWrapper.instance and the return value is read back from
        // that field, not from the local. If the store throws, the caller gets whatever the field
        // holds, or null once CrashReporter is blocking the class.
        if (!CrashReporter.isCrashing(BillingWrapper.class)) {
            try {
                BillingWrapper.instance = billingWrapper;
            } catch (Throwable e) {
                CrashReporter.handleThrowable(BillingWrapper.class, e);
            }
        }
        if (!CrashReporter.isCrashing(BillingWrapper.class)) {
            try {
                return BillingWrapper.instance;
            } catch (Throwable e) {
                CrashReporter.handleThrowable(BillingWrapper.class, e);
            }
        }
        return null;
    }

    /**
     * Resolves SkuDetailsParams and its Builder, then SkuDetailsParams.newBuilder and the
     * Builder's setType(String), setSkusList(List) and build methods. Only when all of them are
     * found is a SkuDetailsWrapper created, stored in SkuDetailsWrapper.instance and read back as
     * the result. Any missing piece, or a blocked field, yields null. It takes no lock;
     * createBillingWrapper calls it while holding SkuDetailsWrapper.lock.
     */
    public static SkuDetailsWrapper createSkuDetailsWrapper() {
        SkuDetailsWrapper skuDetailsWrapper = null;
        Class<?> skuDetailsParamsClass =
                ChannelFactory.findClass("com.android.billingclient.api.SkuDetailsParams");
        Class<?> skuDetailsParamsBuilderClass =
                ChannelFactory.findClass("com.android.billingclient.api.SkuDetailsParams$Builder");
        if (skuDetailsParamsClass != null && skuDetailsParamsBuilderClass != null) {
            Method newBuilderMethod = ChannelFactory.findMethod(skuDetailsParamsClass, "newBuilder");
            Method setTypeMethod =
                    ChannelFactory.findMethod(skuDetailsParamsBuilderClass, "setType", String.class);
            Method setSkusListMethod =
                    ChannelFactory.findMethod(skuDetailsParamsBuilderClass, "setSkusList", List.class);
            Method buildMethod = ChannelFactory.findMethod(skuDetailsParamsBuilderClass, "build");
            if (newBuilderMethod != null && setTypeMethod != null && setSkusListMethod != null
                    && buildMethod != null) {
                SkuDetailsWrapper newWrapper =
                        new SkuDetailsWrapper(
                                skuDetailsParamsClass,
                                skuDetailsParamsBuilderClass,
                                newBuilderMethod,
                                setTypeMethod,
                                setSkusListMethod,
                                buildMethod);
                if (!CrashReporter.isCrashing(SkuDetailsWrapper.class)) {
                    try {
                        SkuDetailsWrapper.instance = newWrapper;
                    } catch (Throwable e) {
                        CrashReporter.handleThrowable(SkuDetailsWrapper.class, e);
                    }
                }
                if (!CrashReporter.isCrashing(SkuDetailsWrapper.class)) {
                    try {
                        skuDetailsWrapper = SkuDetailsWrapper.instance;
                    } catch (Throwable e) {
                        CrashReporter.handleThrowable(SkuDetailsWrapper.class, e);
                    }
                }
            }
        }
        return skuDetailsWrapper;
    }

    /**
     * Searches each APK from getApkPaths, base APK first, for lib/<abi>/<libraryFileName>, trying
     * the ABIs in the order given. With abis {"arm64-v8a", "armeabi-v7a"} and "libfoo.so", it
     * checks lib/arm64-v8a/libfoo.so before lib/armeabi-v7a/libfoo.so. The first hit is returned
     * as a PassCodeChangeListener holding the open ZipFile and entry, so closing that archive is
     * left to whoever uses the result. Returns null when no APK contains the library.
     */
    public static PassCodeChangeListener findNativeLibrary(
            Context context, String[] abis, String libraryFileName,
            CardSaveCollector collector) {
        String[] apkPaths = getApkPaths(context);
        for (String apkPath : apkPaths) {
            ZipFile zipFile = null;
            // Opening the APK is retried up to five times
            for (int attempt = 0; attempt < 5; attempt++) {
                try {
                    // Mode 1 is ZipFile.OPEN_READ, which opens the archive read-only.
                    zipFile = new ZipFile(new File(apkPath), 1);
                } catch (IOException e) {
                    continue;
                }
                break;
            }
            // If all five attempts threw, zipFile is still null and this APK is skipped.
            if (zipFile != null) {
                for (int k = 0; k < 5; k++) {
                    String[] abiList = abis;
                    int abiCount = abiList.length;
                    for (int index = 0; index < abiCount; index++) {
                        String abi = abiList[index];
                        String libraryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryFileName;
                        // Calling getClass() dereferences collector, so a null collector fails
                        // here with a NullPointerException even though the log call below is
                        // static.
                        collector.getClass();
                        CardSaveCollector.logVerbose("Looking for %s in APK %s...", libraryPath, apkPath);
                        ZipEntry zipEntry = zipFile.getEntry(libraryPath);
                        if (zipEntry != null) {
                            // The archive is not closed on this path because the returned entry
                            // can only be read through it.
                            PassCodeChangeListener result = new PassCodeChangeListener(13, false);
                            result.zipFile = zipFile;
                            result.zipEntry = zipEntry;
                            return result;
                        }
                    }
                }
                // On a miss the archive is closed, with any IOException ignored, before the next
                // APK is tried.
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Returns BillingWrapper.purchaseCacheA, or null when CrashReporter is blocking BillingWrapper
     * or reading the field throws; the B and C getters below follow the same pattern for their own
     * caches.
     */
    public static ConcurrentHashMap getPurchaseCacheA() {
        if (!CrashReporter.isCrashing(BillingWrapper.class)) {
            try {
                return BillingWrapper.purchaseCacheA;
            } catch (Throwable e) {
                CrashReporter.handleThrowable(BillingWrapper.class, e);
                return null;
            }
        }
        return null;
    }

    public static ConcurrentHashMap getPurchaseCacheB() {
        if (!CrashReporter.isCrashing(BillingWrapper.class)) {
            try {
                return BillingWrapper.purchaseCacheB;
            } catch (Throwable e) {
                CrashReporter.handleThrowable(BillingWrapper.class, e);
                return null;
            }
        }
        return null;
    }

    public static ConcurrentHashMap getPurchaseCacheC() {
        if (!CrashReporter.isCrashing(BillingWrapper.class)) {
            try {
                return BillingWrapper.purchaseCacheC;
            } catch (Throwable e) {
                CrashReporter.handleThrowable(BillingWrapper.class, e);
                return null;
            }
        }
        return null;
    }

    /**
     * Lists the ABI directory names under which libraryFileName appears across the base and split
     * APKs. The pattern is lib/([^/]*)/<libraryFileName> and must match the whole entry name. With
     * entries lib/arm64-v8a/libfoo.so, lib/x86/libfoo.so and lib/x86/libbar.so, the result for
     * libfoo.so is {arm64-v8a, x86}. A HashSet removes names found in several APKs, so the array
     * has no defined order. APKs that fail to open are skipped.
     */
    public static String[] findLibraryNames(Context context, String libraryFileName) {
        // The character class excludes the separator, escaped with a backslash, so group 1
        // captures exactly one directory level and lib/a/b/libfoo.so does not match.
        String regex =
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryFileName;
        Pattern pattern = Pattern.compile(regex);
        HashSet<String> libraryNames = new HashSet<>();
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(apkPath), 1);
            } catch (IOException e) {
                continue;
            }
            Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                String entryName = enumeration.nextElement().getName();
                Matcher matcher = pattern.matcher(entryName);
                if (matcher.matches()) {
                    libraryNames.add(matcher.group(1));
                }
            }
            closeQuietly(zipFile);
        }
        return libraryNames.toArray(new String[libraryNames.size()]);
    }

    /**
     * Names that already start with lib and end with .so are returned unchanged; anything else
     * goes through System.mapLibraryName. On Android "foo" becomes "libfoo.so", while "libfoo"
     * without .so becomes "liblibfoo.so".
     */
    public static String mapLibraryFileName(String libraryName) {
        if (!libraryName.startsWith("lib") || !libraryName.endsWith(".so")) {
            return System.mapLibraryName(libraryName);
        } else {
            return libraryName;
        }
    }

    /**
     * 获取 APK 路径列表，包括 APK 分包 (Split APKs) 的情况
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        // A null or empty splitSourceDirs means only the base APK is used. Otherwise the base
        // sourceDir comes first and the splits follow in their listed order, so two splits give an
        // array of three paths.
        if (splitSourceDirs == null || splitSourceDirs.length == 0)
            return new String[]{applicationInfo.sourceDir};
        
        String[] result = new String[splitSourceDirs.length + 1];
        result[0] = applicationInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, result, 1, splitSourceDirs.length);
        return result;
    }

    /**
     * Adds nothing to the digest, so this object contributes no bytes to any key it is asked to
     * update.
     */
    @Override
    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {}

    /**
     * Every request allocates a new bitmap and release recycles it at once, so no bitmap is ever
     * pooled; the trim and clear methods have nothing to free.
     */
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }

    @Override
    public void release(Bitmap bitmap) { bitmap.recycle(); }

    /**
     * Each call returns a new FacebookLoginHelper.
     */
    @Override
    public Object create() { return new FacebookLoginHelper(); }

    @Override
    public void trimMemory(int level) {}

    @Override
    public void clearMemory() {}

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
}
