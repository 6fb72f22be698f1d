/*
 * Adapts a single object to many callback and factory interfaces, choosing its behaviour from the
 * int kind fixed at construction and from the runtime type of target. Ad-network listener
 * callbacks for reward, splash, interstitial, full-screen video, native, express and banner ads
 * turn each event into a call on the matching mediation callback, often after building the
 * mediation ad object lazily on the loader. The remaining methods serve as a Gson serialization
 * context, a SHA-256 digest factory, a loader-delegate factory, a stream-to-file encoder, a
 * Reed-Solomon decoder and a fragment-aware toString. Every method casts target to the one type it
 * works on, so an instance must be created with the kind and target that match the callbacks it
 * will receive.
 */
package ad.mediation.adapter;

import android.util.Base64;
import android.util.Log;

import cache.DigestContainer;
import cache.DigestPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import custom.CustomBannerAd;
import custom.CustomBannerHolder;
import custom.CustomFeedAd;
import custom.CustomNativeAd;
import defaults.DefaultValue;
import delegate.DelegatingLoader;
import digest.DigestFactory;
import encode.EncodeOptions;
import encode.FileEncoder;
import gdt.GdtExpressAd;
import gdt.GdtFullVideoAd;
import gdt.GdtFullVideoLoader;
import gdt.GdtInterstitialAd;
import gdt.GdtInterstitialLoader;
import gdt.GdtNativeAd;
import gdt.GdtNativeEventListener;
import gdt.GdtNativeListAd;
import gdt.GdtNativeListEventListener;
import gdt.GdtNativeListLoader;
import gdt.GdtNativeLoader;
import gdt.GdtRewardAd;
import gdt.GdtRewardLoader;
import gdt.GdtSplashAd;
import gdt.GdtSplashLoader;
import lifecycle.FragmentTreeNode;
import loader.DataLoader;
import loader.DelegateFactory;
import loader.LoaderRegistry;
import loader.LoaderWrapper;
import loader.ModelSource;
import reedsolomon.CorrectionException;
import reedsolomon.FieldPolynomial;
import reedsolomon.GaloisField;
import util.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Switch-based methods treat every unlisted kind as their default branch. Any value outside the
 * listed cases therefore takes that branch and its cast on target.
 */
public final class MediationListenerAdapter implements IMediationCustomizeVideo, NativeADEventListener, UnifiedBannerADListener, NativeExpressMediaListener, NativeADUnifiedListener, UnifiedInterstitialADListener, RewardVideoADListener, SplashADZoomOutListener, DigestFactory, DelegateFactory, ModelSource, FileEncoder, FragmentTreeNode, JsonSerializationContext, JsonDeserializationContext {
    /**
     * Tag for the debug lines written by the ad listener callbacks below.
     */
    private static final String TAG = "KReplacement";

    /**
     * Selects the branch in each switch-based method. It is public and not final, so a change
     * after construction reroutes later callbacks.
     */
    public int kind;
    /**
     * Object the adapter acts for. Its runtime type decides which methods can run without a
     * ClassCastException, because each method casts it without a check.
     */
    public final Object target;

    @Override
    public final JsonElement serialize(Object obj, Type type) {
        // Delegates to the Gson instance held in the adapter's field gson, so custom serializers
        // reuse that instance's registered adapters.
        return ((TreeTypeAdapter) this.target).gson.toJsonTree(obj, type);
    }

    /**
     * With no explicit type, the runtime class of obj picks the serializer within the same Gson
     * instance.
     */
    @Override
    public final JsonElement serialize(Object obj) {
        return ((TreeTypeAdapter) this.target).gson.toJsonTree(obj);
    }

    /**
     * Turns a parsed tree back into an object of the given type through that same Gson instance,
     * which keeps the read side matched with serialize.
     */
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type) {
        return ((TreeTypeAdapter) this.target).gson.fromJson(jsonElement, type);
    }

    /**
     * Supplies no video URL for any kind.
     */
    @Override
    public final String getVideoUrl() {
        return null;
    }

    /**
     * Reports zoom-out support whatever the kind or target.
     */
    @Override
    public final boolean isSupportZoomOut() {
        return true;
    }

    /**
     * The playback report hooks from here to reportVideoStartError ignore their arguments. Only
     * start and finish are forwarded, further below.
     */
    @Override
    public final void reportVideoAutoStart() {
    }

    @Override
    public final void reportVideoBreak(long position) {
    }

    @Override
    public final void reportVideoContinue(long position) {
    }

    @Override
    public final void reportVideoError(long position, int what, int extra) {
    }

    @Override
    public final void reportVideoPause(long position) {
    }

    @Override
    public final void reportVideoStartError(int what, int extra) {
    }

    /**
     * Builds the target from kind alone. Kind 22 gets a fresh no-argument adapter of kind 20, kind
     * 28 gets the shared DefaultValue instance, and any other kind gets a child adapter of kind 18
     * whose target is this one.
     */
    public MediationListenerAdapter(int kind) {
        this.kind = kind;
        // Neither nested constructor calls this one again, so construction stops after one extra
        // object at most.
        this.target = kind != 22 ? kind != 28 ? new MediationListenerAdapter(this, 18) : DefaultValue.INSTANCE : new MediationListenerAdapter();
    }

    public MediationListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 26 marks the Gson-context role. serialize and deserialize need target to be this
     * TreeTypeAdapter, since they read its gson field.
     */
    public MediationListenerAdapter(TreeTypeAdapter treeTypeAdapter) {
        this(treeTypeAdapter, 26);
    }

    /**
     * Forwards the end of playback only when a video listener is already attached to the host.
     * Before that the event is dropped.
     */
    @Override
    public final void reportVideoFinish() {
        if (((CustomVideoHost) this.target).videoListener != null) {
            ((CustomVideoHost) this.target).videoListener.reportAdVideoPlayEnd();
        }
    }

    /**
     * Mirrors reportVideoFinish for the start of playback, with the same null guard on the host's
     * listener.
     */
    @Override
    public final void reportVideoStart() {
        if (((CustomVideoHost) this.target).videoListener != null) {
            ((CustomVideoHost) this.target).videoListener.reportAdVideoPlayStart();
        }
    }

    /**
     * Kind 20 with a new DigestPool as target. The pool receives this adapter, which implements
     * DigestFactory and so can create SHA-256 digests on request.
     */
    public MediationListenerAdapter() {
        this.kind = 20;
        this.target = new DigestPool(this);
    }

    // Reed-Solomon error correction over the field held in target; fixes received in place and returns the number of errors.
    public final int correctErrors(int[] received, int twoS) throws CorrectionException {
        // Starts as an alias of received. A trimmed copy replaces it only when there are leading
        // zeros, so received itself is changed only by the final correction loop.
        int[] coefficients = received;
        GaloisField field = (GaloisField) this.target;
        // An empty codeword has no polynomial to evaluate, so it is rejected before any field
        // work.
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Drops leading zero coefficients so the first entry is the highest non-zero term. For
        // example [0, 0, 5, 3] becomes [5, 3], and an all-zero array becomes [0].
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int trimmedLength = length - firstNonZero;
                coefficients = new int[trimmedLength];
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
            }
        }
        // Holds one syndrome per check symbol. Each is the polynomial evaluated at
        // expTable[generatorBase + i], stored in reverse so index 0 holds the highest-order
        // syndrome.
        int[] syndromes = new int[twoS];
        int noError = 1;
        for (int i = 0; i < twoS; i++) {
            int point = field.expTable[field.generatorBase + i];
            int evaluation;
            // At point 0 only the constant term survives, and that term is the last element in
            // this highest-first layout.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    evaluation ^= coefficient;
                }
            } else {
                // Horner's rule: multiply the running value by the point, then add the next
                // coefficient with XOR.
                evaluation = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            syndromes[(twoS - 1) - i] = evaluation;
            if (evaluation != 0) {
                noError = 0;
            }
        }
        // All syndromes are zero, so the word is a valid codeword. received is left untouched and
        // zero corrections are reported.
        if (noError != 0) {
            return 0;
        }
        // Runs the extended Euclidean algorithm on x^twoS and the syndrome polynomial to find the
        // error locator and error evaluator.
        FieldPolynomial lastRemainder = new FieldPolynomial(field, syndromes);
        FieldPolynomial remainder = field.buildMonomial(twoS, 1);
        // This swap and the one at the top of each pass together make the higher-degree polynomial
        // the dividend and the lower one the divisor in the first division.
        if (remainder.getDegree() >= lastRemainder.getDegree()) {
            FieldPolynomial swap = remainder;
            remainder = lastRemainder;
            lastRemainder = swap;
        }
        // Bezout coefficients for the locator: lastT starts at 0 and t at 1, and each pass shifts
        // them down one step.
        FieldPolynomial lastT = field.zero;
        FieldPolynomial t = field.one;
        while (true) {
            FieldPolynomial swap = remainder;
            remainder = lastRemainder;
            lastRemainder = swap;
            FieldPolynomial lastLastT = lastT;
            lastT = t;
            // Stops once the newest remainder has degree below twoS/2. With twoS = 4, it stops as
            // soon as that degree is 1 or less.
            if (lastRemainder.getDegree() * 2 < twoS) {
                break;
            }
            // A zero divisor before the stop condition means the syndromes cannot come from a
            // correctable number of errors.
            if (lastRemainder.isZero()) {
                throw new CorrectionException("r_{i-1} was zero");
            }
            // Inverse of the divisor's leading coefficient. Each quotient term is scaled by it so
            // that term cancels the dividend's leading term.
            int leadingInverse = field.inverse(lastRemainder.getCoefficient(lastRemainder.getDegree()));
            FieldPolynomial quotient = field.zero;
            // Polynomial long division: each step cancels the current leading term of remainder
            // and adds the matching monomial to quotient.
            while (remainder.getDegree() >= lastRemainder.getDegree() && !remainder.isZero()) {
                int degreeDiff = remainder.getDegree() - lastRemainder.getDegree();
                int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), leadingInverse);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                remainder = remainder.addOrSubtract(lastRemainder.multiplyByMonomial(degreeDiff, scale));
            }
            // New coefficient: quotient times the previous one, plus the one before that.
            // Subtraction equals addition in this field.
            t = quotient.multiply(lastT).addOrSubtract(lastLastT);
            // After division the remainder must have lower degree than the divisor. Otherwise the
            // field arithmetic itself is inconsistent, so the method fails hard instead of
            // reporting a decode error.
            if (remainder.getDegree() >= lastRemainder.getDegree()) {
                StringBuilder message = new StringBuilder("Division algorithm failed to reduce polynomial? r: ");
                message.append(remainder);
                message.append(", rLast: ");
                message.append(lastRemainder);
                throw new IllegalStateException(message.toString());
            }
        }
        // The locator must be scaled so its constant term is 1. That needs a non-zero constant
        // term to invert.
        int sigmaTildeAtZero = lastT.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new CorrectionException("sigmaTilde(0) was zero");
        }
        // Both polynomials are scaled by the same inverse, which keeps the evaluator consistent
        // with the normalised locator.
        FieldPolynomial[] sigmaOmega = new FieldPolynomial[2];
        int inverse = field.inverse(sigmaTildeAtZero);
        sigmaOmega[0] = lastT.scale(inverse);
        sigmaOmega[1] = lastRemainder.scale(inverse);
        FieldPolynomial errorLocator = sigmaOmega[0];
        FieldPolynomial errorEvaluator = sigmaOmega[1];
        // The locator's degree is the number of errors it claims, and at most twoS/2 after the
        // Euclid stop rule.
        int numErrors = errorLocator.getDegree();
        int[] errorLocations;
        // A degree-1 locator 1 + c·x has its single root at c^-1, so the error location is c
        // itself and no search is needed.
        if (numErrors == 1) {
            errorLocations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Chien search: tries every non-zero field element. Each root i gives the location
            // i^-1, and the search stops early once all roots are found.
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (errorLocator.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }
            // Fewer roots than the degree means the errors are spread too widely to locate, so the
            // word cannot be corrected.
            if (found != numErrors) {
                throw new CorrectionException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        // Forney's formula: each magnitude is the evaluator at X_i^-1 divided by the product of (1
        // - X_j·X_i^-1) over the other locations.
        for (int i = 0; i < locationCount; i++) {
            int locationInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], locationInverse);
                    // Both branches compute term XOR 1, which is 1 + term and, in characteristic
                    // 2, also 1 - term. For example 6 becomes 7 and 7 becomes 6.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & (-2));
                }
            }
            int magnitude = errorMagnitudes[i] = field.multiply(errorEvaluator.evaluateAt(locationInverse), field.inverse(denominator));
            // Codes whose generator starts at a non-zero power need one extra factor of X_i^-1 in
            // each magnitude.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, locationInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            // Positions are counted back from the last symbol of the untrimmed received array.
            // Stripping leading zeros earlier therefore does not shift them.
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            // Zero is not a power of the generator and has no logarithm, so it cannot be turned
            // into a position.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of the location gives the error's distance from the end. A log of 2 in a
            // 10-symbol word marks index 7.
            int position = lastIndex - field.logTable[location];
            // A log larger than the last index points before the start of the array, so the
            // located error is not real.
            if (position < 0) {
                throw new CorrectionException("Bad error location");
            }
            // Adding the magnitude (XOR) undoes the error in place in the caller's array.
            received[position] ^= errorMagnitudes[i];
        }
        // The count equals the locator's degree, because the search above must find exactly that
        // many roots.
        return errorLocations.length;
    }

    /**
     * Each call wraps a new SHA-256 MessageDigest. Java platforms are required to provide SHA-256,
     * so the unchecked rethrow only guards a broken runtime.
     */
    @Override
    public final Object createDigest() {
        try {
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Kind 19 yields a LoaderWrapper with mode 1 around target. Every other kind yields a
     * DelegatingLoader, and both cast target to this adapter type.
     */
    @Override
    public final DataLoader createDelegate(LoaderRegistry registry) {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 19:
                return new LoaderWrapper((MediationListenerAdapter) obj, 1);
            default:
                return new DelegatingLoader((MediationListenerAdapter) obj);
        }
    }

    /**
     * Copies the InputStream into the file through a 64 KiB buffer borrowed from the ArrayPool in
     * target. It returns true only when the copy and the first close both finish.
     */
    @Override
    public final boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        boolean result = false;
        ArrayPool pool = (ArrayPool) this.target;
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        InputStream inputStream = (InputStream) data;
        OutputStream outputStream = null;
        // The outer handler catches errors other than IOException: it closes the stream, returns
        // the buffer to the pool and rethrows.
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                // Closing inside the try makes a failed flush count as a failed write. The repeat
                // close further below then has no effect, as Closeable allows.
                outputStream.close();
                result = true;
            } catch (IOException e) {
                // Failures are only logged when that tag is enabled at debug level.
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } catch (Throwable throwable) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool before rethrowing, so it is not lost when an
            // unexpected error escapes.
            pool.put(buffer);
            throw throwable;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        // Reached on success and after a logged IOException alike, so the buffer is always
        // returned before the result.
        pool.put(buffer);
        return result;
    }

    /**
     * Reward-ad click. It uses the same event code as the click branches of onADClicked, and it
     * does nothing until the loader has built its mediation ad and that ad has a callback.
     */
    @Override
    public final void onADClick() {
        Log.d(TAG, "adn onADClick");
        if (((GdtRewardLoader) this.target).mediationAd != null) {
            Caller eventCallback = ((GdtRewardLoader) this.target).mediationAd.eventCallback;
            if (eventCallback != null) {
                eventCallback.call(60004, null, Void.class);
            }
        }
    }

    /**
     * Kinds 1 and 2 notify the custom native or feed ad directly. Kind 3 calls the banner's
     * caller, and kinds 6 and 7 go to the full-video and interstitial ads. Every other kind is
     * treated as a splash loader.
     */
    @Override
    public final void onADClicked() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 1:
                ((CustomNativeAd) obj).notifyOnClickAd();
                return;
            case 2:
                ((CustomFeedAd) obj).notifyOnClickAd();
                return;
            case 3: {
                Caller caller = ((CustomBannerAd) obj).mGMAd;
                if (caller != null) {
                    caller.call(1009, null, Void.class);
                }
                return;
            }
            case 6: {
                Log.d(TAG, "onADClicked");
                GdtFullVideoAd fullVideoAd = ((GdtFullVideoLoader) obj).mediationAd;
                if (fullVideoAd != null) {
                    Caller eventCallback = fullVideoAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60004, null, Void.class);
                    }
                }
                return;
            }
            case 7: {
                Log.d(TAG, "onADClicked");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) obj).mediationAd;
                if (interstitialAd != null) {
                    Caller eventCallback = interstitialAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60004, null, Void.class);
                    }
                }
                return;
            }
            default: {
                Log.d(TAG, "onADClicked");
                GdtSplashAd splashAd = ((GdtSplashLoader) obj).mediationAd;
                if (splashAd != null) {
                    Caller eventCallback = splashAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60004, null, Void.class);
                    }
                }
                return;
            }
        }
    }

    /**
     * Reward-ad close, sent with the close code that onADClosed uses for full-video and
     * interstitial ads.
     */
    @Override
    public final void onADClose() {
        Log.d(TAG, "adn onADClose");
        if (((GdtRewardLoader) this.target).mediationAd != null) {
            Caller eventCallback = ((GdtRewardLoader) this.target).mediationAd.eventCallback;
            if (eventCallback != null) {
                eventCallback.call(60006, null, Void.class);
            }
        }
    }

    /**
     * Kind 3 closes the banner and kind 6 the full-video ad. All other kinds are treated as
     * interstitial loaders.
     */
    @Override
    public final void onADClosed() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 3: {
                Caller caller = ((CustomBannerAd) obj).mGMAd;
                if (caller != null) {
                    caller.call(1014, null, Void.class);
                }
                return;
            }
            case 6: {
                Log.d(TAG, "onADClose");
                GdtFullVideoAd fullVideoAd = ((GdtFullVideoLoader) obj).mediationAd;
                if (fullVideoAd != null) {
                    Caller eventCallback = fullVideoAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60006, null, Void.class);
                    }
                }
                return;
            }
            default: {
                Log.d(TAG, "onADClose");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) obj).mediationAd;
                if (interstitialAd != null) {
                    Caller eventCallback = interstitialAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60006, null, Void.class);
                    }
                }
                return;
            }
        }
    }

    /**
     * Splash dismissal, with no effect until the splash mediation ad exists.
     */
    @Override
    public final void onADDismissed() {
        Log.d(TAG, "onADDismissed");
        if (((GdtSplashLoader) this.target).mediationAd != null) {
            Caller eventCallback = ((GdtSplashLoader) this.target).mediationAd.eventCallback;
            if (eventCallback != null) {
                eventCallback.call(60013, null, Void.class);
            }
        }
    }

    @Override
    public final void onADError(AdError adError) {
    }

    @Override
    public final void onADExpose() {
    }

    /**
     * Kind 1 is a custom native ad. Every other kind is cast to a custom feed ad.
     */
    @Override
    public final void onADExposed() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 1:
                ((CustomNativeAd) obj).notifyOnShowAd();
                return;
            default:
                ((CustomFeedAd) obj).notifyOnShowAd();
                return;
        }
    }

    /**
     * Kinds 6 and 7 and the default splash branch all send one shared exposure code. The banner
     * branch uses its own code through mGMAd.
     */
    @Override
    public final void onADExposure() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 3: {
                Caller caller = ((CustomBannerAd) obj).mGMAd;
                if (caller != null) {
                    caller.call(1008, null, Void.class);
                }
                return;
            }
            case 6: {
                Log.d(TAG, "onADExposure");
                GdtFullVideoAd fullVideoAd = ((GdtFullVideoLoader) obj).mediationAd;
                if (fullVideoAd != null) {
                    Caller eventCallback = fullVideoAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60009, null, Void.class);
                    }
                }
                return;
            }
            case 7: {
                Log.d(TAG, "onADExposure");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) obj).mediationAd;
                if (interstitialAd != null) {
                    Caller eventCallback = interstitialAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60009, null, Void.class);
                    }
                }
                return;
            }
            default: {
                Log.d(TAG, "onADExposure");
                GdtSplashAd splashAd = ((GdtSplashLoader) obj).mediationAd;
                if (splashAd != null) {
                    Caller eventCallback = splashAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60009, null, Void.class);
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 6 ignores leaving the app. Any kind other than 3 or 6 is cast to an interstitial
     * loader.
     */
    @Override
    public final void onADLeftApplication() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 3: {
                Caller caller = ((CustomBannerAd) obj).mGMAd;
                if (caller != null) {
                    caller.call(1016, null, Void.class);
                }
                return;
            }
            case 6:
                return;
            default: {
                Log.d(TAG, "onADLeftApplication");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) obj).mediationAd;
                if (interstitialAd != null) {
                    Caller eventCallback = interstitialAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60012, null, Void.class);
                    }
                }
                return;
            }
        }
    }

    /**
     * prepareAd runs before mediationAd is read, so the success value set carries the ad that
     * prepareAd sets up. Nothing is sent without a load callback.
     */
    @Override
    public final void onADLoad() {
        Log.d(TAG, "adn onADLoad");
        GdtRewardLoader rewardLoader = (GdtRewardLoader) this.target;
        if (rewardLoader.loadCallback != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            rewardLoader.prepareAd();
            builder.add(50005, rewardLoader.mediationAd);
            rewardLoader.loadCallback.call(60000, builder.build(), null);
        }
    }

    /**
     * Creates the splash mediation ad only on the first load and links it back to this loader.
     * Later loads reuse it, and the expiry time travels with it in the same value set.
     */
    @Override
    public final void onADLoaded(long expireTimestamp) {
        Log.d(TAG, "onADLoaded expireTimestamp = " + expireTimestamp);
        GdtSplashLoader splashLoader = (GdtSplashLoader) this.target;
        if (splashLoader.loadCallback != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            if (splashLoader.mediationAd == null) {
                GdtSplashAd splashAd = new GdtSplashAd();
                splashAd.sdkAd = splashLoader.sdkAd;
                splashAd.loader = splashLoader;
                splashLoader.mediationAd = splashAd;
            }
            builder.add(50005, splashLoader.mediationAd);
            builder.add(50012, expireTimestamp);
            splashLoader.loadCallback.call(60000, builder.build(), null);
        }
    }

    /**
     * Kind 6 ignores this event. Other kinds report the opening on the interstitial ad's callback.
     */
    @Override
    public final void onADOpened() {
        switch (this.kind) {
            case 6:
                return;
            default: {
                Log.d(TAG, "onADOpened");
                GdtInterstitialAd interstitialAd = ((GdtInterstitialLoader) this.target).mediationAd;
                if (interstitialAd != null) {
                    Caller eventCallback = interstitialAd.eventCallback;
                    if (eventCallback != null) {
                        eventCallback.call(60011, null, Void.class);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onADPresent() {
    }

    /**
     * Kind 3 reports a banner result at most once, guarded by resultNotified, which onNoAD shares.
     * Kinds 6 and the default send the same ready code for full-video and interstitial loaders.
     */
    @Override
    public final void onADReceive() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 3: {
                CustomBannerAd bannerAd = (CustomBannerAd) obj;
                if (!bannerAd.resultNotified) {
                    bannerAd.resultNotified = true;
                    UnifiedBannerView unifiedBannerView = bannerAd.bannerView;
                    CustomBannerHolder holder = bannerAd.holder;
                    // Without a banner view the price step is skipped, but success is still
                    // reported below.
                    if (unifiedBannerView != null) {
                        if (holder.bannerLoader.isClientBidding()) {
                            // Client bidding takes the eCPM and clamps anything not positive to
                            // 0.0, so -1 becomes 0.0. Multi-bidding passes the eCPM level instead.
                            int ecpm = bannerAd.bannerView.getECPM();
                            bannerAd.setCpm(ecpm > 0 ? ecpm : 0.0);
                        } else if (holder.bannerLoader.isMultiBidding()) {
                            bannerAd.setCpmLevel(bannerAd.bannerView.getECPMLevel());
                        }
                    }
                    holder.bannerLoader.notifyAdSuccess(bannerAd, bannerAd.mGMAd);
                }
                return;
            }
            case 6: {
                Log.d(TAG, "adn onADReceive");
                GdtFullVideoLoader fullVideoLoader = (GdtFullVideoLoader) obj;
                if (fullVideoLoader.loadCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    fullVideoLoader.prepareAd();
                    builder.add(50005, fullVideoLoader.mediationAd);
                    fullVideoLoader.loadCallback.call(60008, builder.build(), null);
                }
                return;
            }
            default: {
                Log.d(TAG, "adn onADReceive");
                GdtInterstitialLoader interstitialLoader = (GdtInterstitialLoader) obj;
                if (interstitialLoader.loadCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    // Lazily builds the interstitial mediation ad from the loader's SDK ad, so a
                    // second receive reuses the same object.
                    if (interstitialLoader.mediationAd == null) {
                        GdtInterstitialAd interstitialAd = new GdtInterstitialAd();
                        interstitialAd.sdkAd = interstitialLoader.sdkAd;
                        interstitialLoader.mediationAd = interstitialAd;
                    }
                    builder.add(50005, interstitialLoader.mediationAd);
                    interstitialLoader.loadCallback.call(60008, builder.build(), null);
                }
                return;
            }
        }
    }

    /**
     * Reward-ad show event, skipped until the ad and its callback exist.
     */
    @Override
    public final void onADShow() {
        Log.d(TAG, "adn onADShow");
        if (((GdtRewardLoader) this.target).mediationAd != null) {
            Caller eventCallback = ((GdtRewardLoader) this.target).mediationAd.eventCallback;
            if (eventCallback != null) {
                eventCallback.call(60002, null, Void.class);
            }
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onADTick(long millisUntilFinished) {
    }

    /**
     * Reward-load failure. The error is wrapped with mode 1, as every ad-type failure branch in
     * onNoAD does, and sent with the shared failure code.
     */
    @Override
    public final void onError(AdError adError) {
        StringBuilder message = new StringBuilder("adnOnError adError = ");
        message.append(adError);
        Log.d(TAG, message.toString());
        GdtRewardLoader rewardLoader = (GdtRewardLoader) this.target;
        if (rewardLoader.loadCallback != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new ErrorHolder(adError, 1));
            rewardLoader.loadCallback.call(60001, builder.build(), null);
        }
    }

    /**
     * Dispatches a failed load by kind: 3 banner, 5 native, 6 full video, 7 interstitial, 9 native
     * list, and every other kind splash.
     */
    @Override
    public final void onNoAD(AdError adError) {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 3: {
                CustomBannerAd bannerAd = (CustomBannerAd) obj;
                // Marks the banner result as delivered, so a later onADReceive for the same banner
                // is ignored. A null error falls back to code -1 and a fixed message.
                if (!bannerAd.resultNotified) {
                    bannerAd.resultNotified = true;
                    bannerAd.holder.bannerLoader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                }
                return;
            }
            case 5: {
                StringBuilder message = new StringBuilder("onNoAD adError = ");
                message.append(adError);
                Log.d(TAG, message.toString());
                GdtNativeLoader nativeLoader = (GdtNativeLoader) obj;
                if (nativeLoader.loadCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new ErrorHolder(adError, 1));
                    nativeLoader.loadCallback.call(60001, builder.build(), null);
                }
                return;
            }
            case 6: {
                StringBuilder message = new StringBuilder("adnOnError adError = ");
                message.append(adError);
                Log.d(TAG, message.toString());
                GdtFullVideoLoader fullVideoLoader = (GdtFullVideoLoader) obj;
                if (fullVideoLoader.loadCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new ErrorHolder(adError, 1));
                    fullVideoLoader.loadCallback.call(60001, builder.build(), null);
                }
                return;
            }
            case 7: {
                StringBuilder message = new StringBuilder("adnOnError adError = ");
                message.append(adError);
                Log.d(TAG, message.toString());
                GdtInterstitialLoader interstitialLoader = (GdtInterstitialLoader) obj;
                if (interstitialLoader.loadCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new ErrorHolder(adError, 1));
                    interstitialLoader.loadCallback.call(60001, builder.build(), null);
                }
                return;
            }
            case 9: {
                StringBuilder message = new StringBuilder("onNoAD adError = ");
                message.append(adError);
                Log.d(TAG, message.toString());
                // The native-list loader reports its failure through its own static helper instead
                // of a value set built here.
                GdtNativeListLoader.notifyLoadError((GdtNativeListLoader) obj, adError);
                return;
            }
            default: {
                StringBuilder message = new StringBuilder("onNoAD adError = ");
                message.append(adError);
                Log.d(TAG, message.toString());
                GdtSplashLoader splashLoader = (GdtSplashLoader) obj;
                if (splashLoader.loadCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new ErrorHolder(adError, 1));
                    splashLoader.loadCallback.call(60001, builder.build(), null);
                }
                return;
            }
        }
    }

    @Override
    public final void onRenderFail() {
    }

    @Override
    public final void onRenderSuccess() {
    }

    /**
     * Needs both the reward ad and its callback. The raw reward map from the ad network is passed
     * on unchanged under its own key.
     */
    @Override
    public final void onReward(Map map) {
        DebugLog.log("adn onReward map = ", map);
        if (((GdtRewardLoader) this.target).mediationAd != null && ((GdtRewardLoader) this.target).mediationAd.eventCallback != null) {
            GdtRewardAd rewardAd = ((GdtRewardLoader) this.target).mediationAd;
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50010, map);
            rewardAd.eventCallback.call(60007, builder.build(), Void.class);
        }
    }

    /**
     * Kind 6 reports the full-video cache, kind 7 ignores it, and every other kind reports the
     * reward-video cache. Both reporting branches call prepareAd before reading mediationAd.
     */
    @Override
    public final void onVideoCached() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 6: {
                Log.d(TAG, "adn onVideoCached");
                GdtFullVideoLoader fullVideoLoader = (GdtFullVideoLoader) obj;
                if (fullVideoLoader.loadCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    fullVideoLoader.prepareAd();
                    builder.add(50005, fullVideoLoader.mediationAd);
                    fullVideoLoader.loadCallback.call(60003, builder.build(), null);
                }
                return;
            }
            case 7:
                return;
            default: {
                Log.d(TAG, "adn onVideoCached");
                GdtRewardLoader rewardLoader = (GdtRewardLoader) obj;
                if (rewardLoader.loadCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    rewardLoader.prepareAd();
                    builder.add(50005, rewardLoader.mediationAd);
                    rewardLoader.loadCallback.call(60003, builder.build(), null);
                }
                return;
            }
        }
    }

    /**
     * Reward-video completion, sent with the same completion code that express-video completion
     * uses below.
     */
    @Override
    public final void onVideoComplete() {
        Log.d(TAG, "adn onVideoComplete");
        if (((GdtRewardLoader) this.target).mediationAd != null) {
            Caller eventCallback = ((GdtRewardLoader) this.target).mediationAd.eventCallback;
            if (eventCallback != null) {
                eventCallback.call(60005, null, Void.class);
            }
        }
    }

    /**
     * Kind 4 ignores express-video errors. Other kinds treat target as the express ad itself and
     * send the wrapped error on its event callback.
     */
    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        switch (this.kind) {
            case 4:
                return;
            default: {
                StringBuilder message = new StringBuilder("onVideoError nativeExpressADView = ");
                message.append(nativeExpressADView);
                message.append(" adError = ");
                message.append(adError);
                Log.d(TAG, message.toString());
                GdtExpressAd expressAd = (GdtExpressAd) this.target;
                if (expressAd.eventCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new ErrorHolder(adError, 1));
                    expressAd.eventCallback.call(60010, builder.build(), Void.class);
                }
                return;
            }
        }
    }

    @Override
    public final void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
    }

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Kind 4 ignores completion. Other kinds forward it to the express ad's callback when one is
     * set.
     */
    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        switch (this.kind) {
            case 4:
                return;
            default: {
                Log.d(TAG, "onVideoComplete nativeExpressADView = " + nativeExpressADView);
                Caller eventCallback = ((GdtExpressAd) this.target).eventCallback;
                if (eventCallback != null) {
                    eventCallback.call(60005, null, Void.class);
                }
                return;
            }
        }
    }

    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Kind 5 wraps each item in a GdtNativeAd and every other kind wraps it in a GdtNativeListAd.
     * A null list sends nothing, and an empty list sends an empty result.
     */
    @Override
    public final void onADLoaded(List list) {
        switch (this.kind) {
            case 5: {
                Log.d(TAG, new StringBuilder("onADLoaded native list = ").append(list)
                        .append(" list.size = ").append(list != null ? list.size() : 0).toString());
                GdtNativeLoader nativeLoader = (GdtNativeLoader) this.target;
                if (nativeLoader.loadCallback != null && list != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    ArrayList nativeAds = new ArrayList<>(list.size());
                    for (NativeUnifiedADData data : (List<NativeUnifiedADData>) list) {
                        GdtNativeAd nativeAd = new GdtNativeAd();
                        // Each wrapper starts as not shown and gets its own event listener bound
                        // to that wrapper before the list is handed on.
                        nativeAd.shown = false;
                        nativeAd.eventListener = new GdtNativeEventListener(nativeAd);
                        nativeAd.adData = data;
                        nativeAds.add(nativeAd);
                    }
                    builder.add(50015, nativeAds);
                    nativeLoader.loadCallback.call(60000, builder.build(), null);
                }
                return;
            }
            default: {
                Log.d(TAG, new StringBuilder("onADLoaded native list = ").append(list)
                        .append(" list.size = ").append(list != null ? list.size() : 0).toString());
                GdtNativeListLoader listLoader = (GdtNativeListLoader) this.target;
                if (listLoader.loadCallback != null && list != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    ArrayList nativeAds = new ArrayList<>(list.size());
                    for (NativeUnifiedADData data : (List<NativeUnifiedADData>) list) {
                        GdtNativeListAd nativeAd = new GdtNativeListAd();
                        nativeAd.shown = false;
                        nativeAd.eventListener = new GdtNativeListEventListener(nativeAd);
                        nativeAd.adData = data;
                        nativeAds.add(nativeAd);
                    }
                    builder.add(50015, nativeAds);
                    listLoader.loadCallback.call(60000, builder.build(), null);
                }
                return;
            }
        }
    }

    /**
     * Splash zoom-out start, forwarded only once the splash mediation ad and its callback exist.
     */
    @Override
    public final void onZoomOut() {
        Log.d(TAG, "onZoomOut");
        if (((GdtSplashLoader) this.target).mediationAd != null) {
            Caller eventCallback = ((GdtSplashLoader) this.target).mediationAd.eventCallback;
            if (eventCallback != null) {
                eventCallback.call(60015, null, Void.class);
            }
        }
    }

    /**
     * Splash zoom-out playback end, with the same guards as onZoomOut.
     */
    @Override
    public final void onZoomOutPlayFinish() {
        Log.d(TAG, "onZoomOutPlayFinish");
        if (((GdtSplashLoader) this.target).mediationAd != null) {
            Caller eventCallback = ((GdtSplashLoader) this.target).mediationAd.eventCallback;
            if (eventCallback != null) {
                eventCallback.call(60014, null, Void.class);
            }
        }
    }

    /**
     * Accepts only strings like "data:image/png;base64,AAAA". The header before the first comma
     * must end with ";base64", and only the text after that comma is decoded with the default
     * Base64 flags.
     */
    public static ByteArrayInputStream decodeBase64DataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Rejects non-base64 data URLs such as "data:image/png,abc" before any decoding is tried.
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
    }

    /**
     * Kinds 23 and 24 add the wrapped request-manager fragment to the default text. All other
     * kinds use Object's form.
     */
    @Override
    public final String toString() {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 23:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) obj) + "}";
            case 24:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) obj) + "}";
            default:
                return super.toString();
        }
    }
}
